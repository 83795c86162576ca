package app.wire;

/** Utf8's processor (protobuf's Utf8.SafeProcessor): checks UTF-8 byte by byte. */
public final class ProcessorHolder {
    public final int kind;

    public ProcessorHolder(int kind) {
        this.kind = kind;
    }

    public boolean isValidUtf8(byte[] bytes, int offset, int length) {
        return Utf8.partialIsValidUtf8(bytes, offset, offset + length) == 0;
    }
}
