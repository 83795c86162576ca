/*
 * Accepts only 0, 1 and 2: isInRange returns false for every other int, including 3 and -1.
 */
package app.wire;

public final class ZeroToTwoCheck implements IntValidator {
    public static final IntValidator INSTANCE = new ZeroToTwoCheck();

    @Override
    public final boolean isInRange(int value) {
        switch (value) {
            case 0: case 1: case 2:
                return true;
            default:
                return false;
        }
    }
}
