/*
 * Yields source.zbb(i) for each i from 0 up to the limit read from source.zbd() once at
 * construction, one byte per call.
 */
package app.wire;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.sb_2;

import java.util.NoSuchElementException;

public final class ByteStringIterator extends ByteIterator {

    public final sb_2 source;

    public int position;

    public final int limit;

    public ByteStringIterator(final sb_2 source) {
        this.position = 0;
        this.source = source;
        this.limit = source.zbd();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override
    public final byte nextByte() {
        final int position = this.position;
        // Position advances only after this check passes, so a failed call leaves it unchanged.
        if (position >= this.limit) {
            throw new NoSuchElementException();
        } else {
            this.position = position + 1;
            return this.source.zbb(position);
        }
    }
}
