/*
 * Accepts exactly the values 0 through 2: isInRange is false for everything else, for example 5 or
 * -3.
 */
package app.wire;

public final class ZeroToTwoVerifier implements IntValidator {
    public static final IntValidator INSTANCE = new ZeroToTwoVerifier();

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
