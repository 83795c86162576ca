/*
 * Accepts 0, 1, 2 and 3 only: isInRange rejects every other int, such as 4 or -1.
 */
package app.wire;

public final class ZeroToThreeCheck implements IntValidator {
    public static final IntValidator INSTANCE = new ZeroToThreeCheck();

    @Override
    public final boolean isInRange(int value) {
        switch (value) {
            case 0: case 1: case 2: case 3:
                return true;
            default:
                return false;
        }
    }
}
