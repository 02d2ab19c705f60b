/*
 * Binds the scanner screen: the barcode scanner library's DecoratedBarcodeView plus the flash and
 * gallery images. It implements ViewBinding, so getRoot also serves code that accepts any
 * ViewBinding. inflate creates the layout with no parent and passes it to bind, which looks up
 * each child through HeaderLayoutBinding.required.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import wangwei.contactmanager.contactbackup.developers.R;

//generated from activity_scan_to_contact.xml files
public final class ActivityScanToContactBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public final DecoratedBarcodeView decoratedBarcodeView;

    public final ImageView imgFlash;

    public final ImageView imgGallery;

    /**
     * Public, so a caller can also build it from views it already holds, and then no id checks
     * run.
     */
    public ActivityScanToContactBinding(ConstraintLayout rootView, DecoratedBarcodeView decoratedBarcodeView, ImageView imgFlash, ImageView imgGallery) {
        this.rootView = rootView;
        this.decoratedBarcodeView = decoratedBarcodeView;
        this.imgFlash = imgFlash;
        this.imgGallery = imgGallery;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanToContactBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_scan_to_contact, null, false));
    }

    @NonNull
    public static ActivityScanToContactBinding bind(@NonNull View rootView) {
        // The fields start lower case, but the ids are DecoratedBarcodeView, ImgFlash and
        // ImgGallery. Renaming an id in the layout must also change the matching R.id here.
        return new ActivityScanToContactBinding((ConstraintLayout) rootView,
                (DecoratedBarcodeView) HeaderLayoutBinding.required(rootView, R.id.DecoratedBarcodeView),
                (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgFlash), (ImageView) HeaderLayoutBinding.required(rootView, R.id.ImgGallery));
    }
}
