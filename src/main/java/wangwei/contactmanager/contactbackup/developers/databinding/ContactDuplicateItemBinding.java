/*
 * Inflates one row of the duplicate contact list and keeps its root and two children as plain
 * Views, so callers cast them to the type they need.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import wangwei.contactmanager.contactbackup.developers.R;

// Binding of contact_duplicate_item (zza root, zzb inner RecyclerView, zzc name)
public final class ContactDuplicateItemBinding {

    public final View zza;

    public final View zzb;

    public final View zzc;

    private ContactDuplicateItemBinding(View zza, View zzb, View zzc) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
    }

    public static ContactDuplicateItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, which suits a RecyclerView adapter because the list attaches rows
        // itself.
        View root = inflater.inflate(R.layout.contact_duplicate_item, parent, false);
        return new ContactDuplicateItemBinding(root, HeaderLayoutBinding.required(root, R.id.RvList), HeaderLayoutBinding.required(root, R.id.TxtContactName));
    }
}
