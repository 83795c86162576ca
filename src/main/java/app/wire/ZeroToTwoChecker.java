/*
 * isInRange returns true for 0, 1 or 2 and false for any other int, such as 3 or -1.
 */
package app.wire;

public final class ZeroToTwoChecker implements IntValidator {
    public static final IntValidator INSTANCE = new ZeroToTwoChecker();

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
