/*
 * Reports an unpaired UTF-16 surrogate, naming its index and the total sequence length in the
 * message.
 */
package app.wire;

import text.StringFormatter;

public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(final int index, final int length) {
        super(StringFormatter.concat(54, "Unpaired surrogate at index ", index, " of ", length));
    }

}
