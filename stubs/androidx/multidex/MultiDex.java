// Stand-in for androidx.multidex.MultiDex (AndroidX MultiDex, published only as an AAR). On the
// app's API levels (21 and up) the runtime loads every dex file itself, so install has nothing to do.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    public static void install(Context context) {
    }
}
