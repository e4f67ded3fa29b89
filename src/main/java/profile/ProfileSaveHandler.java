/*
 * Consumer bound to a ProfileFragment that branches on kind. Kind 0 receives a UserVipOwner and
 * does nothing further with it. Any other kind takes the (timestamp, hash) pair built by
 * ProfileTokenLoader or its fallback and calls remoteSource.verifyCode with it. The result arrives
 * on the main thread and goes to MultiActionListener kind 4 on success or ProfileResultHandler
 * kind 2 on error.
 */
package profile;

import group.video.common.ui.profile.ProfileFragment;

import java.util.Objects;

import app.directpayment.MultiActionListener;

import app.model.UserVipOwner;

public final class ProfileSaveHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ProfileFragment fragment;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ProfileFragment fragment = this.fragment;
                UserVipOwner it = (UserVipOwner) obj;
                int i = ProfileFragment.DEFAULT_CODE;
                x3.a_2.l(fragment, "this$0");
                x3.a_2.k(it, "it");
                return;
            default:
                ProfileFragment fragment2 = this.fragment;
                kotlin.Pair pair = (kotlin.Pair) obj;
                int i2 = ProfileFragment.DEFAULT_CODE;
                x3.a_2.l(fragment2, "this$0");
                ProfileViewModel viewModel = fragment2.getViewModel();
                x3.a_2.k(pair, "it");
                Objects.requireNonNull(viewModel);
                // first is the millisecond timestamp and second the hash, in the order they were
                // paired. Swapping them breaks the casts.
                io.reactivex.Single request = viewModel.remoteSource.verifyCode(((Number) pair.getFirst()).longValue(), (String) pair.getSecond()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                MultiActionListener onSuccess = new MultiActionListener(viewModel, 4);
                ProfileResultHandler onError = new ProfileResultHandler(viewModel, 2);
                // The subscription is kept in the view model's disposables, not in the fragment's.
                io.reactivex.disposables.Disposable observer = request.subscribe(onSuccess, onError);
                viewModel.disposables.add(observer);
                return;
        }
    }

    public ProfileSaveHandler(ProfileFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
