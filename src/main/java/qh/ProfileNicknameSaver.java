package qh;

/**
 * apply maps each nickname to a save request. accept emits on completionSignal for any error it
 * receives.
 */
public final class ProfileNicknameSaver implements ki.f_2, ki.d_2 {
    public final ProfileViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ProfileViewModel this$0 = this.viewModel;
        Throwable it = (Throwable) obj;
        x3.a_2.l(this$0, "this$0");
        this$0.completionSignal.f(new Object());
    }

    @Override
    public final Object apply(Object obj) {
        ProfileViewModel this$0 = this.viewModel;
        String it = (String) obj;
        x3.a_2.l(this$0, "this$0");
        x3.a_2.l(it, "it");
        // A completed save reports Success, and a failed one is reported as a Failure through
        // ProfileAvatarSaver.accept.
        return this$0.repository.saveNickname(it).d(new ProfileStateRunnable(this$0)).e(new ProfileAvatarSaver(this$0)).f();
    }

    public ProfileNicknameSaver(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }
}
