/*
 * Carries four untyped values whose meaning depends on which constructor or factory made them.
 * inflate builds a contact_backup_item row and passes four Views, which resolves to the
 * four-Object constructor. The five-argument constructor keeps its last four views. The String
 * getters cast, so they only work when the fields hold strings, as for scanned card data, and they
 * throw ClassCastException on a view-holding instance.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import wangwei.contactmanager.contactbackup.developers.R;

// Four values: the views of a qr_list_item row (delete, photo, share, name) or of a contact_backup_item row
// (root, photo, check, name), or the contact read from a scanned card (name, number, email, site)
public final class ItemFields {

    public final Object mMetadataList;

    public final Object mEmojiCharArray;

    public final Object mRootNode;

    public final Object mTypeface;

    public ItemFields(Object mMetadataList, Object mEmojiCharArray, Object mRootNode, Object mTypeface) {
        this.mMetadataList = mMetadataList;
        this.mEmojiCharArray = mEmojiCharArray;
        this.mRootNode = mRootNode;
        this.mTypeface = mTypeface;
    }

    public ItemFields(View rootView, ImageView ImgDelete, ImageView ImgPhoto, ImageView ImgShare, TextView TxtPhotoName) {
        this(ImgDelete, ImgPhoto, ImgShare, TxtPhotoName);
    }

    public static ItemFields inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.contact_backup_item, parent, false);
        // Four View arguments match no five-parameter overload, so this call lands on the Object
        // constructor with the root stored first.
        return new ItemFields(root, HeaderLayoutBinding.required(root, R.id.ImgContactPhoto), HeaderLayoutBinding.required(root, R.id.ImgContactSelect),
                HeaderLayoutBinding.required(root, R.id.TxtContactName));
    }

    /**
     * Casts to String: it returns null for a null field and throws ClassCastException if the field
     * holds a View.
     */
    public String getmMetadataList() {
        return (String) mMetadataList;
    }

    public String getmEmojiCharArray() {
        return (String) mEmojiCharArray;
    }

    public String getmRootNode() {
        return (String) mRootNode;
    }

    public String getmTypeface() {
        return (String) mTypeface;
    }
}
