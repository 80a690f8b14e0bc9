/*
 * Maps protobuf message classes to their Schema and keeps each result in a concurrent cache.
 * getSchema checks the class, gets a descriptor from DefaultSchemaProvider's infoFactory and picks
 * the schema parts by two tests: message-set format or not, and lite or full. Outside message sets
 * the descriptor's syntax value also picks the parts. Results are stored with putIfAbsent, so
 * callers racing on one class all receive the first schema stored.
 */
package app.schema;

import com.google.android.gms.internal.ads.ExtensionSchema;
import com.google.android.gms.internal.ads.GeneratedMessageLite;
import com.google.android.gms.internal.ads.MessageSchema;
import com.google.android.gms.internal.ads.MessageSetSchema;
import com.google.android.gms.internal.ads.Schema;
import com.google.android.gms.internal.ads.SchemaUtil;
import com.google.android.gms.internal.ads.UnknownFieldSchema;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    /**
     * A shared registry; any other instance keeps its own separate cache.
     */
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    /**
     * Declared as SchemaProvider, but getSchema casts it to DefaultSchemaProvider, so the
     * constructor's choice is required.
     */
    public final SchemaProvider schemaFactory;

    /**
     * Entries are never removed; once a class is stored, later calls return the same schema
     * object.
     */
    public final ConcurrentMap<Class<?>, Schema<?>> schemaCache = new ConcurrentHashMap();

    public SchemaRegistry() {
        this.schemaFactory = new DefaultSchemaProvider();
    }

    // Builds the schema for a message type on first request and caches it.
    public final <T> Schema<T> getSchema(Class<T> messageType) {
        Objects.requireNonNull(messageType, "messageType");
        // On a cache hit the stored schema is returned with no type checks.
        Schema schema = this.schemaCache.get(messageType);
        if (schema == null) {
            DefaultSchemaProvider provider = (DefaultSchemaProvider) this.schemaFactory;
            Objects.requireNonNull(provider);
            Class generatedMessageClass = SchemaUtil.GENERATED_MESSAGE_CLASS;
            // A type is rejected unless it is assignable to GeneratedMessageLite or, when
            // GENERATED_MESSAGE_CLASS is non-null, to GENERATED_MESSAGE_CLASS.
            if (!GeneratedMessageLite.class.isAssignableFrom(messageType) && (generatedMessageClass = SchemaUtil.GENERATED_MESSAGE_CLASS) != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            }
            MessageDescriptor descriptor = provider.infoFactory.messageInfoFor(messageType);
            // Message-set types get a MessageSetSchema; the GeneratedMessageLite check picks the lite
            // or full unknown-field and extension pair.
            if (descriptor.isMessageSetFormat()) {
                // A lite message set pairs the lite unknown-field schema with the LITE extension
                // schema.
                if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                    UnknownFieldSchema unknownFields = SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA;
                    ExtensionSchema extensions = ExtensionSchemas.LITE;
                    DefaultMessage defaultInstance = descriptor.getDefaultInstance();
                    schema = new MessageSetSchema<>(unknownFields, extensions, defaultInstance);
                } else {
                    UnknownFieldSchema unknownFields = SchemaUtil.PROTO2_UNKNOWN_FIELD_SET_SCHEMA;
                    ExtensionSchema extensions = ExtensionSchemas.FULL;
                    // ExtensionSchemas.FULL may be null; in that case an IllegalStateException is
                    // thrown instead of building a schema without it.
                    if (extensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    DefaultMessage defaultInstance = descriptor.getDefaultInstance();
                    schema = new MessageSetSchema<>(unknownFields, extensions, defaultInstance);
                }
            } else {
                boolean isLite = GeneratedMessageLite.class.isAssignableFrom(messageType);
                if (isLite) {
                    // Lite types get extension support only when syntax is 1: lite with syntax 1
                    // gets ExtensionSchemas.LITE, and any other syntax gets null.
                    if (descriptor.getSyntax() == 1) {
                        InstanceSchema instanceSchema = InstanceSchemas.LITE;
                        ListSchema listSchema = ListSchema.LITE;
                        UnknownFieldSchema unknownFields = SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA;
                        schema = MessageSchema.newSchema(descriptor, instanceSchema, listSchema, unknownFields, ExtensionSchemas.LITE, MapSchemas.LITE);
                    } else {
                        schema = MessageSchema.newSchema(descriptor, InstanceSchemas.LITE, ListSchema.LITE, SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA, null, MapSchemas.LITE);
                    }
                } else {
                    // Full types with syntax 1 need ExtensionSchemas.FULL and fail the same way as
                    // above when it is null.
                    if (descriptor.getSyntax() == 1) {
                        InstanceSchema instanceSchema = InstanceSchemas.FULL;
                        ListSchema listSchema = ListSchema.FULL;
                        UnknownFieldSchema unknownFields = SchemaUtil.PROTO2_UNKNOWN_FIELD_SET_SCHEMA;
                        ExtensionSchema extensions = ExtensionSchemas.FULL;
                        if (extensions == null) {
                            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                        }
                        schema = MessageSchema.newSchema(descriptor, instanceSchema, listSchema, unknownFields, extensions, MapSchemas.FULL);
                    } else {
                        // Full types whose syntax is not 1 use the proto3 unknown-field schema, not
                        // the proto2 one.
                        schema = MessageSchema.newSchema(descriptor, InstanceSchemas.FULL, ListSchema.FULL, SchemaUtil.PROTO3_UNKNOWN_FIELD_SET_SCHEMA, null, MapSchemas.FULL);
                    }
                }
            }
            // If another thread stored a schema first, putIfAbsent returns it and the one just
            // built is discarded; e.g. two threads both miss, both build, and the second gets the
            // first's schema.
            Schema existing = this.schemaCache.putIfAbsent(messageType, schema);
            if (existing != null) {
                return existing;
            }
        }
        return schema;
    }
}
