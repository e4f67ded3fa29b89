/*
 * Routes ProfileViewModel stream results into its subjects, with kind choosing the target: a user
 * list, a mapped Failure, or a bare error signal. ProfileAvatarSaver.apply wires kind 1 to upload
 * errors, and ProfileSaveHandler wires kind 2 to verifyCode errors. The two error branches
 * therefore differ in whether the cause reaches observers.
 */
package profile;

import mappers.ModelMappers;

import java.util.List;

import com.elritix.common.exception.ErrorModel;

/**
 * kind 0 forwards a list, and kind 1 turns a throwable into a Failure with its code and
 * description. Any other value only emits on errorSignal and drops the throwable.
 */
public final class ProfileResultHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ProfileViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ProfileViewModel this$0 = this.viewModel;
                List list = (List) obj;
                x3.a_2.l(this$0, "this$0");
                this$0.userListSubject.onNext(list);
                return;
            case 1:
                ProfileViewModel this$02 = this.viewModel;
                Throwable th = (Throwable) obj;
                x3.a_2.l(this$02, "this$0");
                x3.a_2.k(th, "throwable");
                ErrorModel cls = ModelMappers.errorModel(th);
                this$02.adActionSubject.onNext(new ProfileUpdateResult.Failure(cls.getCode(), cls.getDesc()));
                return;
            default:
                ProfileViewModel this$03 = this.viewModel;
                Throwable th2 = (Throwable) obj;
                x3.a_2.l(this$03, "this$0");
                // A fresh Object is emitted each time, so observers learn only that a failure
                // happened. Every kind other than 0 or 1 lands here.
                this$03.errorSignal.onNext(new Object());
                return;
        }
    }

    public ProfileResultHandler(ProfileViewModel profileViewModel, int i) {
        this.kind = i;
        this.viewModel = profileViewModel;
    }
}
