package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ob_2;

/**
 * Measures, encodes and partly checks UTF-8 for UTF-16 text.
 */
public final class Utf8 {

    public static final ProcessorHolder processor;

    static {
        if (com.google.android.gms.internal.mlkit_vision_text_bundled_common.k_2.e
                && com.google.android.gms.internal.mlkit_vision_text_bundled_common.k_2.d) {
            // The value read here is not used.
            int value = ob_2.a;
        }
        // Created once when the class loads. isValidUtf8 delegates to it.
        processor = new ProcessorHolder(0);
    }

    public static boolean isValidUtf8(final byte[] code_units, final int off, final int len) {
        return Utf8.processor.isValidUtf8(code_units, off, len);
    }

    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}. For a string,
     * this method is equivalent to {@code string.getBytes(UTF_8).length}, but more efficient in
     * both time and space.
     *
     * @throws IllegalArgumentException if {@code sequence} contains ill-formed UTF-16 (unpaired
     *     surrogates)
     */
    public static int encodedLength(final CharSequence sequence) {
        final int utf16Length = sequence.length();
        // Counts one byte per char at first; the loops add the extra bytes.
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < utf16Length; i++) {
            final char c = sequence.charAt(i);
            if (c < 0x800) {
                // (0x7f - c) >>> 31 is 1 when c >= 0x80, else 0. For example, c = 0xE9 makes 0x7f
                // - c negative, so it adds one byte, giving 2.
                utf8Length += ((0x7f - c) >>> 31);  // branch free!
            } else {
                // From the first char at or above 0x800, the general loop counts the rest
                // including that char, so this loop stops.
                utf8Length += encodedLengthGeneral(sequence, i);
                break;
            }
        }

        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException(new StringBuilder(54).append("UTF-8 length does not fit in int: ")
                    .append(utf8Length + (1L << 32)).toString());
        }
        return utf8Length;
    }

    private static int encodedLengthGeneral(final CharSequence sequence, final int start) {
        final int utf16Length = sequence.length();
        int utf8Length = 0;
        for (int i = start; i < utf16Length; i++) {
            final char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += (0x7f - c) >>> 31;  // branch free!
            } else {
                // Adds two to the base one for a 3-byte char. A surrogate pair gets 2 + 2 base = 4
                // bytes, and the i++ keeps the low half from adding 2 again.
                utf8Length += 2;
                if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                    // Check that we have a well-formed surrogate pair.
                    final int cp = Character.codePointAt(sequence, i);
                    if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new UnpairedSurrogateException(i, utf16Length);
                    }
                    i++;
                }
            }
        }
        return utf8Length;
    }

    /**
     * Encodes the given characters into {@code out}, starting at {@code offset} and writing at most
     * {@code length} bytes, using UTF-8 encoding.
     *
     * @return the index in {@code out} just past the last byte written
     */
    public static int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        int utf16Length = in.length();
        int j = offset;
        int i = 0;
        int limit = offset + length;
        // Fast path that writes ASCII at j + i while both input and room remain.
        for (char c; i < utf16Length && i + j < limit && (c = in.charAt(i)) < 0x80; i++) {
            out[j + i] = (byte) c;
        }
        // Only when every char was ASCII and fit. The result is offset plus the char count.
        if (i == utf16Length) {
            return j + utf16Length;
        }

        j += i;
        for (char c; i < utf16Length; i++) {
            c = in.charAt(i);
            // Each branch needs room for its full byte count before it writes any byte.
            if (c < 0x80 && j < limit) {
                out[j++] = (byte) c;
            } else if (c < 0x800 && j <= limit - 2) { // 11 bits, two UTF-8 bytes
                // 0xF << 6 is 0x3C0, and OR with c >>> 6 keeps the low byte in 0xC0..0xDF. For
                // example, c = 0xE9 gives 0xC3 then 0xA9.
                out[j++] = (byte) ((0xF << 6) | (c >>> 6));
                out[j++] = (byte) (0x80 | (0x3F & c));
            } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && j <= limit - 3) {
                // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
                out[j++] = (byte) ((0xF << 5) | (c >>> 12));
                out[j++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                out[j++] = (byte) (0x80 | (0x3F & c));
            } else if (j <= limit - 4) {
                // Minimum code point represented by a surrogate pair is 0x10000, 17 bits, four
                // UTF-8 bytes
                final char low;
                // ++i consumes the low surrogate. When it ran, i - 1 names the high surrogate.
                if (i + 1 == in.length() || !Character.isSurrogatePair(c, (low = in.charAt(++i)))) {
                    throw new UnpairedSurrogateException((i - 1), utf16Length);
                }
                int codePoint = Character.toCodePoint(c, low);
                // codePoint >>> 18 is at most 4, so the lead byte falls in 0xF0..0xF4.
                out[j++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                out[j++] = (byte) (0x80 | (0x3F & codePoint));
            } else {
                // If we are surrogates and we're not a surrogate pair, always throw an
                // UnpairedSurrogateException instead of an ArrayOutOfBoundsException.
                if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
                        && (i + 1 == in.length() || !Character.isSurrogatePair(c, in.charAt(i + 1)))) {
                    throw new UnpairedSurrogateException(i, utf16Length);
                }
                throw new ArrayIndexOutOfBoundsException(new StringBuilder(37).append("Failed writing ").append(c).append(" at index ").append(j).toString());
            }
        }
        return j;
    }

    // Combines the byte before index with the remaining bytes into a state value, or returns -1
    // if they cannot form a valid sequence.
    public static int partialIsValidUtf8(final byte[] bytes, final int index, final int limit) {
        // Needs index >= 1 and at most 2 bytes between index and limit; 3 or more raise
        // AssertionError.
        final byte before = bytes[index - 1];
        switch (limit - index) {
            case 0:
                // Signed comparison: (byte) 0xF4 is -12, so only 0x80..0xF4 pass and 0x00..0x7F
                // fail.
                if (before <= (byte) 0xF4) {
                    return before;
                }
                return -1;
            case 1:
                final byte b0 = bytes[index];
                // (byte) 0xBF is -65, so only continuation bytes 0x80..0xBF pass.
                if (before > (byte) 0xF4 || b0 > (byte) 0xBF) {
                    return -1;
                }
                return before ^ (b0 << 8);
            case 2:
                final byte b1 = bytes[index]; final byte b2 = bytes[index + 1];
                if (before > (byte) 0xF4 || b1 > (byte) 0xBF || b2 > (byte) 0xBF) {
                    return -1;
                }
                return before ^ (b1 << 8) ^ (b2 << 16);
            default:
                throw new AssertionError();
        }
    }
}
