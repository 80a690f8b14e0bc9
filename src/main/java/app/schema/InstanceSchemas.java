/*
 * Aliases of the two InstanceSchema constants, the very same objects, so == comparisons hold.
 */
package app.schema;

/** The instance schema of each runtime. */
public final class InstanceSchemas {
    public static final InstanceSchema LITE = InstanceSchema.LITE;
    public static final InstanceSchema FULL = InstanceSchema.FULL;
}
