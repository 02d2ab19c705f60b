/*
 * Inflates the main menu layout and binds its twelve ImageView entries into public final fields.
 * inflate is the only way to get an instance because the constructor is private. It inflates the
 * layout and then finds each view through HeaderLayoutBinding.required, which throws
 * NullPointerException naming the id if a view is absent, so a binding is either complete or never
 * built.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import wangwei.contactmanager.contactbackup.developers.R;

//generated from activity_main.xml files
public final class ActivityMainBinding {

    /**
     * Private, so code outside reads it through getRoot.
     */
    private final ConstraintLayout rootView;

    public final ImageView ImgContactInformation;

    public final ImageView ImgScanContactToShareContact;

    public final ImageView ImgScanCardToAddContact;

    public final ImageView ImgMergeDuplicateContact;

    public final ImageView ImgExtractPhotoContact;

    public final ImageView ImgDuplicateContactRemover;

    public final ImageView ImgBackUpContact;

    public final ImageView ImgImportContacts;

    public final ImageView ImgAppRate;

    public final ImageView ImgAppShare;

    public final ImageView ImgAppPolicy;

    public final ImageView ImgContactWithoutNumber;

    /**
     * Private, so every instance comes from inflate with all twelve views already found.
     */
    private ActivityMainBinding(ConstraintLayout rootView, ImageView ImgContactInformation, ImageView ImgScanContactToShareContact, ImageView ImgScanCardToAddContact, ImageView ImgMergeDuplicateContact, ImageView ImgExtractPhotoContact, ImageView ImgDuplicateContactRemover, ImageView ImgBackUpContact, ImageView ImgImportContacts, ImageView ImgAppRate, ImageView ImgAppShare, ImageView ImgAppPolicy, ImageView ImgContactWithoutNumber) {
        this.rootView = rootView;
        this.ImgContactInformation = ImgContactInformation;
        this.ImgScanContactToShareContact = ImgScanContactToShareContact;
        this.ImgScanCardToAddContact = ImgScanCardToAddContact;
        this.ImgMergeDuplicateContact = ImgMergeDuplicateContact;
        this.ImgExtractPhotoContact = ImgExtractPhotoContact;
        this.ImgDuplicateContactRemover = ImgDuplicateContactRemover;
        this.ImgBackUpContact = ImgBackUpContact;
        this.ImgImportContacts = ImgImportContacts;
        this.ImgAppRate = ImgAppRate;
        this.ImgAppShare = ImgAppShare;
        this.ImgAppPolicy = ImgAppPolicy;
        this.ImgContactWithoutNumber = ImgContactWithoutNumber;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The class has no bind(View), so an activity_main view inflated some other way cannot be
     * wrapped here.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached. Layout
        // attributes on the root tag are not applied then, because there is no parent to build
        // layout params for.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // The cast needs activity_main's root to be a ConstraintLayout, or it throws
        // ClassCastException. All twelve arguments share the ImageView type, so swapping two lines
        // below would still compile and would quietly bind each field to the other view.
        return new ActivityMainBinding((ConstraintLayout) root,
                (ImageView) HeaderLayoutBinding.required(root, R.id.ImgContactInformation),
                (ImageView) HeaderLayoutBinding.required(root, R.id.ImgScanContactToShareContact),
                (ImageView) HeaderLayoutBinding.required(root, R.id.ImgScanCardToAddContact),
                (ImageView) HeaderLayoutBinding.required(root, R.id.ImgMergeDuplicateContact),
                (ImageView) HeaderLayoutBinding.required(root, R.id.ImgExtractPhotoContact),
                (ImageView) HeaderLayoutBinding.required(root, R.id.ImgDuplicateContactRemover),
                (ImageView) HeaderLayoutBinding.required(root, R.id.ImgBackUpContact),
                (ImageView) HeaderLayoutBinding.required(root, R.id.ImgImportContacts),
                (ImageView) HeaderLayoutBinding.required(root, R.id.ImgAppRate),
                (ImageView) HeaderLayoutBinding.required(root, R.id.ImgAppShare),
                (ImageView) HeaderLayoutBinding.required(root, R.id.ImgAppPolicy),
                (ImageView) HeaderLayoutBinding.required(root, R.id.ImgContactWithoutNumber));
    }
}
