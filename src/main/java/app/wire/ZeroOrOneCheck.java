/*
 * Accepts only 0 and 1: isInRange returns false for every other int, negatives included.
 */
package app.wire;

public final class ZeroOrOneCheck implements IntValidator {
    public static final IntValidator INSTANCE = new ZeroOrOneCheck();

    @Override
    public final boolean isInRange(int value) {
        switch (value) {
            case 0: case 1:
                return true;
            default:
                return false;
        }
    }
}
