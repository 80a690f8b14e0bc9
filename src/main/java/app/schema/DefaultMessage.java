/*
 * MessageInfoFactory makes one through its no-argument constructor and calls buildMessageInfo on
 * it.
 */
package app.schema;

/** A message's default instance, which knows the layout of its type. */
public interface DefaultMessage {
    MessageDescriptor buildMessageInfo();
}
