/*
 * Each instance creates its own task manager and reporter; tasks reach both through sdk.
 */
package app.sdk;

import app.tasks.TaskManager;

/** The SDK's shared parts. */
public final class SdkInstance {
    public final TaskManager taskManager = new TaskManager();
    public final ResponseReporter responseReporter = new ResponseReporter();
}
