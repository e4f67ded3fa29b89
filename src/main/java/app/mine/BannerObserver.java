/*
 * Reacts to values from the mine screen's streams on behalf of a MineFragment. An int mode, fixed
 * at construction, chooses the branch. Modes 0 and 1 take a Unit and pass a nav action to
 * startWithLogin with the source "mine". Any other mode takes an ActOperationList and either
 * fills, shows and logs the recommend banner or hides it. All branches work through the owning
 * fragment, and the banner branch works through its MineBinding views.
 */
package app.mine;

import com.lorsania.app.R;

import app.actiondialog.BaseBindingFragment;
import app.binding.MineBinding;
import app.dispatch.BannerIndicatorListener;
import com.facebook.appevents.AppEventsLogger;
import android.view.View;
import androidx.core.os.BundleKt;
import app.model.ActOperation;
import app.model.ActOperationList;
import io.reactivex.functions.Consumer;
import analytics.EventLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import elritix.io.component.widget.BannerView;

public final class BannerObserver implements Consumer<Object> {
    /**
     * Set once by the constructor. The values 0 and 1 select the click branches, and every other
     * value selects the banner branch.
     */
    public final int mode;
    public final MineFragment owner;

    @Override
    public final void accept(Object t3) {
        switch (mode) {
            case 0:
                MineFragment mineFragment = this.owner;
                Unit unit = (Unit) t3;
                int i = MineFragment.DEFAULT_FLAG;
                // Kotlin null check on the captured fragment. It throws before any navigation
                // starts if owner is null.
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                mineFragment.startWithLogin(null, "mine", new NotificationNavAction(mineFragment));
                return;
            case 1:
                MineFragment mineFragment2 = this.owner;
                Unit unit2 = (Unit) t3;
                int i2 = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mineFragment2, "this$0");
                // Unlike mode 0, this branch hands startWithLogin the shared NoOpAction.INSTANCE
                // instead of an action built around the fragment.
                mineFragment2.startWithLogin(null, "mine", NoOpAction.INSTANCE);
                return;
            default:
                // The banner branch needs the owner as a BaseBindingFragment to reach getBinding,
                // so this cast throws ClassCastException if the MineFragment is not one.
                BaseBindingFragment baseBindingFragment = (BaseBindingFragment) this.owner;
                ActOperationList actOperationList = (ActOperationList) t3;
                int i3 = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(baseBindingFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(actOperationList, "it");
                // Both the reported total and the list must be non-empty. A total of 3 with a null
                // or empty list still falls through to hiding the banner.
                if (actOperationList.getTotal() > 0) {
                    Collection collection = actOperationList.getList();
                    if (collection != null && !collection.isEmpty()) {
                        ((MineBinding) baseBindingFragment.getBinding()).recommendBanner.adapter.placeholderColor = R.drawable.banner_placeholder;
                        ((MineBinding) baseBindingFragment.getBinding()).recommendBanner.adapter.errorColor = R.drawable.banner_placeholder;
                        BannerView bannerView = ((MineBinding) baseBindingFragment.getBinding()).recommendBanner;
                        Iterable operations = actOperationList.getList();
                        // The capacity is the list's size when getList returns a Collection, and
                        // 10 otherwise. Each ActOperation becomes one BannerItem, in the same
                        // order.
                        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(operations, 10));
                        for (ActOperation actOperation : (Iterable<ActOperation>) operations) {
                            list.add(new MineFragment.BannerItem(actOperation));
                        }
                        bannerView.setData(list);
                        // The indicator test uses total, not the list size. A total of 1 hides the
                        // indicators, while a total of 2 or more shows them.
                        if (actOperationList.getTotal() < 2) {
                            ((MineBinding) baseBindingFragment.getBinding()).recommendBanner.indicatorContainer.setVisibility(View.GONE);
                        } else {
                            ((MineBinding) baseBindingFragment.getBinding()).recommendBanner.indicatorContainer.setVisibility(View.VISIBLE);
                        }
                        ((MineBinding) baseBindingFragment.getBinding()).recommendBannerWrap.setVisibility(View.VISIBLE);
                        ((MineBinding) baseBindingFragment.getBinding()).recommendBanner.setVisibility(View.VISIBLE);
                        // Report every banner that is now shown
                        Iterator<ActOperation> iterator = actOperationList.getList().iterator();
                        // Each operation in the list logs one event_banner_show with position "19"
                        // and its id as text. For example, id 57 sends event_id "57".
                        while (iterator.hasNext()) {
                            String eventId = String.valueOf(iterator.next().getId());
                            Intrinsics.checkNotNullParameter(eventId, "eventId");
                            AppEventsLogger facebookEventLogger = EventLogger.mFbLogger;
                            // An unset mFbLogger throws here. By then the banner is already
                            // visible, but the indicator listener below has not been attached.
                            if (facebookEventLogger == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                                throw null;
                            }
                            facebookEventLogger.logEvent("event_banner_show",
                                    BundleKt.bundleOf(new Pair("position", "19"), new Pair("event_id", eventId)));
                        }
                        ((MineBinding) baseBindingFragment.getBinding()).recommendBanner.setOnIndicatorPositionChangedListener(new BannerIndicatorListener(baseBindingFragment, actOperationList, 13));
                        return;
                    }
                }
                ((MineBinding) baseBindingFragment.getBinding()).recommendBannerWrap.setVisibility(View.GONE);
                ((MineBinding) baseBindingFragment.getBinding()).recommendBanner.setVisibility(View.GONE);
                // This point is reached when total is 0 or less, or when the list is null or
                // empty. Both the wrapper and the banner are hidden so no empty slot stays on
                // screen.
                return;
        }
    }

    /**
     * Stores the owner and the branch selector. Both fields are final, so an instance serves one
     * branch for its whole lifetime.
     */
    public BannerObserver(MineFragment mineFragment, int i) {
        this.mode = i;
        this.owner = mineFragment;
    }
}
