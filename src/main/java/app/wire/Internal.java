/*
 * Holds shared protobuf constants. hashBoolean gives 1231 or 1237, the same values as
 * Boolean.hashCode.
 */
package app.wire;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Protobuf's Internal helpers. */
public final class Internal {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Internal() {}

    public static int hashBoolean(boolean b) {
        return b ? 1231 : 1237;
    }
}
