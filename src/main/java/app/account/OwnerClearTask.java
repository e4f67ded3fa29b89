package app.account;

import x3.Intrinsics;
import ki.Task;

/**
 * Clears the auth repository's store when run. It takes no arguments and returns nothing.
 */
public final class OwnerClearTask implements Task {
    public final AuthRepository repository;

    public OwnerClearTask(AuthRepository authRepository) {
        this.repository = authRepository;
    }

    @Override
    public final void run() {
        AuthRepository this$0 = this.repository;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.store.clear();
    }
}
