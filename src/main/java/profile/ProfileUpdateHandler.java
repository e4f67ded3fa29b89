/*
 * Consumer bound to a ProfileFragment with two behaviours chosen by kind. Kind 0 reacts to a
 * finished avatar upload: it shows a toast, reloads the header image from the File held in
 * avatarSubject, calls dismiss on the fragment's getCache() object and logs the avatar-update
 * event. Any other kind handles a ProfileUpdateResult: it navigates up after a Success and shows a
 * formatted error toast for a Failure.
 */
package profile;

import errors.ErrorMessageFormatter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.lorsania.app.R;

import com.facebook.appevents.AppEventsLogger;
import androidx.navigation.fragment.NavHostFragment;


import group.video.common.ui.profile.ProfileFragment;

import app.push.AnalyticsProvider;

import java.io.File;
import java.util.Objects;

import imageloader.ImageLoader;

import app.binding.AccountCenterBinding;

import utils.ListUtils;

import analytics.EventLogger;

public final class ProfileUpdateHandler implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ProfileFragment fragment;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ProfileFragment this_run = this.fragment;
                int i = ProfileFragment.DEFAULT_CODE;
                x3.a_2.l(this_run, "this$0");
                ListUtils.showToast(this_run.getContext(), this_run.getString(R.string.user_info_page_upload_complete));
                // The image is reloaded from avatarSubject's current value, because this branch
                // never reads the incoming item.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = ImageLoader.with(this_run).load((File) this_run.getViewModel().avatarSubject.getValue());
                androidx.viewbinding.ViewBinding viewBinding = this_run.getBinding();
                x3.a_2.i(viewBinding);
                request.into(((AccountCenterBinding) viewBinding).accountCenterHeaderAvatar);
                this_run.getCache().dismiss();
                // Both static loggers must be set before this runs. If either is null, execution
                // reaches throw null and a NullPointerException is raised, and the analytics call
                // only happens after the first event is logged.
                AppEventsLogger eventLogger = EventLogger.mFbLogger;
                if (eventLogger != null) {
                    eventLogger.logEvent("profile_update_avatar");
                    AnalyticsProvider analyticsProvider = EventLogger.mAnalytics;
                    if (analyticsProvider != null) {
                        analyticsProvider.profileUpdateAvatar();
                        return;
                    } else {
                        x3.a_2.F("mAnalytics");
                        throw null;
                    }
                } else {
                    x3.a_2.F("mFbLogger");
                    throw null;
                }
            default:
                Fragment fragment = this.fragment;
                ProfileUpdateResult it = (ProfileUpdateResult) obj;
                int i2 = ProfileFragment.DEFAULT_CODE;
                Objects.requireNonNull(fragment);
                // Results of any other subtype fall through without feedback.
                if (it instanceof ProfileUpdateResult.Success) {
                    ListUtils.showToast(fragment.getContext(), fragment.getString(R.string.nickname_updated));
                    // Success confirms the nickname change and leaves the screen by popping the
                    // navigation back stack.
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                } else if (it instanceof ProfileUpdateResult.Failure) {
                    Context context = fragment.requireContext();
                    x3.a_2.k(context, "requireContext()");
                    ProfileUpdateResult.Failure failure = (ProfileUpdateResult.Failure) it;
                    // ErrorMessageFormatter turns the Failure's raw code and description into the
                    // message, using the fragment's context.
                    ListUtils.showToast(fragment.getContext(), ErrorMessageFormatter.format(context, failure.code, failure.description));
                    return;
                } else {
                    return;
                }
        }
    }

    public ProfileUpdateHandler(ProfileFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }
}
