/*
 * Tests two possibly null references for equality, calling the first one's equals only when it is
 * not null.
 */
package service.connection;

/** Object helpers. */
public final class ObjectHelper {
    /** Null-safe equality: two nulls are equal. */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
