/*
 * Wraps a CarouselSkusSnapModel so a carousel and its child Epoxy models can be declared together.
 * As a ModelCollector it gathers the children, and as a CarouselSkusSnapModelBuilder it passes
 * carousel settings on. Children flow through add into a private list that is pushed onto the
 * wrapped model. Every other setter forwards to the model unchanged and returns the model's own
 * result instead of this builder. Callers read the finished model from carouselSkusSnapModel after
 * building.
 */
package group.video.common.ui.home.model_helpers

import androidx.recyclerview.widget.RecyclerView
import app.home.models.CarouselSkusSnapModel
import app.home.models.CarouselSkusSnapModelBuilder
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import group.video.common.ui.home.epoxy_models.CarouselSkusSnap

/**
 * A builder that collects models into a [CarouselSkusSnapModel].
 */
class EpoxyCarouselSkusSnapBuilder(
	internal val carouselSkusSnapModel: CarouselSkusSnapModel = CarouselSkusSnapModel()
) : ModelCollector,
	CarouselSkusSnapModelBuilder {

	/**
	 * Models added to this builder so far; the whole list is set on [carouselSkusSnapModel]
	 * after each addition.
	 */
	private val models: MutableList<EpoxyModel<*>> = mutableListOf()

	/**
	 * Adds [model] and updates the models of [carouselSkusSnapModel].
	 */
	override fun add(model: EpoxyModel<*>) {
		// The child is appended first, so the model is then given every child so far. For example,
		// after adding two models it holds both, in the order added.
		models.add(model)
		carouselSkusSnapModel.models(models)
	}

	/**
	 * The returned builder comes from carouselSkusSnapModel, not from this object, so calls
	 * chained onto the result go to the model directly. The setters below work the same way.
	 */
	override fun hasFixedSize(hasFixedSize: Boolean): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.hasFixedSize(hasFixedSize)
	}

	override fun initialPrefetchItemCount(initialPrefetchItemCount: Int): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.initialPrefetchItemCount(initialPrefetchItemCount)
	}

	override fun itemDecoration(itemDecoration: RecyclerView.ItemDecoration?): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.itemDecoration(itemDecoration)
	}

	override fun numViewsToShowOnScreen(numViewsToShowOnScreen: Float): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.numViewsToShowOnScreen(numViewsToShowOnScreen)
	}

	override fun onBind(listener: OnModelBoundListener<CarouselSkusSnapModel, CarouselSkusSnap>?): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.onBind(listener)
	}

	override fun onUnbind(listener: OnModelUnboundListener<CarouselSkusSnapModel, CarouselSkusSnap>?): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.onUnbind(listener)
	}

	override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<CarouselSkusSnapModel, CarouselSkusSnap>?): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.onVisibilityChanged(listener)
	}

	override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<CarouselSkusSnapModel, CarouselSkusSnap>?): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.onVisibilityStateChanged(listener)
	}

	override fun padding(padding: Carousel.Padding?): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.padding(padding)
	}

	override fun paddingDp(paddingDp: Int): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.paddingDp(paddingDp)
	}

	override fun paddingRes(paddingRes: Int): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.paddingRes(paddingRes)
	}

	override fun id(id: Long): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.id(id)
	}

	/**
	 * Both ids are passed through as given; how they combine into one id is up to
	 * carouselSkusSnapModel.
	 */
	override fun id(id1: Long, id2: Long): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.id(id1, id2)
	}

	override fun id(key1: CharSequence?): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.id(key1)
	}

	override fun id(key1: CharSequence?, key2: Long): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.id(key1, key2)
	}

	/**
	 * The spread operator passes otherKeys on as separate vararg arguments, keeping their order.
	 */
	override fun id(key1: CharSequence?, vararg otherKeys: CharSequence): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.id(key1, *otherKeys)
	}

	override fun id(vararg otherIds: Number): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.id(*otherIds)
	}

	/**
	 * Replaces the model's children without touching the private models list. A later add
	 * therefore pushes only the children added through it and overrides this call.
	 */
	override fun models(models: List<EpoxyModel<*>>): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.models(models)
	}

	override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): CarouselSkusSnapModelBuilder {
		return carouselSkusSnapModel.spanSizeOverride(spanSizeOverride)
	}
}
