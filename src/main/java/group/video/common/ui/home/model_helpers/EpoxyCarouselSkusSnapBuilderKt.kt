/*
 * Runs the lambda on a fresh EpoxyCarouselSkusSnapBuilder, so child models declared inside it join
 * the carousel. It then adds the carousel to the receiving collector and returns it.
 */
@file:JvmName("EpoxyCarouselSkusSnapBuilderKt")

package group.video.common.ui.home.model_helpers

import app.home.models.CarouselSkusSnapModel
import com.airbnb.epoxy.ModelCollector

fun ModelCollector.carouselSKusSnapBuilder(builder: EpoxyCarouselSkusSnapBuilder.() -> Unit): CarouselSkusSnapModel {
		val epoxyCarouselBuilder = EpoxyCarouselSkusSnapBuilder()
		builder(epoxyCarouselBuilder)
		add(epoxyCarouselBuilder.carouselSkusSnapModel)
		return epoxyCarouselBuilder.carouselSkusSnapModel
}
