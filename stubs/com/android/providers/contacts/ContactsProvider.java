// Stands in for Android's contacts provider (authority com.android.contacts; AOSP's ContactsProvider2), which the
// Robolectric host lacks. In-memory SQLite, and only what the app uses:
//   query   data, data/phones, data/emails (any projection, selection, sort order over view_data's columns)
//           phone_lookup_enterprise/<number> (_id = contact id, display_name) and contacts (_id, display_name,
//           has_phone_number: 1 when the contact has a Phone row with a number)
//   insert  raw_contacts, data (so applyBatch inserts with back references work through ContentProvider.applyBatch)
//   update  data; delete data (any selection) and contacts/<id>
//   openAssetFile  contacts/<id>/display_photo (the Photo row's data15) and contacts/as_vcard/<lookup key> (vCard 3.0
//           with FN, N, TEL and EMAIL from the stored rows; no PHOTO)
// One raw contact per contact (contact_id = raw_contact_id, lookup key "0r<id>"). As in the real provider, the
// display name is the StructuredName row's data1, recomputed when its given/family name changes, and a Phone row's
// data4 (normalized_number) is its number without separators. Not in the app's manifest: tests and the start
// register it with Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY) and fill it
// with seed(...).
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

public class ContactsProvider extends ContentProvider {
    private static final String NAME = StructuredName.CONTENT_ITEM_TYPE, PHONE = Phone.CONTENT_ITEM_TYPE,
            EMAIL = Email.CONTENT_ITEM_TYPE, PHOTO = Photo.CONTENT_ITEM_TYPE;
    private static final int DATA = 1, PHONES = 2, EMAILS = 3, LOOKUP = 4, RAW_CONTACTS = 5, CONTACT = 6,
            DISPLAY_PHOTO = 7, VCARD = 8, CONTACTS = 9;
    private static final UriMatcher URIS = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String a = ContactsContract.AUTHORITY;
        URIS.addURI(a, "data", DATA);
        URIS.addURI(a, "data/phones", PHONES);
        URIS.addURI(a, "data/emails", EMAILS);
        URIS.addURI(a, "phone_lookup_enterprise/*", LOOKUP);
        URIS.addURI(a, "raw_contacts", RAW_CONTACTS);
        URIS.addURI(a, "contacts", CONTACTS);
        URIS.addURI(a, "contacts/#", CONTACT);
        URIS.addURI(a, "contacts/#/display_photo", DISPLAY_PHOTO);
        URIS.addURI(a, "contacts/as_vcard/*", VCARD);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_type, account_name)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
                + " mimetype NOT NULL, data1, data2, data3, data4, data5, data6, data7, data8, data9, data10, data11,"
                + " data12, data13, data14, data15)");
        String givenFamily = "TRIM(IFNULL(new.data2, '') || ' ' || IFNULL(new.data3, ''))";
        trigger("name_insert", "INSERT", NAME, "data1 = IFNULL(new.data1, " + givenFamily + ")");
        trigger("name_update", "UPDATE OF data2, data3", NAME, "data1 = " + givenFamily);
        trigger("phone_insert", "INSERT", PHONE, "data4 = " + normalized("new.data1"));
        trigger("phone_update", "UPDATE OF data1", PHONE, "data4 = " + normalized("new.data1"));
        db.execSQL("CREATE VIEW view_data AS SELECT d.*, d.raw_contact_id AS contact_id,"
                + " (SELECT n.data1 FROM data n WHERE n.raw_contact_id = d.raw_contact_id AND n.mimetype = '" + NAME
                + "') AS display_name, '0r' || d.raw_contact_id AS lookup,"
                + " CASE WHEN EXISTS (SELECT 1 FROM data p WHERE p.raw_contact_id = d.raw_contact_id AND p.mimetype = '"
                + PHOTO + "' AND p.data15 IS NOT NULL) THEN '" + ContactsContract.Contacts.CONTENT_URI
                + "/' || d.raw_contact_id || '/display_photo' END AS photo_uri FROM data d");
        return true;
    }

    private void trigger(String name, String event, String mimetype, String set) {
        db.execSQL("CREATE TRIGGER " + name + " AFTER " + event + " ON data WHEN new.mimetype = '" + mimetype
                + "' BEGIN UPDATE data SET " + set + " WHERE _id = new._id; END");
    }

    // PhoneNumberUtils.normalizeNumber's separators, in SQL so that a stored number and a looked-up one agree
    private static String normalized(String sql) {
        // Only these five characters are stripped here, whereas PhoneNumberUtils.normalizeNumber
        // also drops every other non-digit and turns letters into digits, so a stored "555/0100"
        // keeps its slash and matches no lookup of "5550100".
        for (String separator : new String[] {" ", "-", "(", ")", "."}) sql = "REPLACE(" + sql + ", '" + separator + "', '')";
        return sql;
    }

    private static String and(String where, String selection) {
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    private static String inView(String selection) {
        return "_id IN (SELECT _id FROM view_data WHERE " + and("1", selection) + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String table = "view_data", where = "1";
        switch (URIS.match(uri)) {
            case DATA: break;
            case PHONES: where = "mimetype = '" + PHONE + "'"; break;
            case EMAILS: where = "mimetype = '" + EMAIL + "'"; break;
            case LOOKUP:
                // A lookup matches only when the stripped numbers are equal, unlike the real
                // provider, which also matches numbers that agree in their trailing digits, such
                // as a number with and without its country code.
                table = "(SELECT contact_id AS _id, display_name FROM view_data WHERE mimetype = '" + PHONE
                        + "' AND data4 = " + normalized(DatabaseUtils.sqlEscapeString(uri.getLastPathSegment())) + ")";
                break;
            case CONTACTS:
                table = "(SELECT r._id AS _id, (SELECT n.data1 FROM data n WHERE n.raw_contact_id = r._id AND n.mimetype = '"
                        + NAME + "') AS display_name, EXISTS (SELECT 1 FROM data p WHERE p.raw_contact_id = r._id AND"
                        + " p.mimetype = '" + PHONE + "' AND p.data1 <> '') AS has_phone_number FROM raw_contacts r)";
                break;
            default: throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        return db.query(table, projection, and(where, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = URIS.match(uri);
        if (match != DATA && match != RAW_CONTACTS) throw new IllegalArgumentException("Unsupported URI: " + uri);
        return ContentUris.withAppendedId(uri, db.insertOrThrow(match == DATA ? "data" : "raw_contacts", "_id", values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        if (URIS.match(uri) != DATA) throw new IllegalArgumentException("Unsupported URI: " + uri);
        return db.update("data", values, inView(selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        switch (URIS.match(uri)) {
            case DATA: return db.delete("data", inView(selection), args);
            case CONTACT:
                String[] id = {uri.getLastPathSegment()};
                db.delete("data", "raw_contact_id = ?", id);
                return db.delete("raw_contacts", "_id = ?", id);
            default: throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    /**
     * The mode argument is ignored and every file opens read-only, whereas the real provider
     * accepts "rw" on a contact's display_photo to write a new photo.
     */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        byte[] bytes = null;
        switch (URIS.match(uri)) {
            case DISPLAY_PHOTO:
                try (Cursor c = db.rawQuery("SELECT data15 FROM data WHERE raw_contact_id = ? AND mimetype = ?"
                        + " AND data15 IS NOT NULL", new String[] {uri.getPathSegments().get(1), PHOTO})) {
                    if (c.moveToFirst()) bytes = c.getBlob(0);
                }
                break;
            case VCARD: bytes = vCard(uri.getLastPathSegment()); break;
        }
        if (bytes == null) throw new FileNotFoundException(uri.toString());
        try {
            File file = File.createTempFile("contacts", null, getContext().getCacheDir());
            Files.write(file.toPath(), bytes);
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            file.delete();
            return new AssetFileDescriptor(fd, 0, bytes.length);
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
    }

    private byte[] vCard(String lookupKey) {
        try (Cursor c = db.rawQuery("SELECT display_name, mimetype, data1, data2 FROM view_data WHERE lookup = ?"
                + " ORDER BY _id", new String[] {lookupKey})) {
            if (!c.moveToFirst()) return null;
            String name = escaped(c.getString(0));
            StringBuilder v = new StringBuilder("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:" + name + "\r\nN:;" + name + ";;;\r\n");
            String[] phoneTypes = {"VOICE", "HOME", "CELL", "WORK"}; // Phone.TYPE_HOME, TYPE_MOBILE, TYPE_WORK
            do {
                String value = c.getString(2);
                if (value == null || value.isEmpty()) continue;
                if (PHONE.equals(c.getString(1))) {
                    int type = c.getInt(3);
                    v.append("TEL;TYPE=").append(phoneTypes[type >= 1 && type <= 3 ? type : 0]).append(':');
                } else if (EMAIL.equals(c.getString(1))) {
                    v.append("EMAIL;TYPE=INTERNET:");
                } else {
                    continue;
                }
                v.append(escaped(value)).append("\r\n");
            } while (c.moveToNext());
            return v.append("END:VCARD\r\n").toString().getBytes(StandardCharsets.UTF_8);
        }
    }

    private static String escaped(String text) {
        return text == null ? "" : text.replace("\\", "\\\\").replace(",", "\\,").replace(";", "\\;");
    }

    @Override
    public String getType(Uri uri) {
        // Every URI gets a null MIME type in this stub, unlike the real provider, which reports
        // the type of the contacts, data or vCard content the URI names.
        return null;
    }

    /**
     * Adds one contact through the provider registered for com.android.contacts, the way an app inserts one
     * (applyBatch: a raw contact, then its name, phone (mobile), email and photo rows; a null number, email or
     * photo adds no row) and returns its contact id.
     */
    public static long seed(ContentResolver resolver, String name, String number, String email, byte[] photo) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        operations.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).build());
        operations.add(row(NAME).withValue(StructuredName.DISPLAY_NAME, name).build());
        if (number != null) {
            operations.add(row(PHONE).withValue(Phone.NUMBER, number).withValue(Phone.TYPE, Phone.TYPE_MOBILE).build());
        }
        if (email != null) operations.add(row(EMAIL).withValue(Email.ADDRESS, email).build());
        if (photo != null) operations.add(row(PHOTO).withValue(Photo.PHOTO, photo).build());
        try {
            return ContentUris.parseId(resolver.applyBatch(ContactsContract.AUTHORITY, operations)[0].uri);
        } catch (Exception e) {
            throw new IllegalStateException("seeding the contacts provider failed", e);
        }
    }

    private static ContentProviderOperation.Builder row(String mimetype) {
        return ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, mimetype);
    }
}
