// Stand-in for the process-wide state of ML Kit's bundled recognizer (see textrecognition.TextRecognition).
package shared;

public final class SharedState {
    public static SharedState instance;
}
