/*
 * Subclasses supply run; name, sdk and silent are fixed at construction and only stored here.
 */
package app.tasks;

import app.sdk.SdkInstance;

/** A named unit of SDK work, run by the SDK's task manager. */
public abstract class Task implements Runnable {
    public final String name;
    public final SdkInstance sdk;
    public final boolean silent;

    public Task(String name, SdkInstance sdk, boolean silent) {
        this.name = name;
        this.sdk = sdk;
        this.silent = silent;
    }
}
