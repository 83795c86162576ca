/*
 * Checks whether a byte range is well-formed UTF-8, walking it one encoded character at a time.
 */
package app.wire;

/** Utf8's processor (protobuf's Utf8.SafeProcessor): checks UTF-8 byte by byte. */
public final class ProcessorHolder {
    public final int kind;

    public ProcessorHolder(int kind) {
        this.kind = kind;
    }

    /** Whether the bytes are well-formed UTF-8: no overlong forms, surrogates or values past U+10FFFF. */
    public boolean isValidUtf8(byte[] bytes, int offset, int length) {
        int i = offset;
        int limit = offset + length;
        while (i < limit) {
            int b = bytes[i++] & 0xFF;
            if (b < 0x80) continue;
            int more;
            int min;
            // Lead bytes C0 and C1 are rejected here, since they could only start overlong
            // two-byte forms.
            if (b >= 0xC2 && b <= 0xDF) { more = 1; min = 0x80; }
            else if (b >= 0xE0 && b <= 0xEF) { more = 2; min = 0x800; }
            else if (b >= 0xF0 && b <= 0xF4) { more = 3; min = 0x10000; }
            else return false;
            if (limit - i < more) return false;
            // Keeps the lead byte's payload bits: 5, 4 or 3 of them for one, two or three
            // continuation bytes.
            int value = b & (0x3F >> more);
            for (int k = 0; k < more; k++) {
                int c = bytes[i++] & 0xFF;
                if ((c & 0xC0) != 0x80) return false;
                value = (value << 6) | (c & 0x3F);
            }
            // For example, C3 A9 gives 0x03 << 6 | 0x29 = 0xE9, which is at least 0x80, so it
            // passes.
            if (value < min || value > 0x10FFFF || (value >= 0xD800 && value <= 0xDFFF)) return false;
        }
        return true;
    }
}
