/*
 * Consumer bound to a ProfileFragment whose behaviour is chosen by kind: 0 fills the account
 * header from a User, and any other value starts the signed verification request. That request
 * runs ProfileTokenLoader on the io scheduler, and on error substitutes the install-id signature
 * built by ProfileEditMenuListener. The resulting (timestamp, hash) pair goes to
 * ProfileSaveHandler kind 1, which calls verifyCode on the view model.
 */
package profile;

import com.lorsania.app.R;

import group.video.common.ui.profile.ProfileFragment;

import imageloader.ImageLoader;

import app.model.User;

import app.actiondialog.BaseBindingFragment;

import app.binding.AccountCenterBinding;

public final class ProfileDataBinder implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept: 0 binds user data, and every other value runs the signature
     * request.
     */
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
                androidx.viewbinding.ViewBinding viewBinding = this_run.getBinding();
                x3.a_2.i(viewBinding);
                ((AccountCenterBinding) viewBinding).userId.setText(String.valueOf(user.getId()));
                // The nickname is written as both hint and text. The edit menu later compares the
                // trimmed hint against the edited text to decide whether the name changed.
                androidx.viewbinding.ViewBinding viewBinding2 = this_run.getBinding();
                x3.a_2.i(viewBinding2);
                ((AccountCenterBinding) viewBinding2).nickName.setHint(user.getNick());
                androidx.viewbinding.ViewBinding viewBinding3 = this_run.getBinding();
                x3.a_2.i(viewBinding3);
                ((AccountCenterBinding) viewBinding3).nickName.setText(user.getNick());
                // The same img_user drawable serves as placeholder and as error image, and
                // circleCrop applied after centerCrop shows the avatar as a circle.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = ImageLoader.with(this_run).load(user.getAvatar())
                        .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.img_user).error(R.drawable.img_user).centerCrop().circleCrop());
                androidx.viewbinding.ViewBinding viewBinding4 = this_run.getBinding();
                x3.a_2.i(viewBinding4);
                request.into(((AccountCenterBinding) viewBinding4).accountCenterHeaderAvatar);
                return;
            default:
                ProfileFragment fragment = this.fragment;
                int i2 = ProfileFragment.DEFAULT_CODE;
                x3.a_2.l(fragment, "this$0");
                // Builds the request signature off the main thread, falling back to the install id on error
                ProfileTokenLoader tokenLoader = new ProfileTokenLoader(fragment);
                io.reactivex.Single signatureSource = io.reactivex.Single.create(tokenLoader);
                ProfileEditMenuListener fallback = new ProfileEditMenuListener(fragment);
                io.reactivex.Single signatureSingle = signatureSource.onErrorReturn(fallback).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                ProfileSaveHandler saveHandler = new ProfileSaveHandler(fragment, 1);
                // The Disposable joins the fragment's set, so clearing that set cancels a request
                // still in flight. onErrorReturn has already replaced failures of the loader with
                // the fallback pair.
                io.reactivex.disposables.Disposable disposable = signatureSingle.doOnSuccess(saveHandler).subscribe();
                fragment.getDisposables().add(disposable);
                return;
        }
    }

    public ProfileDataBinder(ProfileFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
