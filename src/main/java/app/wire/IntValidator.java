package app.wire;

/** Tells whether a number is one of an enum's values (protobuf's Internal.EnumVerifier). */
public interface IntValidator {
    /**
     * Returns false for numbers the enum does not define.
     */
    boolean isInRange(int number);
}
