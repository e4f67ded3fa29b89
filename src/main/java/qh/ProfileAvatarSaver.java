package qh;

import androidx.compose.ui.platform.a0_2;

import java.io.File;

import app.error.CodedException;

import app.callbacks2.TaskRunner;

/**
 * accept turns a throwable into a Failure with its code and description. apply uploads the given
 * file, with success going to TaskRunner kind 1 and errors to ProfileResultHandler kind 1.
 */
public final class ProfileAvatarSaver implements ki.f_2, ki.d_2 {
    public final ProfileViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ProfileViewModel this$0 = this.viewModel;
        Throwable throwable = (Throwable) obj;
        x3.a_2.l(this$0, "this$0");
        x3.a_2.k(throwable, "throwable");
        CodedException cls = a0_2.J(throwable);
        this$0.resultSubject.f(new ProfileUpdateResult.Failure(cls.code, cls.description));
    }

    @Override
    public final Object apply(Object obj) {
        ProfileViewModel this$0 = this.viewModel;
        File it = (File) obj;
        x3.a_2.l(this$0, "this$0");
        x3.a_2.l(it, "it");
        return this$0.repository.uploadAvatar(it).d(new TaskRunner(this$0, 1)).e(new ProfileResultHandler(this$0, 1)).f();
    }

    public ProfileAvatarSaver(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }
}
