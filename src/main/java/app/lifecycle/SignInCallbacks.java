package app.lifecycle;

/** What a sign-in reports to (Play services' SignInCoordinator callbacks). */
public interface SignInCallbacks {
    /**
     * Called with the result when a sign-in fails.
     */
    void handleFailure(com.google.android.gms.common.ConnectionResult result);
}
