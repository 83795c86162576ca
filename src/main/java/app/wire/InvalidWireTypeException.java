/*
 * Exception carrying a fixed message about an invalid wire type in a tag.
 */
package app.wire;

public final class InvalidWireTypeException extends ProtoMessageException {

    public InvalidWireTypeException(final String msg) {
        super("Protocol message tag had invalid wire type.");
    }

}
