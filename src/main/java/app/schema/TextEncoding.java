package app.schema;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Text fields of messages are UTF-8. */
public final class TextEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
