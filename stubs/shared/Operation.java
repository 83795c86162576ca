// Stand-in for an ML Kit internal operation code (see textrecognition.TextRecognition).
package shared;

public final class Operation {
    public final int code;

    public Operation(int code) {
        this.code = code;
    }
}
