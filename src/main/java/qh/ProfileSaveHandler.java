package qh;

import group.video.common.ui.profile.ProfileFragment;

import java.util.Objects;

import app.directpayment.MultiActionListener;

import app.model.UserVipOwner;

/**
 * kind 0 ignores the UserVipOwner. Any other value expects the pair built by ProfileTokenLoader or
 * its fallback.
 */
public final class ProfileSaveHandler implements ki.d_2 {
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
                fj.g_2 pair = (fj.g_2) obj;
                int i2 = ProfileFragment.DEFAULT_CODE;
                x3.a_2.l(fragment2, "this$0");
                ProfileViewModel viewModel = fragment2.getViewModel();
                x3.a_2.k(pair, "it");
                Objects.requireNonNull(viewModel);
                // pair.r is the millisecond timestamp and pair.s the hash, in the order they were
                // paired. Swapping them breaks the casts.
                fi.q_2 request = viewModel.remoteSource.requestSignature(((Number) pair.r).longValue(), (String) pair.s).n(hi.a_2.b());
                MultiActionListener onSuccess = new MultiActionListener(viewModel, 4);
                ProfileResultHandler onError = new ProfileResultHandler(viewModel, 2);
                oi.f_2 observer = new oi.f_2<>(onSuccess, onError);
                request.a(observer);
                // The observer joins the view model's disposables, so the request follows the view
                // model's lifetime, not the fragment's.
                viewModel.disposables.b(observer);
                return;
        }
    }

    public ProfileSaveHandler(ProfileFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
