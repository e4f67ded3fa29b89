package app.settings;

import android.widget.RadioGroup;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import androidx.lifecycle.LifecycleOwnerKt;
import group.video.common.ui.settings.SettingsFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * On a radio selection change, starts EnvironmentSwitchCoroutine in the fragment's lifecycle scope
 * and then reports the change to the analytics tracker.
 */
public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
  public final SettingsFragment fragment;

  public RadioChangeListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    SettingsFragment fragment = this.fragment;
    // The lifecycle scope cancels the coroutine when the fragment's lifecycle is destroyed; the
    // coroutine gets the group and fragment, not checkedId.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new EnvironmentSwitchCoroutine(group, fragment, null));
    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
  }
}
