package qh;

/**
 * Runs when the nickname save completes and reports Success on resultSubject.
 */
public final class ProfileStateRunnable implements ki.a_2 {
    public final ProfileViewModel viewModel;

    @Override
    public final void run() {
        ProfileViewModel this$0 = this.viewModel;
        x3.a_2.l(this$0, "this$0");
        this$0.resultSubject.f(ProfileUpdateResult.Success.INSTANCE);
    }

    public ProfileStateRunnable(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }
}
