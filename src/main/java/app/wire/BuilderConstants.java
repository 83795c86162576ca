/*
 * Holds one public integer constant, NONE, whose value is zero.
 */
package app.wire;

public final class BuilderConstants {
    public static final int NONE = 0;

    static {
        BuilderConstants.class.getClassLoader();
    }
}
