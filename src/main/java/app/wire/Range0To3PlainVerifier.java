/*
 * Returns true only for 0 through 3; every other int fails, reached through the shared instance.
 */
package app.wire;

public final class Range0To3PlainVerifier implements IntValidator {

    public static final IntValidator instance = new Range0To3PlainVerifier();

    @Override
    public boolean isInRange(int what) {
        return what == 0
                || what == 1
                || what == 2
                || what == 3;
    }
}
