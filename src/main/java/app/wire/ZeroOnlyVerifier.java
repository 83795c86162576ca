/*
 * Accepts 0 alone; any other int, including negatives, fails the check.
 */
package app.wire;

public final class ZeroOnlyVerifier implements IntValidator {

    public static final IntValidator instance = new ZeroOnlyVerifier();

    @Override
    public boolean isInRange(int i) {
        return i == 0;
    }
}
