/*
 * Checks that an int is one of 0, 1, 2 or 3, rejecting all others.
 */
package app.wire;

public final class Range0To3Verifier implements IntValidator {

    public static final IntValidator instance = new Range0To3Verifier();

    @Override
    public boolean isInRange(int what) {
        return what == 0
                || what == 1
                || what == 2
                || what == 3;
    }
}
