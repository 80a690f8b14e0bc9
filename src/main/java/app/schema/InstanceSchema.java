/*
 * Two constants; InstanceSchemas exposes them under static names.
 */
package app.schema;

/** How new message instances are made: by the lite or by the full runtime. */
public enum InstanceSchema {
    LITE, FULL
}
