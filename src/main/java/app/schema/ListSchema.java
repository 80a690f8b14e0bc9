/*
 * Only two constants, with no fields or behaviour of their own.
 */
package app.schema;

/** How repeated fields are held: by the lite or by the full runtime. */
public enum ListSchema {
    LITE, FULL
}
