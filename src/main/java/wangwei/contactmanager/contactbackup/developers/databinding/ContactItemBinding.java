package wangwei.contactmanager.contactbackup.developers.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

//generated from contact_item.xml files (R8 named its fields delegate and this$0)
public final class ContactItemBinding {

    public final ImageView delegate;

    public final TextView this$0;

    public ContactItemBinding(ConstraintLayout rootView, ImageView ImgContactPhoto, TextView TxtContactName) {
        this.delegate = ImgContactPhoto;
        this.this$0 = TxtContactName;
    }
}
