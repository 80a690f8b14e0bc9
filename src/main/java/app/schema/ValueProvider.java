/*
 * Implementations decide what getValue returns; callers get an untyped Object and must cast it.
 */
package app.schema;

/** Something that hands out one value. */
public interface ValueProvider {
    Object getValue();
}
