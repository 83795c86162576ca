// Stand-in for ML Kit's internal function interface (see textrecognition.TextRecognition).
package shared;

public interface Transform {
    Object apply(Object obj);
}
