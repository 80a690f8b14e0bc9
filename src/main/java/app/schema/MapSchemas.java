/*
 * Two constants without fields or methods of their own.
 */
package app.schema;

/** How map fields are held: by the lite or by the full runtime. */
public enum MapSchemas {
    LITE, FULL
}
