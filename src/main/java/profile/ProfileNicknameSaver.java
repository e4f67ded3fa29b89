/*
 * Pairs a ProfileViewModel with two RxJava callbacks. apply maps each String to the repository's
 * downloadFile Completable, which reports Success through ProfileStateRunnable and Failure through
 * ProfileAvatarSaver, then completes instead of erroring. accept reacts to any Throwable by
 * emitting a fresh Object on tokenSubject.
 */
package profile;

public final class ProfileNicknameSaver implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final ProfileViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ProfileViewModel this$0 = this.viewModel;
        Throwable it = (Throwable) obj;
        x3.a_2.l(this$0, "this$0");
        // The Throwable is never inspected, and each call emits a new Object.
        this$0.tokenSubject.onNext(new Object());
    }

    @Override
    public final Object apply(Object obj) {
        ProfileViewModel this$0 = this.viewModel;
        String it = (String) obj;
        x3.a_2.l(this$0, "this$0");
        x3.a_2.l(it, "it");
        return this$0.repository.downloadFile(it).doOnComplete(new ProfileStateRunnable(this$0)).doOnError(new ProfileAvatarSaver(this$0)).onErrorComplete();
    }

    public ProfileNicknameSaver(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }
}
