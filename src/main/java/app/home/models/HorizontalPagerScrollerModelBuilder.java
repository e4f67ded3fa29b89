/*
 * Declares three chained setters for a horizontal pager: a raw list of child models, the carousel
 * padding, and an id setter that takes no key.
 */
package app.home.models;

import com.airbnb.epoxy.Carousel.Padding;
import java.util.List;

/** Fluent setters of HorizontalPagerScrollerModel, as Epoxy's processor declares them. */
public interface HorizontalPagerScrollerModelBuilder {
    HorizontalPagerScrollerModelBuilder setModels(List list);
    HorizontalPagerScrollerModelBuilder setPadding(Padding padding);
    HorizontalPagerScrollerModelBuilder setDefaultId();
}
