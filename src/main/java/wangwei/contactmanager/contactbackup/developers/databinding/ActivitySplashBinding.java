/*
 * Binds the splash layout, whose only looked-up child is the no_internet_txt text view.
 */
package wangwei.contactmanager.contactbackup.developers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import wangwei.contactmanager.contactbackup.developers.R;

//generated from activity_splash.xml files
public final class ActivitySplashBinding {

    private final ConstraintLayout rootView;

    public final TextView noInternetTxt;

    private ActivitySplashBinding(ConstraintLayout rootView, TextView noInternetTxt) {
        this.rootView = rootView;
        this.noInternetTxt = noInternetTxt;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and checks only no_internet_txt. A missing id throws
     * NullPointerException naming it, and a root that is not a ConstraintLayout throws
     * ClassCastException.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        return new ActivitySplashBinding((ConstraintLayout) root, (TextView) HeaderLayoutBinding.required(root, R.id.no_internet_txt));
    }
}
