/*
 * Wires a ProfileViewModel into two RxJava callbacks for its upload stream. apply maps each File
 * to the repository's uploadFile Completable and attaches completion and error side effects. It
 * then swallows the error, so the outer stream keeps running after a failed upload. accept turns a
 * Throwable into a ProfileUpdateResult.Failure with the mapped error code and description, and
 * publishes it on adActionSubject.
 */
package profile;

import mappers.ModelMappers;

import java.io.File;

import com.elritix.common.exception.ErrorModel;

import app.callbacks2.TaskRunner;

public final class ProfileAvatarSaver implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    public final ProfileViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        ProfileViewModel this$0 = this.viewModel;
        Throwable throwable = (Throwable) obj;
        x3.a_2.l(this$0, "this$0");
        x3.a_2.k(throwable, "throwable");
        ErrorModel cls = ModelMappers.errorModel(throwable);
        this$0.adActionSubject.onNext(new ProfileUpdateResult.Failure(cls.getCode(), cls.getDesc()));
    }

    @Override
    public final Object apply(Object obj) {
        ProfileViewModel this$0 = this.viewModel;
        File it = (File) obj;
        x3.a_2.l(this$0, "this$0");
        x3.a_2.l(it, "it");
        // onErrorComplete comes after doOnError, so the error handler still sees the failure
        // before it becomes a normal completion.
        return this$0.repository.uploadFile(it).doOnComplete(new TaskRunner(this$0, 1)).doOnError(new ProfileResultHandler(this$0, 1)).onErrorComplete();
    }

    public ProfileAvatarSaver(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }
}
