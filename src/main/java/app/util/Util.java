/*
 * Example: (1080, Integer.MIN_VALUE) is valid; (0, 100) and (-1, 100) are not, since zero and
 * other negatives fail both tests.
 */
package app.util;

/** Size rules of loads. */
public final class Util {
    /** A side is valid when it is positive or Integer.MIN_VALUE, the original size. */
    public static boolean isValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    private static boolean isValidDimension(int dimension) {
        return dimension > 0 || dimension == Integer.MIN_VALUE;
    }
}
