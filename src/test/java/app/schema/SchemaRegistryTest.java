/*
 * Checks that SchemaRegistry builds a MessageSchema once per message class, caches it, and wires
 * in the lite unknown-field and extension schemas. It must reject a non-message class and a
 * descriptor flagged true. Also checks that the enum verifier knows only 0 and 1, and that
 * FieldAccessor returns its holder's text.
 */
package app.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.GeneratedMessageLite;
import com.google.android.gms.internal.ads.MessageSchema;
import com.google.android.gms.internal.ads.Schema;
import com.google.android.gms.internal.ads.SchemaUtil;
import com.google.android.gms.internal.ads.TextHolder;

import org.junit.Test;

public class SchemaRegistryTest {
    /**
     * Static, so it counts buildMessageInfo calls across every registry in this class.
     */
    static int builds;

    public static class Note extends GeneratedMessageLite implements DefaultMessage {
        @Override
        public MessageDescriptor buildMessageInfo() {
            builds++;
            // The same descriptor as FullMessageSet's except for false in the last argument.
            return new MessageDescriptor(this, 1, false);
        }
    }

    /** A message-set type of the full runtime, which this app does not bundle. */
    public static class FullMessageSet implements DefaultMessage {
        @Override
        public MessageDescriptor buildMessageInfo() {
            return new MessageDescriptor(this, 1, true);
        }
    }

    @Test
    public void buildsEachMessageSchemaOnceAndRejectsOtherTypes() {
        SchemaRegistry registry = new SchemaRegistry();
        Schema<Note> schema = registry.getSchema(Note.class);
        // The second lookup returns the cached schema.
        assertSame(schema, registry.getSchema(Note.class));
        // Only one build, so the cache is keyed by class and filled on first use.
        assertEquals(1, builds);
        assertSame(SchemaUtil.UNKNOWN_FIELD_SET_LITE_SCHEMA, ((MessageSchema<?>) schema).unknownFields);
        assertSame(ExtensionSchemas.LITE, ((MessageSchema<?>) schema).extensions);

        // String is not a message type and is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> registry.getSchema(String.class));
        // The descriptor flagged true is refused with IllegalStateException rather than built.
        assertThrows(IllegalStateException.class, () -> registry.getSchema(FullMessageSet.class));
    }

    @Test
    public void verifierKnowsZeroAndOneAndAccessorGivesItsSourceValue() {
        assertTrue(EnumValueVerifier.INSTANCE.isKnownValue(0));
        assertTrue(EnumValueVerifier.INSTANCE.isKnownValue(1));
        assertFalse(EnumValueVerifier.INSTANCE.isKnownValue(2));

        FieldAccessor accessor = new FieldAccessor(new TextHolder("ca-app-pub"));
        // Both getters return the text held by the TextHolder passed in.
        assertEquals("ca-app-pub", accessor.getValue());
        assertEquals("ca-app-pub", accessor.getText());
    }
}
