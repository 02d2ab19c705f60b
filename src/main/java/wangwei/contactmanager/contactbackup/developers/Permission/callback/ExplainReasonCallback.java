package wangwei.contactmanager.contactbackup.developers.Permission.callback;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.ArrayList;

public interface ExplainReasonCallback {

    //interface for dealing the situation of user "Deny" the permission request early
    void onExplainReason(DecoratedBarcodeView.WrappedCallback scope, ArrayList deniedList);
}
