package permissions;

import android.app.Activity;

/**
 * Asks the user for runtime permissions (Android 6 and up); the answer comes back to the
 * activity's onRequestPermissionsResult under requestCode.
 */
public final class PermissionRequester {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
