package app.wire;

/** A lazy field of a message set (protobuf's LazyField). */
public final class LazyFieldValue extends LazyFieldState {
}
