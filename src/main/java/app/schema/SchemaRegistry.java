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
    public final ConcurrentMap<Class<?>, com.google.android.gms.internal.ads.iv<?>> schemaCache = new ConcurrentHashMap();

    public SchemaRegistry() {
        DefaultSchemaProvider provider = new DefaultSchemaProvider();
        this.schemaFactory = provider;
    }

    // Builds the schema for a message type on first request and caches it.
    public final <T> com.google.android.gms.internal.ads.iv<T> getSchema(Class<T> messageType) {
        Charset charset = TextEncoding.CHARSET;
        Objects.requireNonNull(messageType, "messageType");
        // Fast path: a cached schema is returned without building anything or rechecking the type.
        com.google.android.gms.internal.ads.iv schema = this.schemaCache.get(messageType);
        if (schema == null) {
            DefaultSchemaProvider provider = (DefaultSchemaProvider) this.schemaFactory;
            Objects.requireNonNull(provider);
            Class generatedMessageClass = com.google.android.gms.internal.ads.jv.a;
            // A type is rejected unless it is assignable to bv or, when jv.a is non-null, to jv.a.
            if (!com.google.android.gms.internal.ads.bv.class.isAssignableFrom(messageType) && (generatedMessageClass = com.google.android.gms.internal.ads.jv.a) != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
            }
            MessageDescriptor descriptor = provider.infoFactory.messageInfoFor(messageType);
            // Message-set types get a gv schema; the bv check picks the lite or full unknown-field
            // and extension pair.
            if (descriptor.isMessageSetFormat()) {
                if (com.google.android.gms.internal.ads.bv.class.isAssignableFrom(messageType)) {
                    com.google.android.gms.internal.ads.lv unknownFields = com.google.android.gms.internal.ads.jv.d;
                    com.google.android.gms.internal.ads.wu extensions = ExtensionSchemas.LITE;
                    DefaultMessage defaultInstance = descriptor.getDefaultInstance();
                    schema = new com.google.android.gms.internal.ads.gv<>(unknownFields, extensions, defaultInstance);
                } else {
                    com.google.android.gms.internal.ads.lv unknownFields = com.google.android.gms.internal.ads.jv.b;
                    com.google.android.gms.internal.ads.wu extensions = ExtensionSchemas.FULL;
                    // The full extension schema can be absent at runtime, so building a full
                    // schema fails fast instead.
                    if (extensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    DefaultMessage defaultInstance = descriptor.getDefaultInstance();
                    schema = new com.google.android.gms.internal.ads.gv<>(unknownFields, extensions, defaultInstance);
                }
            } else {
                boolean isLite = com.google.android.gms.internal.ads.bv.class.isAssignableFrom(messageType);
                if (isLite) {
                    // Only syntax 1 gets an extension schema; any other syntax value passes null
                    // for it.
                    if (descriptor.getSyntax() == 1) {
                        InstanceSchema instanceSchema = InstanceSchemas.LITE;
                        ListSchema listSchema = ListSchema.LITE;
                        com.google.android.gms.internal.ads.lv unknownFields = com.google.android.gms.internal.ads.jv.d;
                        schema = com.google.android.gms.internal.ads.fv.F(descriptor, instanceSchema, listSchema, unknownFields, ExtensionSchemas.LITE, MapSchemas.LITE);
                    } else {
                        schema = com.google.android.gms.internal.ads.fv.F(descriptor, InstanceSchemas.LITE, ListSchema.LITE, com.google.android.gms.internal.ads.jv.d, null, MapSchemas.LITE);
                    }
                } else {
                    if (descriptor.getSyntax() == 1) {
                        InstanceSchema instanceSchema = InstanceSchemas.FULL;
                        ListSchema listSchema = ListSchema.FULL;
                        com.google.android.gms.internal.ads.lv unknownFields = com.google.android.gms.internal.ads.jv.b;
                        com.google.android.gms.internal.ads.wu extensions = ExtensionSchemas.FULL;
                        if (extensions == null) {
                            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                        }
                        schema = com.google.android.gms.internal.ads.fv.F(descriptor, instanceSchema, listSchema, unknownFields, extensions, MapSchemas.FULL);
                    } else {
                        // Full types whose syntax is not 1 use jv.c, not jv.b, as unknown fields.
                        schema = com.google.android.gms.internal.ads.fv.F(descriptor, InstanceSchemas.FULL, ListSchema.FULL, com.google.android.gms.internal.ads.jv.c, null, MapSchemas.FULL);
                    }
                }
            }
            // Two threads can build at once; putIfAbsent keeps the first stored schema, so callers
            // share one instance.
            com.google.android.gms.internal.ads.iv existing = this.schemaCache.putIfAbsent(messageType, schema);
            if (existing != null) {
                return existing;
            }
        }
        return schema;
    }
}
