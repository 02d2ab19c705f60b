package wangwei.contactmanager.contactbackup.developers.Permission.callback;

import wangwei.contactmanager.contactbackup.developers.Permission.request.ForwardScope;

import java.util.ArrayList;

//interface for dealing the situation of user "Deny & Don't ask again" the permission request early
public interface ForwardToSettingsCallback {

    /**
     * Gets a scope and the denied permission strings as a mutable ArrayList.
     */
    void onForwardToSettings(ForwardScope scope, ArrayList<String> deniedList);
}
