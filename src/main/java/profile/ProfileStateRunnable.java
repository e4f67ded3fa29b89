/*
 * Action that publishes the shared ProfileUpdateResult.Success instance on the view model's
 * adActionSubject; ProfileNicknameSaver runs it when downloadFile completes.
 */
package profile;

public final class ProfileStateRunnable implements io.reactivex.functions.Action {
    public final ProfileViewModel viewModel;

    @Override
    public final void run() {
        ProfileViewModel this$0 = this.viewModel;
        x3.a_2.l(this$0, "this$0");
        this$0.adActionSubject.onNext(ProfileUpdateResult.Success.INSTANCE);
    }

    public ProfileStateRunnable(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }
}
