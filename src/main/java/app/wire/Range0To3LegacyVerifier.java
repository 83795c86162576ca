/*
 * Accepts the four values 0, 1, 2 and 3; any other int, negative or larger, is rejected.
 */
package app.wire;

public final class Range0To3LegacyVerifier implements IntValidator {

    public static final IntValidator instance = new Range0To3LegacyVerifier();

    @Override
    public boolean isInRange(int what) {
        return what == 0
                || what == 1
                || what == 2
                || what == 3;
    }
}
