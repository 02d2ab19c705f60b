/*
 * Holds one contact's id, photo, lookup key, editable name and number, and a selection flag.
 */
package wangwei.contactmanager.contactbackup.developers.Model;

public final class ModelContact {

    public final String mID;
    public final String mPhoto;
    public final String mLookUpKey;
    public String mName;
    public String mNumber;
    public boolean mIsChecked;

    public ModelContact(String id, String name, String mobile, String photo, String email, String lookUpKey) {
        this.mID = id;
        this.mName = name;
        this.mNumber = mobile;
        this.mPhoto = photo;
        this.mLookUpKey = lookUpKey;
        // Each new contact starts unselected; mName and mNumber stay writable, while id, photo and
        // lookup key are fixed once built.
        this.mIsChecked = false;

    }
}
