/*
 * Uses one three-View shape for two layouts and provides required, the lookup every binding here
 * relies on. bind finds the header's three views inside an already inflated header. inflate
 * instead creates a contact_duplicate_inner_item row and stores its root in zza.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import wangwei.contactmanager.contactbackup.developers.R;

// Binding of header_layout (zza back, zzb right image, zzc title) and of
// contact_duplicate_inner_item (zza root, zzb check image, zzc name), which has the same shape
public final class HeaderLayoutBinding {

    public final View zza;

    public final View zzb;

    public final View zzc;

    private HeaderLayoutBinding(View zza, View zzb, View zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }

    public static HeaderLayoutBinding bind(View rootView) {
        return new HeaderLayoutBinding(required(rootView, R.id.ImgBack), required(rootView, R.id.ImgMenu), required(rootView, R.id.TxtHeader));
    }

    public static HeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies the layout params, but attachToRoot false leaves the row unattached
        // for the list to add.
        View root = inflater.inflate(R.layout.contact_duplicate_inner_item, parent, false);
        return new HeaderLayoutBinding(root, required(root, R.id.ImgContactSelect), required(root, R.id.TxtContactName));
    }

    /**
     * ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
     * null when no view has the id. That null becomes a NullPointerException carrying the full
     * resource name in the form package:id/ImgBack, so the message names the missing view.
     */
    public static View required(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
