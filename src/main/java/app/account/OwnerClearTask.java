/*
 * Clears the session held by the auth repository's store when run. As an RxJava Action it can be
 * attached to a stream's completion or disposal hooks.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class OwnerClearTask implements Action {
    public final AuthRepository repository;

    public OwnerClearTask(AuthRepository authRepository) {
        this.repository = authRepository;
    }

    @Override
    public final void run() {
        AuthRepository this$0 = this.repository;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getStore().clearSession();
    }
}
