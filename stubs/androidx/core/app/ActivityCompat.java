// Stand-in for androidx.core.app.ActivityCompat (AndroidX Core, published only as an AAR): asks
// the user for runtime permissions (Android 6 and up); the answer comes back to the activity's
// onRequestPermissionsResult under requestCode.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // AndroidX below Android 6 answers at once with the current grant states; this always
        // calls Activity.requestPermissions, which exists only from API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
