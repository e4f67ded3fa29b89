/*
 * Reports a book item impression when an emission arrives, ignoring the emitted Long. It passes
 * the ItemSensorData fields and the page to SensorsAnalytics.trackItemShow, then records the book
 * id in the owning BannerViewModel's sentSensors and drops it from sensorJobs.
 */
package app.actiondialog;

import analytics.SensorsAnalytics;
import app.home.ItemSensorData;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class BookTrackingConsumer implements Consumer {
    public final ItemSensorData sensorData;
    public final String page;
    public final BannerViewModel owner;
    public final String bookId;

    @Override
    public final void accept(Object obj) {
        ItemSensorData sensorData = this.sensorData;
        String page = this.page;
        BannerViewModel owner = this.owner;
        String bookId = this.bookId;
        Long l = (Long) obj;
        Intrinsics.checkNotNullParameter(sensorData, "$sensorData");
        Intrinsics.checkNotNullParameter(page, "$page");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(bookId, "$bookId");
        // The tracker gets the sensor data's own book id, while the separately captured bookId
        // keys the view model sets below.
        SensorsAnalytics.trackItemShow(
                sensorData.getRecommendId(),
                page,
                sensorData.getRankingType(),
                sensorData.getBookId(),
                sensorData.getRankId(),
                sensorData.getRankingScope(),
                sensorData.getIndexInGroup(),
                sensorData.getIndexInPage()
        );
        // Tracking comes first, so an exception from trackItemShow leaves the id unrecorded and
        // its job still in sensorJobs.
        owner.sentSensors.add(bookId);
        owner.sensorJobs.remove(bookId);
    }

    public BookTrackingConsumer(ItemSensorData sensorData, String page, BannerViewModel owner, String bookId) {
        this.sensorData = sensorData;
        this.page = page;
        this.owner = owner;
        this.bookId = bookId;
    }
}
