/*
 * Holds the photo and name views of one contact row. The caller finds both views and passes them
 * to the public constructor, since nothing here inflates a layout or looks up ids.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

//generated from contact_item.xml files
public final class ContactItemBinding {

    public final ImageView ImgContactPhoto;

    public final TextView TxtContactName;

    public ContactItemBinding(ConstraintLayout rootView, ImageView ImgContactPhoto, TextView TxtContactName) {
        this.ImgContactPhoto = ImgContactPhoto;
        this.TxtContactName = TxtContactName;
    }
}
