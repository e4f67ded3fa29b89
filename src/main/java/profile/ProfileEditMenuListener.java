/*
 * Serves a ProfileFragment in three roles. As a toolbar listener it toggles the nickname field
 * between read-only and edit mode, using the menu item's title as the mode flag. On leaving edit
 * mode it pushes a changed, non-blank nickname into the view model's nicknameSubject. As an RxJava
 * Function it builds the fallback (timestamp, md5) signature from the install id when the
 * advertising-id loader fails. As a Consumer it launches a LikeClickListener coroutine in the
 * fragment's lifecycle scope for each Unit it receives.
 */
package profile;

import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorsania.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import fg.InstallIdProvider;

import app.util.FileUtils;

import group.video.common.ui.profile.ProfileFragment;

import java.util.Objects;

import dimens.Dimens;

import app.actiondialog.BaseBindingFragment;

import app.binding.AccountCenterBinding;

import utils.ListUtils;

public final class ProfileEditMenuListener implements io.reactivex.functions.Consumer, Toolbar.OnMenuItemClickListener, io.reactivex.functions.Function {
    public final ProfileFragment fragment;

    @Override
    public final void accept(Object obj) {
        ProfileFragment this_run = this.fragment;
        kotlin.Unit it = (kotlin.Unit) obj;
        int i = ProfileFragment.DEFAULT_CODE;
        x3.a_2.l(this_run, "this$0");
        // The coroutine belongs to the fragment's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed; DEFAULT start schedules it at once.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this_run), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new LikeClickListener(this_run));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ProfileFragment fragment = this.fragment;
        int i = ProfileFragment.DEFAULT_CODE;
        x3.a_2.l(fragment, "this$0");
        // Clicks on any other item skip both branches but are still tracked and reported as
        // handled.
        if (menuItem.getItemId() == R.id.profile_edit) {
            CharSequence title = menuItem.getTitle();
            x3.a_2.k(title, "it.title");
            // A non-empty title means the nickname is currently being edited
            if (title.length() > 0) {
                androidx.viewbinding.ViewBinding viewBinding = fragment.getBinding();
                x3.a_2.i(viewBinding);
                // The hint holds the last bound nickname, and both sides are trimmed, so ' abc '
                // and 'abc' count as the same name.
                String oldNickname = kotlin.text.StringsKt.trim((CharSequence) ((AccountCenterBinding) viewBinding).nickName.getHint().toString()).toString();
                androidx.viewbinding.ViewBinding viewBinding2 = fragment.getBinding();
                x3.a_2.i(viewBinding2);
                String newNickname = kotlin.text.StringsKt.trim((CharSequence) ((AccountCenterBinding) viewBinding2).nickName.getText().toString()).toString();
                // A blank entry keeps edit mode open: the field stays enabled and the title stays
                // set, so the next click tries the save again.
                if (kotlin.text.StringsKt.isBlank(newNickname)) {
                    ListUtils.showToast(fragment.getContext(), fragment.getString(R.string.nickname_input_hint));
                    SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
                    return true;
                }
                // Leaving edit mode locks the field and removes the padding, background and clear
                // button that the else branch adds.
                androidx.viewbinding.ViewBinding viewBinding3 = fragment.getBinding();
                x3.a_2.i(viewBinding3);
                ((AccountCenterBinding) viewBinding3).nickName.setEnabled(false);
                androidx.viewbinding.ViewBinding viewBinding4 = fragment.getBinding();
                x3.a_2.i(viewBinding4);
                ((AccountCenterBinding) viewBinding4).nickName.setPadding(0, 0, 0, 0);
                androidx.viewbinding.ViewBinding viewBinding5 = fragment.getBinding();
                x3.a_2.i(viewBinding5);
                ((AccountCenterBinding) viewBinding5).nickNameContainer.setBackground(null);
                androidx.viewbinding.ViewBinding viewBinding6 = fragment.getBinding();
                x3.a_2.i(viewBinding6);
                ((AccountCenterBinding) viewBinding6).clearText.setVisibility(8);
                // Only a real change is published, so saving an unchanged name sends nothing to
                // nicknameSubject.
                if (!x3.a_2.g(oldNickname, newNickname)) {
                    ProfileViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    viewModel.nicknameSubject.onNext(newNickname);
                }
                androidx.viewbinding.ViewBinding viewBinding7 = fragment.getBinding();
                x3.a_2.i(viewBinding7);
                ((AccountCenterBinding) viewBinding7).profileLoginout.setVisibility(0);
                // Clearing the title is what marks read-only mode for the next click, and the edit
                // icon returns in its place.
                menuItem.setIcon(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_profile_edit));
                menuItem.setTitle("");
            } else {
                // Entering edit mode replaces the icon with the nickname_page_act title, which is
                // the mode flag checked above, and hides the logout row while editing.
                menuItem.setIcon(null);
                menuItem.setTitle(fragment.getString(R.string.nickname_page_act));
                androidx.viewbinding.ViewBinding viewBinding8 = fragment.getBinding();
                x3.a_2.i(viewBinding8);
                ((AccountCenterBinding) viewBinding8).profileLoginout.setVisibility(8);
                androidx.viewbinding.ViewBinding viewBinding9 = fragment.getBinding();
                x3.a_2.i(viewBinding9);
                ((AccountCenterBinding) viewBinding9).nickName.setEnabled(true);
                // Edit mode adds 16dp start and 10dp end padding inside the bg_profile_edit_mode
                // background and shows the clear button.
                androidx.viewbinding.ViewBinding viewBinding10 = fragment.getBinding();
                x3.a_2.i(viewBinding10);
                ((AccountCenterBinding) viewBinding10).nickName.setPadding(Dimens.dp(16), 0, Dimens.dp(10), 0);
                androidx.viewbinding.ViewBinding viewBinding11 = fragment.getBinding();
                x3.a_2.i(viewBinding11);
                ((AccountCenterBinding) viewBinding11).nickNameContainer.setBackgroundResource(R.drawable.bg_profile_edit_mode);
                androidx.viewbinding.ViewBinding viewBinding12 = fragment.getBinding();
                x3.a_2.i(viewBinding12);
                ((AccountCenterBinding) viewBinding12).clearText.setVisibility(0);
                androidx.viewbinding.ViewBinding viewBinding13 = fragment.getBinding();
                x3.a_2.i(viewBinding13);
                EditText editText = ((AccountCenterBinding) viewBinding13).nickName;
                androidx.viewbinding.ViewBinding viewBinding14 = fragment.getBinding();
                x3.a_2.i(viewBinding14);
                // The cursor is placed after the last character, for example at index 5 for a
                // 5-character name, before focus and the keyboard are requested.
                editText.setSelection(((AccountCenterBinding) viewBinding14).nickName.length());
                androidx.viewbinding.ViewBinding viewBinding15 = fragment.getBinding();
                x3.a_2.i(viewBinding15);
                ((AccountCenterBinding) viewBinding15).nickName.requestFocus();
                androidx.viewbinding.ViewBinding viewBinding16 = fragment.getBinding();
                x3.a_2.i(viewBinding16);
                View view = ((AccountCenterBinding) viewBinding16).nickName;
                view.getWindowToken();
                // Flag 1 asks for an implicit show; if no input service is returned, the keyboard
                // simply stays hidden.
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(view, 1);
                }
            }
        }
        // Both exits of this method track the click and consume it by returning true.
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        return true;
    }

    @Override
    public final Object apply(Object obj) {
        Fragment fragment = this.fragment;
        Throwable it = (Throwable) obj;
        int i = ProfileFragment.DEFAULT_CODE;
        x3.a_2.l(fragment, "this$0");
        x3.a_2.l(it, "it");
        // Signs the install id together with the current time
        String installId = InstallIdProvider.getInstallId(fragment.requireContext().getApplicationContext());
        long currentTimeMillis = System.currentTimeMillis();
        // The hash input is the id, then the salt, then the same millisecond value that is
        // returned first, matching the layout used by ProfileTokenLoader.
        String hash = FileUtils.INSTANCE.md5(installId + "YOUR_SIGNATURE_SALT" + currentTimeMillis);
        // The pair order is (timestamp, hash), which ProfileSaveHandler casts as Number and String
        // respectively.
        return new kotlin.Pair<>(Long.valueOf(currentTimeMillis), hash);
    }

    public ProfileEditMenuListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
