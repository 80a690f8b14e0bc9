/*
 * Creates one MessageInfoFactory with the provider and holds it for the provider's lifetime.
 */
package app.schema;

/** The registry's provider: it learns each message type's layout from its info factory. */
public final class DefaultSchemaProvider implements SchemaProvider {
    public final MessageInfoFactory infoFactory = new MessageInfoFactory();
}
