package app.settings;

import android.view.View;
import com.lorsania.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import androidx.navigation.NavOptionsBuilderKt;
import group.video.common.ui.settings.SettingsFragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Click listener whose action is chosen by id: 0 navigates up from the settings screen and any
 * other id opens the account settings screen with AnimNavOptions. Both branches report the click
 * to the analytics tracker after navigating.
 */
public final class SettingsClickListener implements View.OnClickListener {
  public final int id;
  public final SettingsFragment fragment;

  public SettingsClickListener(SettingsFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.id) {
      case 0:
        // Pops the back stack by one destination from the fragment's nearest navigation
        // controller.
        NavHostFragment.findNavController(this.fragment).navigateUp();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      default:
        NavHostFragment.findNavController(this.fragment).navigate(R.id.accountSettingFragment, null, NavOptionsBuilderKt.navOptions(AnimNavOptions.INSTANCE));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }
  }
}
