/*
 * Lets a carousel and its child Epoxy models be declared together by acting both as a
 * ModelCollector for the children and as a CarouselNoSnapModelBuilder for the carousel's settings.
 * Each child passed to add goes into a private list, and that list is pushed onto the wrapped
 * CarouselNoSnapModel after every addition. Every other setter forwards to the wrapped model and
 * returns the model's own result instead of this builder. Callers read the finished model from
 * carouselNoSnapModel once building is done.
 */
package group.video.common.ui.home.model_helpers

import androidx.recyclerview.widget.RecyclerView
import app.home.models.CarouselNoSnapModel
import app.home.models.CarouselNoSnapModelBuilder
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import group.video.common.ui.home.epoxy_models.CarouselNoSnap

/**
 * A builder that collects models into a [CarouselNoSnapModel].
 */
class EpoxyCarouselNoSnapBuilder(
	internal val carouselNoSnapModel: CarouselNoSnapModel = CarouselNoSnapModel()
) : ModelCollector,
	CarouselNoSnapModelBuilder {

	/**
	 * Holds the children collected by add, in call order. The wrapped model is handed this same
	 * list object every time, never a new one.
	 */
	private val models: MutableList<EpoxyModel<*>> = mutableListOf()

	override fun add(model: EpoxyModel<*>) {
		// The child is appended before models is called, so the model always receives the full
		// list. For example, after three adds it holds all three children, not just the last.
		models.add(model)
		carouselNoSnapModel.models(models)
	}

	/**
	 * Returns the builder that carouselNoSnapModel.hasFixedSize gives back, not this object, so
	 * calls chained onto the result go to the model directly. The setters below follow the same
	 * pattern.
	 */
	override fun hasFixedSize(hasFixedSize: Boolean): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.hasFixedSize(hasFixedSize)
	}

	override fun initialPrefetchItemCount(initialPrefetchItemCount: Int): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.initialPrefetchItemCount(initialPrefetchItemCount)
	}

	override fun itemDecoration(itemDecoration: RecyclerView.ItemDecoration?): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.itemDecoration(itemDecoration)
	}

	override fun numViewsToShowOnScreen(numViewsToShowOnScreen: Float): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.numViewsToShowOnScreen(numViewsToShowOnScreen)
	}

	override fun onBind(listener: OnModelBoundListener<CarouselNoSnapModel, CarouselNoSnap>?): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.onBind(listener)
	}

	override fun onUnbind(listener: OnModelUnboundListener<CarouselNoSnapModel, CarouselNoSnap>?): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.onUnbind(listener)
	}

	override fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<CarouselNoSnapModel, CarouselNoSnap>?): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.onVisibilityChanged(listener)
	}

	override fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<CarouselNoSnapModel, CarouselNoSnap>?): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.onVisibilityStateChanged(listener)
	}

	override fun padding(padding: Carousel.Padding?): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.padding(padding)
	}

	override fun paddingDp(paddingDp: Int): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.paddingDp(paddingDp)
	}

	override fun paddingRes(paddingRes: Int): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.paddingRes(paddingRes)
	}

	override fun id(id: Long): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.id(id)
	}

	override fun id(id1: Long, id2: Long): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.id(id1, id2)
	}

	override fun id(key1: CharSequence?): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.id(key1)
	}

	override fun id(key1: CharSequence?, key2: Long): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.id(key1, key2)
	}

	/**
	 * The spread operator passes otherKeys on as separate vararg arguments instead of as one
	 * array.
	 */
	override fun id(key1: CharSequence?, vararg otherKeys: CharSequence): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.id(key1, *otherKeys)
	}

	override fun id(vararg otherIds: Number): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.id(*otherIds)
	}

	/**
	 * Sets the model's children directly and leaves the private models list untouched. A later add
	 * therefore pushes only the children added through it and replaces what was set here.
	 */
	override fun models(models: List<EpoxyModel<*>>): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.models(models)
	}

	override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): CarouselNoSnapModelBuilder {
		return carouselNoSnapModel.spanSizeOverride(spanSizeOverride)
	}
}
