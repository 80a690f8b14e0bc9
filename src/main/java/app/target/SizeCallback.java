/*
 * ResourceRequest implements it and loads at the width and height it receives.
 */
package app.target;

/** Receives a target's size. */
public interface SizeCallback {
    void onSizeReady(int width, int height);
}
