/*
 * Exposes a single query, whether compat padding is enabled, through which the shadow code reads
 * that setting.
 */
package shadow;

/** What draws a floating action button's shadow. */
public interface ShadowDelegate {
    boolean isCompatPaddingEnabled();
}
