package app.lifecycle;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/** A sign-in in progress: whom it reports to, the client that signs in, and the scopes asked for. */
public final class SignInCoordinator {
    public final SignInCallbacks callbacks;
    public final Object client;
    /**
     * All three are set once at construction. The scopes set is kept as given.
     */
    public final Set<Scope> scopes;

    public SignInCoordinator(SignInCallbacks callbacks, Object client, Set<Scope> scopes) {
        this.callbacks = callbacks;
        this.client = client;
        this.scopes = scopes;
    }
}
