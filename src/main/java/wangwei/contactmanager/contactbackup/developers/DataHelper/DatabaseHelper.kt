package wangwei.contactmanager.contactbackup.developers.DataHelper

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

// The duplicate finder's store: one row (name, number) for each contact of a duplicate group
class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, "DataBaseDuplicateContact.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE duplicate (name TEXT, number TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun getName(name: String): Cursor = readableDatabase.rawQuery("SELECT name, number FROM duplicate WHERE name = ?", arrayOf(name))
}
