package wangwei.contactmanager.contactbackup.developers.Permission.callback;

import com.journeyapps.barcodescanner.camera.CameraSurface;

import java.util.ArrayList;

//interface for dealing the situation of user "Deny & Don't ask again" the permission request early
public interface ForwardToSettingsCallback {

    void onForwardToSettings(CameraSurface scope, ArrayList deniedList);
}
