package app.signin;

import androidx.lifecycle.Observer;

import qj.p_2;

/**
 * Forwards each LoginResult to the matching optional callback on the owning AuthManager, then
 * clears the observed value.
 */
public final class PlayerEventObserver implements Observer {

    public final AuthManager owner;

    public PlayerEventObserver(AuthManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        AuthManager authManager = owner;
        x3.a_2.l(authManager, "this$0");

        LoginResult result = (LoginResult) t;
        // A null value is ignored and not reset, so the null written below does not trigger a
        // second dispatch.
        if (result != null) {
            if (result instanceof LoginResult.Success) {
                // Each callback is optional; an unset one drops the result without error.
                p_2 onSuccess = authManager.onSuccess;
                if (onSuccess != null) {
                    onSuccess.invoke(((LoginResult.Success) result).token,
                            ((LoginResult.Success) result).authType);
                }
            } else if (result instanceof LoginResult.Canceled) {
                p_2 onFailure = authManager.onFailure;
                if (onFailure != null) {
                    onFailure.invoke(((LoginResult.Canceled) result).errorCode,
                            ((LoginResult.Canceled) result).authType);
                }
            } else if (result instanceof LoginResult.Failure) {
                p_2 onCancel = authManager.onCancel;
                if (onCancel != null) {
                    onCancel.invoke(((LoginResult.Failure) result).errorCode,
                            ((LoginResult.Failure) result).authType);
                }
            }
            // Reset the observed result so it is not delivered again
            authManager.getAuthFragment().getLoginResult().i(null);
        }
    }
}
