package wangwei.contactmanager.contactbackup.developers.Permission.callback;

import java.util.ArrayList;

//interface for indicating whether the permissions in the current permission group have been granted
public interface RequestCallback {
    /**
     * Granted and denied permissions arrive as two separate lists of strings.
     */
    void onResult(boolean allGranted, ArrayList<String> grantedList, ArrayList<String> deniedList);
}
