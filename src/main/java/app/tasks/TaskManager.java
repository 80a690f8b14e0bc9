/*
 * Tasks run on a cached pool that reuses idle threads, concurrently and in no set order.
 */
package app.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs submitted tasks on background threads. */
public final class TaskManager {
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public void submit(Task task) {
        executor.execute(task);
    }
}
