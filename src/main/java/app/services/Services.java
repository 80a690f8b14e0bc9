/*
 * Created eagerly when the class is first used. The thread starts in the constructor so its looper
 * exists before any client needs it.
 */
package app.services;

import android.os.HandlerThread;

/** Process-wide services; threadManager is the background thread that SDK clients run on. */
public final class Services {
    public static final Services instance = new Services();
    public final HandlerThread threadManager = new HandlerThread("Services");

    private Services() {
        threadManager.start();
    }
}
