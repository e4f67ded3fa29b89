/*
 * Declares the chained setters for a carousel row that does not snap: its child models, sizing,
 * padding, id, grid span, and bind, unbind and visibility callbacks, each returning the builder
 * for the next call.
 */
package app.home.models;

import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import group.video.common.ui.home.epoxy_models.CarouselNoSnap;
import java.util.List;

/** Fluent setters of CarouselNoSnapModel, as Epoxy's processor declares them for a carousel. */
public interface CarouselNoSnapModelBuilder {
    CarouselNoSnapModelBuilder hasFixedSize(boolean hasFixedSize);
    CarouselNoSnapModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);
    CarouselNoSnapModelBuilder itemDecoration(RecyclerView.ItemDecoration itemDecoration);
    /**
     * Epoxy's Carousel sizes each child so this many fit across its width, so a fraction such as
     * 2.5 shows two children and half of a third.
     */
    CarouselNoSnapModelBuilder numViewsToShowOnScreen(float numViewsToShowOnScreen);
    CarouselNoSnapModelBuilder onBind(OnModelBoundListener<CarouselNoSnapModel, CarouselNoSnap> listener);
    CarouselNoSnapModelBuilder onUnbind(OnModelUnboundListener<CarouselNoSnapModel, CarouselNoSnap> listener);
    CarouselNoSnapModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CarouselNoSnapModel, CarouselNoSnap> listener);
    CarouselNoSnapModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselNoSnapModel, CarouselNoSnap> listener);
    /**
     * padding, paddingDp and paddingRes are alternatives: setting one clears the other two, so the
     * last call wins.
     */
    CarouselNoSnapModelBuilder padding(Carousel.Padding padding);
    CarouselNoSnapModelBuilder paddingDp(int paddingDp);
    CarouselNoSnapModelBuilder paddingRes(int paddingRes);
    /**
     * Every id overload folds its keys or numbers into the single long id that Epoxy uses to diff
     * models between builds.
     */
    CarouselNoSnapModelBuilder id(long id);
    CarouselNoSnapModelBuilder id(long id1, long id2);
    CarouselNoSnapModelBuilder id(CharSequence key);
    CarouselNoSnapModelBuilder id(CharSequence key, long id);
    CarouselNoSnapModelBuilder id(CharSequence key, CharSequence... otherKeys);
    CarouselNoSnapModelBuilder id(Number... ids);
    /**
     * The child models are required, and the carousel binds them into its own nested list.
     */
    CarouselNoSnapModelBuilder models(List<? extends EpoxyModel<?>> models);
    CarouselNoSnapModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
