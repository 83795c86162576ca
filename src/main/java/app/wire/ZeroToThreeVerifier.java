/*
 * isInRange is true exactly for 0 through 3 and false for anything else, so 4 and -2 both fail.
 */
package app.wire;

public final class ZeroToThreeVerifier implements IntValidator {
    public static final IntValidator INSTANCE = new ZeroToThreeVerifier();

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
