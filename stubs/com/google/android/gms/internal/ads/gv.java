// Stand-in for the protobuf-lite runtime bundled in the Google Mobile Ads SDK (obfuscated gv): MessageSetSchema.
package com.google.android.gms.internal.ads;

import app.schema.DefaultMessage;

public final class gv<T> implements iv<T> {
    public final lv unknownFields;
    public final wu extensions;
    public final DefaultMessage defaultInstance;

    public gv(lv unknownFields, wu extensions, DefaultMessage defaultInstance) {
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }
}
