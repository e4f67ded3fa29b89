package qh;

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

import g6.HashUtils;

import group.video.common.ui.profile.ProfileFragment;

import java.util.Objects;

import dimens.Dimens;

import app.actiondialog.BaseBindingFragment;

import app.binding.AccountCenterBinding;

import t6.ListUtils;

/**
 * One object for three roles. accept launches LikeClickListener in the fragment's scope,
 * onMenuItemClick toggles nickname editing, and apply is the error fallback for signature
 * building.
 */
public final class ProfileEditMenuListener implements ki.d_2, Toolbar.OnMenuItemClickListener, ki.f_2 {
    public final ProfileFragment fragment;

    @Override
    public final void accept(Object obj) {
        ProfileFragment this_run = this.fragment;
        fj.m_2 it = (fj.m_2) obj;
        int i = ProfileFragment.DEFAULT_CODE;
        x3.a_2.l(this_run, "this$0");
        BaseBindingFragment.launchInScope$default(this_run, null, null, new LikeClickListener(this_run), 3, null);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ProfileFragment fragment = this.fragment;
        int i = ProfileFragment.DEFAULT_CODE;
        x3.a_2.l(fragment, "this$0");
        // The edit item's title is the mode flag. It is set to nickname_page_act on entering edit
        // mode and cleared on leaving, so both branches must keep setting it.
        if (menuItem.getItemId() == R.id.profile_edit) {
            CharSequence title = menuItem.getTitle();
            x3.a_2.k(title, "it.title");
            // A non-empty title means the nickname is currently being edited
            if (title.length() > 0) {
                y3.a_2 viewBinding = fragment.binding;
                x3.a_2.i(viewBinding);
                // The hint still holds the nickname last bound from the User, so it serves as the
                // old value.
                String oldNickname = ak.q_2.b0(((AccountCenterBinding) viewBinding).nickName.getHint().toString()).toString();
                y3.a_2 viewBinding2 = fragment.binding;
                x3.a_2.i(viewBinding2);
                String newNickname = ak.q_2.b0(((AccountCenterBinding) viewBinding2).nickName.getText().toString()).toString();
                // When ak.m_2.A rejects the new name, the method returns before any view is reset,
                // so edit mode stays on.
                if (ak.m_2.A(newNickname)) {
                    ListUtils.showToast(fragment.getContext(), fragment.getString(R.string.nickname_input_hint));
                    SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
                    return true;
                }
                // Disabling the field, zeroing its padding and dropping the container background
                // together give the read-only look; the else branch undoes each of these.
                y3.a_2 viewBinding3 = fragment.binding;
                x3.a_2.i(viewBinding3);
                ((AccountCenterBinding) viewBinding3).nickName.setEnabled(false);
                y3.a_2 viewBinding4 = fragment.binding;
                x3.a_2.i(viewBinding4);
                ((AccountCenterBinding) viewBinding4).nickName.setPadding(0, 0, 0, 0);
                y3.a_2 viewBinding5 = fragment.binding;
                x3.a_2.i(viewBinding5);
                ((AccountCenterBinding) viewBinding5).nickNameContainer.setBackground(null);
                y3.a_2 viewBinding6 = fragment.binding;
                x3.a_2.i(viewBinding6);
                ((AccountCenterBinding) viewBinding6).clearText.setVisibility(8);
                // The name is sent only when it differs from the hint. Saving an unchanged name
                // sends nothing but still leaves edit mode.
                if (!x3.a_2.g(oldNickname, newNickname)) {
                    ProfileViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    viewModel.nicknameSubject.f(newNickname);
                }
                y3.a_2 viewBinding7 = fragment.binding;
                x3.a_2.i(viewBinding7);
                ((AccountCenterBinding) viewBinding7).profileLoginout.setVisibility(0);
                menuItem.setIcon(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_profile_edit));
                // An empty title makes the next click take the else branch and enter edit mode.
                menuItem.setTitle("");
            } else {
                menuItem.setIcon(null);
                menuItem.setTitle(fragment.getString(R.string.nickname_page_act));
                y3.a_2 viewBinding8 = fragment.binding;
                x3.a_2.i(viewBinding8);
                ((AccountCenterBinding) viewBinding8).profileLoginout.setVisibility(8);
                y3.a_2 viewBinding9 = fragment.binding;
                x3.a_2.i(viewBinding9);
                ((AccountCenterBinding) viewBinding9).nickName.setEnabled(true);
                y3.a_2 viewBinding10 = fragment.binding;
                x3.a_2.i(viewBinding10);
                ((AccountCenterBinding) viewBinding10).nickName.setPadding(Dimens.dp(16), 0, Dimens.dp(10), 0);
                y3.a_2 viewBinding11 = fragment.binding;
                x3.a_2.i(viewBinding11);
                ((AccountCenterBinding) viewBinding11).nickNameContainer.setBackgroundResource(R.drawable.bg_profile_edit_mode);
                y3.a_2 viewBinding12 = fragment.binding;
                x3.a_2.i(viewBinding12);
                ((AccountCenterBinding) viewBinding12).clearText.setVisibility(0);
                y3.a_2 viewBinding13 = fragment.binding;
                x3.a_2.i(viewBinding13);
                EditText editText = ((AccountCenterBinding) viewBinding13).nickName;
                y3.a_2 viewBinding14 = fragment.binding;
                x3.a_2.i(viewBinding14);
                // The cursor goes to the end of the current name before focus is requested and the
                // keyboard is shown.
                editText.setSelection(((AccountCenterBinding) viewBinding14).nickName.length());
                y3.a_2 viewBinding15 = fragment.binding;
                x3.a_2.i(viewBinding15);
                ((AccountCenterBinding) viewBinding15).nickName.requestFocus();
                y3.a_2 viewBinding16 = fragment.binding;
                x3.a_2.i(viewBinding16);
                View view = ((AccountCenterBinding) viewBinding16).nickName;
                view.getWindowToken();
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                // If no InputMethodManager is returned, the keyboard is not shown, but edit mode
                // is already on.
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(view, 1);
                }
            }
        }
        // Tracking and returning true happen for every item, not only profile_edit.
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        return true;
    }

    @Override
    public final Object apply(Object obj) {
        // The throwable is not inspected, so any failure on the advertising-id path yields a pair
        // signed with the install id. The pair order (timestamp, hash) matches ProfileTokenLoader,
        // so the consumer reads the same fields.
        Fragment fragment = this.fragment;
        Throwable it = (Throwable) obj;
        int i = ProfileFragment.DEFAULT_CODE;
        x3.a_2.l(fragment, "this$0");
        x3.a_2.l(it, "it");
        // Signs the install id together with the current time
        String installId = InstallIdProvider.getInstallId(fragment.requireContext().getApplicationContext());
        long currentTimeMillis = System.currentTimeMillis();
        String hash = HashUtils.hash(installId + "YOUR_SIGNATURE_SALT" + currentTimeMillis);
        return new fj.g_2<>(Long.valueOf(currentTimeMillis), hash);
    }

    public ProfileEditMenuListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
