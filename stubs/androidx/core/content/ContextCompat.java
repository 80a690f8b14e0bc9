// Stand-in for androidx.core.content.ContextCompat (AndroidX Core, published only as an AAR):
// colour and permission look-ups that work on every API level the app supports.
package androidx.core.content;

import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class ContextCompat {

    public static int getColor(Context context, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(colorRes);
        }
        return context.getResources().getColor(colorRes);
    }

    /** Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
