/*
 * Returns true for exactly 0, 1 or 2; all other ints, including negatives, fail.
 */
package app.wire;

public final class Range0To2Verifier implements IntValidator {

    public static final IntValidator instance = new Range0To2Verifier();

    @Override
    public boolean isInRange(int what) {
        return what == 0
                || what == 1
                || what == 2;
    }
}
