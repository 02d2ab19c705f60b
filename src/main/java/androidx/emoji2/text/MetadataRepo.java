package androidx.emoji2.text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.zzua;

import wangwei.contactmanager.contactbackup.developers.R;

// R8 merged three of the app's classes under this name (androidx.emoji2 is not a dependency):
// the binding of qr_list_item (delete, photo, share, name), the binding of contact_backup_item
// (root, photo, check, name) and the contact read from a scanned card (name, number, email, site)
public final class MetadataRepo {

    public final Object mMetadataList;

    public final Object mEmojiCharArray;

    public final Object mRootNode;

    public final Object mTypeface;

    public MetadataRepo(Object mMetadataList, Object mEmojiCharArray, Object mRootNode, Object mTypeface) {
        this.mMetadataList = mMetadataList;
        this.mEmojiCharArray = mEmojiCharArray;
        this.mRootNode = mRootNode;
        this.mTypeface = mTypeface;
    }

    public MetadataRepo(View rootView, ImageView ImgDelete, ImageView ImgPhoto, ImageView ImgShare, TextView TxtPhotoName) {
        this(ImgDelete, ImgPhoto, ImgShare, TxtPhotoName);
    }

    public static MetadataRepo inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.contact_backup_item, parent, false);
        return new MetadataRepo(root, zzua.required(root, R.id.ImgContactPhoto), zzua.required(root, R.id.ImgContactSelect),
                zzua.required(root, R.id.TxtContactName));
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
