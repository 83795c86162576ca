package app.lifecycle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.e_2;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/** An API client's connection: once signed in and ready, it asks the client for the remote service. */
public final class ClientConnection implements SignInCallbacks {
    public interface Client {
        /**
         * Called with the account accessor and scopes once the connection is signed in and ready.
         */
        void getRemoteService(e_2 accountAccessor, Set<Scope> scopes);
    }

    public final Client client;
    public e_2 accountAccessor;
    public Set<Scope> scopes;
    public boolean ready;
    public ConnectionResult failure;

    public ClientConnection(Client client) {
        this.client = client;
    }

    @Override
    public void handleFailure(ConnectionResult result) {
        // Only records the failure. The ready flag, account accessor and scopes are left
        // untouched.
        failure = result;
    }
}
