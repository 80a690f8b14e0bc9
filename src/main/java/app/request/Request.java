/*
 * begin starts the load; ResourceRequest implements it by asking its target for a size first.
 */
package app.request;

/** A load into a target. */
public interface Request {
    void begin();
}
