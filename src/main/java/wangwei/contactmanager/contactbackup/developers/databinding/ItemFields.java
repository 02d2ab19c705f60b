package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import wangwei.contactmanager.contactbackup.developers.R;
import wangwei.contactmanager.contactbackup.developers.databinding.HeaderLayoutBinding;

// R8 merged three of the app's classes under this name (androidx.emoji2 is not a dependency):
// the binding of qr_list_item (delete, photo, share, name), the binding of contact_backup_item
// (root, photo, check, name) and the contact read from a scanned card (name, number, email, site)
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
        return new ItemFields(root, HeaderLayoutBinding.required(root, R.id.ImgContactPhoto), HeaderLayoutBinding.required(root, R.id.ImgContactSelect),
                HeaderLayoutBinding.required(root, R.id.TxtContactName));
    }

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
