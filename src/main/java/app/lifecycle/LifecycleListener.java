/*
 * Three callbacks without arguments or results; the implementation decides what each does.
 */
package app.lifecycle;

/** Hears the start, stop and destruction of the screen that a load belongs to. */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
