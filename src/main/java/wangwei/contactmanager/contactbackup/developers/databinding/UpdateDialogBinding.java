/*
 * Binds the single-field update dialog: an EditText plus cancel and OK images. As a ViewBinding it
 * exposes its root through getRoot. inflate creates the layout with no parent, and bind looks up
 * the three children, throwing if any is missing.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import wangwei.contactmanager.contactbackup.developers.R;

//generated from update_dialog.xml files
public final class UpdateDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public final EditText EditText;

    public final ImageView ImgCancel;

    public final ImageView ImgOK;

    /**
     * Public and unchecked: it takes views already found and stores them in parameter order.
     */
    public UpdateDialogBinding(ConstraintLayout rootView, EditText EditText, ImageView ImgCancel, ImageView ImgOK) {
        this.rootView = rootView;
        this.EditText = EditText;
        this.ImgCancel = ImgCancel;
        this.ImgOK = ImgOK;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no parent layout params until it is added to a window or
        // dialog.
        return bind(inflater.inflate(R.layout.update_dialog, null, false));
    }

    // HeaderLayoutBinding.required: ViewBindings.findChildViewById or "Missing required view with ID: ..."
    @NonNull
    public static UpdateDialogBinding bind(@NonNull View rootView) {
        // The ids are looked up in argument order, so the first missing one throws and the rest
        // are never searched.
        return new UpdateDialogBinding((ConstraintLayout) rootView, (EditText) HeaderLayoutBinding.required(rootView, R.id.EditText),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgCancel), (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgOK));
    }
}
