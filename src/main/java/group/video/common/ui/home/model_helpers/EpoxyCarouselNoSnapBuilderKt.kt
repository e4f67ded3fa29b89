/*
 * Runs the lambda on a fresh EpoxyCarouselNoSnapBuilder, so child models added inside it join the
 * carousel. It then adds that carousel to the receiving collector and returns it.
 */
@file:JvmName("EpoxyCarouselNoSnapBuilderKt")

package group.video.common.ui.home.model_helpers

import app.home.models.CarouselNoSnapModel
import com.airbnb.epoxy.ModelCollector

fun ModelCollector.carouselNoSnapBuilder(builder: EpoxyCarouselNoSnapBuilder.() -> Unit): CarouselNoSnapModel {
	val epoxyCarouselNoSnapBuilder = EpoxyCarouselNoSnapBuilder()
	builder(epoxyCarouselNoSnapBuilder)
	add(epoxyCarouselNoSnapBuilder.carouselNoSnapModel)
	return epoxyCarouselNoSnapBuilder.carouselNoSnapModel
}
