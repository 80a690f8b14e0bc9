/*
 * Turns a Class into its descriptor in two steps: a type check, then reflection.
 */
package app.schema;

/** Describes a message type by asking a fresh default instance of it for its layout. */
public final class MessageInfoFactory {
    public MessageDescriptor messageInfoFor(Class<?> messageType) {
        // Checked first, so a non-message type fails with a clear message instead of a
        // ClassCastException.
        if (!DefaultMessage.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }
        try {
            // Needs a no-argument constructor that this class can call. An abstract type, a
            // missing or inaccessible constructor, or one that throws ends in the
            // IllegalArgumentException below, with the cause kept.
            return ((DefaultMessage) messageType.getDeclaredConstructor().newInstance()).buildMessageInfo();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No default instance for " + messageType.getName(), e);
        }
    }
}
