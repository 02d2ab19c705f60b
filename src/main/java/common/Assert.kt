package common

import android.content.Context

import wangwei.contactmanager.contactbackup.developers.Model.ModelContact

// R8's name for the app's contact loader (Util.getAllContacts)
object Assert {
    @JvmStatic
    fun getAllContacts(context: Context): ArrayList<ModelContact> =
        wangwei.contactmanager.contactbackup.developers.Util.getAllContacts(context)
}
