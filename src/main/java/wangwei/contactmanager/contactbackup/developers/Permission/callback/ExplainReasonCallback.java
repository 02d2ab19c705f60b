package wangwei.contactmanager.contactbackup.developers.Permission.callback;

import wangwei.contactmanager.contactbackup.developers.Permission.request.ExplainScope;

import java.util.ArrayList;

/**
 * Implementations receive a scope along with the list of permission strings that were denied.
 */
public interface ExplainReasonCallback {

    //interface for dealing the situation of user "Deny" the permission request early
    void onExplainReason(ExplainScope scope, ArrayList<String> deniedList);
}
