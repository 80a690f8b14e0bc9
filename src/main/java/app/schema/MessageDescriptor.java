/*
 * Immutable record of one message type's layout, built by a DefaultMessage's buildMessageInfo and
 * returned by MessageInfoFactory. Its three values are fixed at construction and read back through
 * getters.
 */
package app.schema;

/** The layout of a message type: its default instance, its syntax (1 is proto2) and its wire format. */
public final class MessageDescriptor {
    private final DefaultMessage defaultInstance;
    private final int syntax;
    private final boolean messageSetFormat;

    /**
     * Arguments are stored unchecked; a null default instance stays null.
     */
    public MessageDescriptor(DefaultMessage defaultInstance, int syntax, boolean messageSetFormat) {
        this.defaultInstance = defaultInstance;
        this.syntax = syntax;
        this.messageSetFormat = messageSetFormat;
    }

    public DefaultMessage getDefaultInstance() {
        return defaultInstance;
    }

    public int getSyntax() {
        return syntax;
    }

    public boolean isMessageSetFormat() {
        return messageSetFormat;
    }
}
