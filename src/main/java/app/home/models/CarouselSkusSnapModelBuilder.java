/*
 * Declares the same carousel setters as the non-snapping builder. Here they are typed so that the
 * bind, unbind and visibility listeners receive a CarouselSkusSnap view together with its
 * CarouselSkusSnapModel, and every call returns the builder.
 */
package app.home.models;

import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import group.video.common.ui.home.epoxy_models.CarouselSkusSnap;
import java.util.List;

/** Fluent setters of CarouselSkusSnapModel, as Epoxy's processor declares them for a carousel. */
public interface CarouselSkusSnapModelBuilder {
    CarouselSkusSnapModelBuilder hasFixedSize(boolean hasFixedSize);
    /**
     * Sets how many children the nested list's layout manager prefetches as the carousel nears the
     * screen, so its first items are ready before they show.
     */
    CarouselSkusSnapModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);
    CarouselSkusSnapModelBuilder itemDecoration(RecyclerView.ItemDecoration itemDecoration);
    CarouselSkusSnapModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);
    CarouselSkusSnapModelBuilder onBind(OnModelBoundListener<CarouselSkusSnapModel, CarouselSkusSnap> listener);
    CarouselSkusSnapModelBuilder onUnbind(OnModelUnboundListener<CarouselSkusSnapModel, CarouselSkusSnap> listener);
    CarouselSkusSnapModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CarouselSkusSnapModel, CarouselSkusSnap> listener);
    /**
     * The state listener receives one of Epoxy's VisibilityState ints, while onVisibilityChanged
     * receives the visible percentages and pixel sizes of the view.
     */
    CarouselSkusSnapModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselSkusSnapModel, CarouselSkusSnap> listener);
    CarouselSkusSnapModelBuilder padding(Carousel.Padding padding);
    CarouselSkusSnapModelBuilder paddingDp(int paddingDp);
    CarouselSkusSnapModelBuilder paddingRes(int paddingRes);
    CarouselSkusSnapModelBuilder id(long id);
    CarouselSkusSnapModelBuilder id(long id1, long id2);
    CarouselSkusSnapModelBuilder id(CharSequence key);
    CarouselSkusSnapModelBuilder id(CharSequence key, long id);
    CarouselSkusSnapModelBuilder id(CharSequence key, CharSequence... otherKeys);
    CarouselSkusSnapModelBuilder id(Number... ids);
    CarouselSkusSnapModelBuilder models(List<? extends EpoxyModel<?>> models);
    /**
     * In a grid, the callback returns how many spans the carousel takes, for example the total
     * span count for a full-width row.
     */
    CarouselSkusSnapModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
