package app.schema;

/** Makes the schemas that SchemaRegistry caches. */
public interface SchemaProvider {
}
