/*
 * Records a banner impression when an emission arrives, ignoring the emitted Long itself. accept
 * builds a "banner_show" analytics payload from the captured banner fields and sends it through
 * the shared SensorsDataAPI when one is set. It then updates the owning BannerViewModel's
 * bookkeeping, moving the banner id from its pending job to the set of already reported banners.
 */
package app.actiondialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import analytics.SensorsAnalytics;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class BannerShowConsumer implements Consumer {
    public final String bannerType;
    public final String bannerId;
    public final String bannerPosition;
    public final String eventId;
    public final String groupId;
    public final BannerViewModel owner;

    @Override
    public final void accept(Object obj) throws JSONException {
        String bannerType = this.bannerType;
        String bannerId = this.bannerId;
        String bannerPosition = this.bannerPosition;
        String eventId = this.eventId;
        String groupId = this.groupId;
        BannerViewModel owner = this.owner;
        Long l = (Long) obj;
        // Each captured value must be non-null; otherwise Intrinsics throws NullPointerException
        // before any event is built.
        Intrinsics.checkNotNullParameter(bannerType, "$bannerType");
        Intrinsics.checkNotNullParameter(bannerId, "$bannerId");
        Intrinsics.checkNotNullParameter(bannerPosition, "$bannerPosition");
        Intrinsics.checkNotNullParameter(eventId, "$eventId");
        Intrinsics.checkNotNullParameter(groupId, "$groupId");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        SensorsAnalytics sensorsAnalytics = SensorsAnalytics.INSTANCE;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("banner_type", bannerType);
        jSONObject.put("banner_id", bannerId);
        jSONObject.put("banner_position", bannerPosition);
        jSONObject.put("section", "51");
        jSONObject.put("event_id", eventId);
        jSONObject.put("group_id", groupId);
        SensorsDataAPI sensorsDataAPI = SensorsAnalytics.sensorsApi;
        // When the analytics API was never set, nothing is tracked, but the banner is still marked
        // below.
        if (sensorsDataAPI != null) {
            sensorsDataAPI.track("banner_show", jSONObject);
        }
        // This bookkeeping runs even when tracking was skipped, so the id is recorded as shown and
        // its pending job entry is dropped either way.
        owner.blockedBanners.add(bannerId);
        owner.bannerJobs.remove(bannerId);
    }

    public BannerShowConsumer(String bannerType, String bannerId, String bannerPosition, String eventId, String groupId, BannerViewModel owner) {
        this.bannerType = bannerType;
        this.bannerId = bannerId;
        this.bannerPosition = bannerPosition;
        this.eventId = eventId;
        this.groupId = groupId;
        this.owner = owner;
    }
}
