package app.wire;

/** A protobuf list of booleans (protobuf's Internal.BooleanList). */
public interface ListMarker extends ModifiableBooleanList {
}
