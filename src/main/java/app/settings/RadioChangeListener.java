package app.settings;

import android.widget.RadioGroup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import extensions.ViewBindings;
import group.video.common.ui.settings.SettingsFragment;
import shared.Coroutines;

public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
  public final SettingsFragment fragment;

  public RadioChangeListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    SettingsFragment fragment = this.fragment;
    // Only the group is passed, so the coroutine reads the selection from it. One coroutine runs
    // in the fragment's scope for every change.
    Coroutines.launch(ViewBindings.scopeOf(fragment), null, 0, new EnvironmentSwitchCoroutine(group, fragment, null), 3);
    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
  }
}
