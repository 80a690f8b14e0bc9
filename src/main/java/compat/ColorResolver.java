package compat;

import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Colour and permission look-ups that work on every API level the app supports.
 */
public final class ColorResolver {

    public static int getColor(Context context, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColor(colorRes);
        }
        return context.getResources().getColor(colorRes);
    }

    /** Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
