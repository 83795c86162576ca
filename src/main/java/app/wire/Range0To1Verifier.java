/*
 * Accepts only the values 0 and 1; every other int, negatives included, is rejected.
 */
package app.wire;

public final class Range0To1Verifier implements IntValidator {

    public static final IntValidator instance = new Range0To1Verifier();

    @Override
    public boolean isInRange(int what) {
        return what == 0
                || what == 1;
    }

}
