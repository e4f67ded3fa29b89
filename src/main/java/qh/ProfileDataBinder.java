package qh;

import com.lorsania.app.R;

import group.video.common.ui.profile.ProfileFragment;

import imageloader.ImageLoader;

import app.model.User;

import app.actiondialog.BaseBindingFragment;

import app.binding.AccountCenterBinding;

/**
 * kind 0 binds a User into the header. Any other value starts building the signature pair and
 * hands it to ProfileSaveHandler kind 1.
 */
public final class ProfileDataBinder implements ki.d_2 {
    public final int kind;
    public final ProfileFragment fragment;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BaseBindingFragment this_run = this.fragment;
                User user = (User) obj;
                int i = ProfileFragment.DEFAULT_CODE;
                x3.a_2.l(this_run, "this$0");
                y3.a_2 viewBinding = this_run.binding;
                x3.a_2.i(viewBinding);
                ((AccountCenterBinding) viewBinding).userId.setText(String.valueOf(user.id));
                // The nickname goes into both hint and text. The edit menu later reads the hint
                // back as the old name to decide whether a save is needed.
                y3.a_2 viewBinding2 = this_run.binding;
                x3.a_2.i(viewBinding2);
                ((AccountCenterBinding) viewBinding2).nickName.setHint(user.nick);
                y3.a_2 viewBinding3 = this_run.binding;
                x3.a_2.i(viewBinding3);
                ((AccountCenterBinding) viewBinding3).nickName.setText(user.nick);
                com.bumptech.glide.l_2 request = ImageLoader.with(this_run).p(user.avatar)
                        .a(((m5.f_2) new m5.f_2().v(R.drawable.img_user).m(R.drawable.img_user).n()).k());
                y3.a_2 viewBinding4 = this_run.binding;
                x3.a_2.i(viewBinding4);
                request.P(((AccountCenterBinding) viewBinding4).accountCenterHeaderAvatar);
                return;
            default:
                ProfileFragment fragment = this.fragment;
                int i2 = ProfileFragment.DEFAULT_CODE;
                x3.a_2.l(fragment, "this$0");
                // Builds the request signature off the main thread, falling back to the install id on error
                ProfileTokenLoader tokenLoader = new ProfileTokenLoader(fragment);
                ui.a_2 signatureSource = new ui.a_2<>(tokenLoader);
                ProfileEditMenuListener fallback = new ProfileEditMenuListener(fragment);
                fi.q_2 signatureSingle = new ui.m_2<>(signatureSource, fallback, null).s(cj.a_2.c);
                ProfileSaveHandler saveHandler = new ProfileSaveHandler(fragment, 1);
                // saveHandler receives the (timestamp, hash) pair from either the advertising-id
                // path or the fallback.
                ii.c_2 disposable = new ui.d_2<>(signatureSingle, saveHandler).q();
                // The subscription joins the fragment's disposables, so it is disposed with them.
                fragment.disposables.b(disposable);
                return;
        }
    }

    public ProfileDataBinder(ProfileFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
