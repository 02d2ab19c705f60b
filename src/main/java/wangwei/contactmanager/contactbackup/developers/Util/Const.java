/*
 * Holds process-wide static state shared across screens: duplicate and merge counters, the
 * currently selected contact, a shared contact list and the column set used when querying contacts
 * data.
 */
package wangwei.contactmanager.contactbackup.developers.Util;

import android.provider.ContactsContract;

import java.util.ArrayList;

import wangwei.contactmanager.contactbackup.developers.Model.ModelContact;

public abstract class Const {

    /**
     * Static ints start at 0 and keep their values until reassigned, so every reader sees the last
     * write from any screen.
     */
    public static int mCountDuplicate ;
    public static int mCountMerge;

    /**
     * Null until some code assigns a contact.
     */
    public static ModelContact selectedContact;

    //List for store contacts
    public static final ArrayList staticContactList = new ArrayList<>();

    //Array for store all android contact column components
    public static final String[] PROJECTION = {ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Contactables.PHOTO_URI, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Data.LOOKUP_KEY};

}
