/*
 * isInRange returns true for exactly 0 and 1 and false for any other int, such as 2 or -1.
 */
package app.wire;

public final class ZeroOrOneVerifier implements IntValidator {
    public static final IntValidator INSTANCE = new ZeroOrOneVerifier();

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
