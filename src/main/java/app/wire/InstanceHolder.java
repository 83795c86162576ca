/*
 * Exposes one public static field of its own type, null until assigned.
 */
package app.wire;

public final class InstanceHolder {
    public static InstanceHolder instance;
}
