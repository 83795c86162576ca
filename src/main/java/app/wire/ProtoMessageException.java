/*
 * Signals a malformed or truncated protocol message during parsing, as an IOException. Static
 * factories build the standard texts for a bad wire type, a zero tag, invalid UTF-8, a negative
 * embedded size, a generic failure and input that ends mid-field. withUnfinishedMessage attaches a
 * partial message and returns this, so it can be chained onto a throw.
 */
package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.fc;

import java.io.IOException;

public class ProtoMessageException extends IOException {
    private fc unfinishedMessage = null;

    public ProtoMessageException(IOException orig) {
        // Keeps the cause's text as its own message and links the cause, so the original stack
        // trace stays reachable.
        super(orig.getMessage(), orig);
    }

    public static InvalidWireTypeException invalidWireType() {
        return new InvalidWireTypeException(
            "Protocol message tag had invalid wire type.");
    }

    public static ProtoMessageException invalidTag() {
        return new ProtoMessageException(
            "Protocol message contained an invalid tag (zero).");
    }

    public static ProtoMessageException invalidUtf8() {
        return new ProtoMessageException(
            "Protocol message had invalid UTF-8.");
    }

    public static ProtoMessageException negativeEmbeddedSize() {
        return new ProtoMessageException(
            "CodedInputStream encountered an embedded string or message" +
            " which claimed to have negative size.");
    }

    public static ProtoMessageException parseFailure() {
        return new ProtoMessageException("Failed to parse the message.");
    }

    public static ProtoMessageException truncatedInput() {
        return new ProtoMessageException(
            "While parsing a protocol message, the input ended unexpectedly" +
            " in the middle of a field.  This could mean either that the" +
            " input has been truncated or that an embedded message" +
            " misreported its own length.");
    }
    public ProtoMessageException(String detailMessage) {
        super(detailMessage);
    }
    public final ProtoMessageException withUnfinishedMessage(fc unfinishedMessage) {
        // Overwrites any message set earlier, and a null argument clears it.
        this.unfinishedMessage = unfinishedMessage;
        return this;
    }
}
