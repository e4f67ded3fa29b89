/*
 * Forwards each LoginResult posted to the auth fragment's LiveData to the matching optional
 * callback on the AuthManager. Success passes its data, while Canceled and Failure pass a code,
 * and each also passes the auth type. Once a non-null result is handled, the LiveData is set back
 * to null.
 */
package app.signin;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function2;

public final class PlayerEventObserver implements Observer {

    public final AuthManager owner;

    public PlayerEventObserver(AuthManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        AuthManager authManager = owner;

        LoginResult result = (LoginResult) t;
        // This check also absorbs the clearing below. Setting null notifies active observers
        // again, and that second call returns here without dispatching anything.
        if (result != null) {
            if (result instanceof LoginResult.Success) {
                Function2 onSuccess = authManager.getOnSuccess();
                if (onSuccess != null) {
                    onSuccess.invoke(((LoginResult.Success) result).getData(),
                            ((LoginResult.Success) result).getAuthType());
                }
            } else if (result instanceof LoginResult.Canceled) {
                Function2 onCancel = authManager.getOnCancel();
                if (onCancel != null) {
                    onCancel.invoke(((LoginResult.Canceled) result).getCode(),
                            ((LoginResult.Canceled) result).getAuthType());
                }
            } else if (result instanceof LoginResult.Failure) {
                Function2 onFailure = authManager.getOnFailure();
                if (onFailure != null) {
                    onFailure.invoke(((LoginResult.Failure) result).getCode(),
                            ((LoginResult.Failure) result).getAuthType());
                }
            }
            // Reset the observed result so it is not delivered again
            authManager.getAuthFragment().getLoginResult().setValue(null);
        }
    }
}
