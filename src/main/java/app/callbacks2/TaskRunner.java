/*
 * Runs one of three small follow-up tasks as an RxJava Action, chosen by $r8$classId: 0 removes a
 * splash fragment from its parent manager, 1 emits an event from a profile view model, and any
 * other value clears a banner view model's refreshing flag.
 */
package app.callbacks2;

import androidx.fragment.app.FragmentManager;

import com.lorsania.app.fragments.SplashRecommendScreen;

import io.reactivex.functions.Action;
import profile.ProfileViewModel;

import accountsettings.BannerViewModel;

// One callback shared by several owners; $r8$classId picks the task and f$0 is its owner.
public final class TaskRunner implements Action {
    public final int $r8$classId;
    public final Object f$0;

    @Override
    public final void run() {
        if ($r8$classId != 0) {
            if ($r8$classId == 1) {
                ProfileViewModel profileViewModel = (ProfileViewModel) f$0;
                // A fresh Object is emitted on every run, so each call counts as a separate event
                // with no payload.
                profileViewModel.getEvents().onNext(new Object());
            } else {
                BannerViewModel bannerViewModel = (BannerViewModel) f$0;
                bannerViewModel.setRefreshing(false);
            }
        } else {
            SplashRecommendScreen splashScreen = (SplashRecommendScreen) f$0;
            FragmentManager parentFragmentManager = splashScreen.getParentFragmentManager();
            parentFragmentManager.beginTransaction().remove(splashScreen).commit();
        }
    }

    public TaskRunner(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }
}
