// Stand-in for Play services' app set ID store (play-services-appset, under the app-side package
// name "appset"), which no registry here serves.
package appset;

public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
