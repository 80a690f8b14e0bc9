package app.schema;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Process-wide registry that builds each message type's schema once and shares it across threads.
 */
public final class SchemaRegistry {
    /**
     * Shared instance, so every caller sees the same schema cache.
     */
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final SchemaProvider schemaFactory;

    /**
     * Keyed by message class; a value, once stored, is never replaced.
     */
    public final ConcurrentMap<Class<?>, com.google.android.gms.internal.ads.Schema<?>> schemaCache = new ConcurrentHashMap();

    public SchemaRegistry() {
        DefaultSchemaProvider provider = new DefaultSchemaProvider();
        this.schemaFactory = provider;
    }

    // Builds the schema for a message type on first request and caches it.
    public final <T> com.google.android.gms.internal.ads.Schema<T> getSchema(Class<T> messageType) {
        Charset charset = TextEncoding.CHARSET;
        Objects.requireNonNull(messageType, "messageType");
        // Fast path: a cached schema is returned without building anything or rechecking the type.
        com.google.android.gms.internal.ads.Schema schema = this.schemaCache.get(messageType);
        if (schema == null) {
            DefaultSchemaProvider provider = (DefaultSchemaProvider) this.schemaFactory;
            Objects.requireNonNull(provider);
            Class generatedMessageClass = com.google.android.gms.internal.ads.SchemaUtil.GENERATED_MESSAGE_CLASS;
            // A type is rejected unless it is assignable to GeneratedMessageLite or, when SchemaUtil.GENERATED_MESSAGE_CLASS is non-null, to SchemaUtil.GENERATED_MESSAGE_CLASS.
            if (!com.google.android.gms.internal.ads.GeneratedMessageLite.class.isAssignableFrom(messageType) && (generatedMessageClass = com.google.android.gms.internal.ads.SchemaUtil.GENERATED_MESSAGE_CLASS) != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            }
            MessageDescriptor descriptor = provider.infoFactory.messageInfoFor(messageType);
            // Message-set types get a MessageSetSchema schema; the GeneratedMessageLite check picks the lite or full unknown-field
            // and extension pair.
            if (descriptor.isMessageSetFormat()) {
                if (com.google.android.gms.internal.ads.GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                    com.google.android.gms.internal.ads.UnknownFieldSchema unknownFields = com.google.android.gms.internal.ads.SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA;
                    com.google.android.gms.internal.ads.ExtensionSchema extensions = ExtensionSchemas.LITE;
                    DefaultMessage defaultInstance = descriptor.getDefaultInstance();
                    schema = new com.google.android.gms.internal.ads.MessageSetSchema<>(unknownFields, extensions, defaultInstance);
                } else {
                    com.google.android.gms.internal.ads.UnknownFieldSchema unknownFields = com.google.android.gms.internal.ads.SchemaUtil.PROTO2_UNKNOWN_FIELD_SET_SCHEMA;
                    com.google.android.gms.internal.ads.ExtensionSchema extensions = ExtensionSchemas.FULL;
                    // The full extension schema can be absent at runtime, so building a full
                    // schema fails fast instead.
                    if (extensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    DefaultMessage defaultInstance = descriptor.getDefaultInstance();
                    schema = new com.google.android.gms.internal.ads.MessageSetSchema<>(unknownFields, extensions, defaultInstance);
                }
            } else {
                boolean isLite = com.google.android.gms.internal.ads.GeneratedMessageLite.class.isAssignableFrom(messageType);
                if (isLite) {
                    // Only syntax 1 gets an extension schema; any other syntax value passes null
                    // for it.
                    if (descriptor.getSyntax() == 1) {
                        InstanceSchema instanceSchema = InstanceSchemas.LITE;
                        ListSchema listSchema = ListSchema.LITE;
                        com.google.android.gms.internal.ads.UnknownFieldSchema unknownFields = com.google.android.gms.internal.ads.SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA;
                        schema = com.google.android.gms.internal.ads.MessageSchema.newSchema(descriptor, instanceSchema, listSchema, unknownFields, ExtensionSchemas.LITE, MapSchemas.LITE);
                    } else {
                        schema = com.google.android.gms.internal.ads.MessageSchema.newSchema(descriptor, InstanceSchemas.LITE, ListSchema.LITE, com.google.android.gms.internal.ads.SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA, null, MapSchemas.LITE);
                    }
                } else {
                    if (descriptor.getSyntax() == 1) {
                        InstanceSchema instanceSchema = InstanceSchemas.FULL;
                        ListSchema listSchema = ListSchema.FULL;
                        com.google.android.gms.internal.ads.UnknownFieldSchema unknownFields = com.google.android.gms.internal.ads.SchemaUtil.PROTO2_UNKNOWN_FIELD_SET_SCHEMA;
                        com.google.android.gms.internal.ads.ExtensionSchema extensions = ExtensionSchemas.FULL;
                        if (extensions == null) {
                            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                        }
                        schema = com.google.android.gms.internal.ads.MessageSchema.newSchema(descriptor, instanceSchema, listSchema, unknownFields, extensions, MapSchemas.FULL);
                    } else {
                        // Full types whose syntax is not 1 use SchemaUtil.PROTO3_UNKNOWN_FIELD_SET_SCHEMA, not SchemaUtil.PROTO2_UNKNOWN_FIELD_SET_SCHEMA, as unknown fields.
                        schema = com.google.android.gms.internal.ads.MessageSchema.newSchema(descriptor, InstanceSchemas.FULL, ListSchema.FULL, com.google.android.gms.internal.ads.SchemaUtil.PROTO3_UNKNOWN_FIELD_SET_SCHEMA, null, MapSchemas.FULL);
                    }
                }
            }
            // Two threads can build at once; putIfAbsent keeps the first stored schema, so callers
            // share one instance.
            com.google.android.gms.internal.ads.Schema existing = this.schemaCache.putIfAbsent(messageType, schema);
            if (existing != null) {
                return existing;
            }
        }
        return schema;
    }
}
