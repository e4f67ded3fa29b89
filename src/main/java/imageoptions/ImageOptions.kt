/*
 * Each call builds a fresh RequestOptions, so one caller's extra settings do not leak into other
 * requests. defaults and create are aliases of defaultOptions, and crossFade is an alias of
 * defaultTransition.
 */
package imageoptions

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/** Glide options shared by the cover images of the feed rows, popups, library and history. */
object ImageOptions {
    @JvmStatic
    fun defaultOptions(): RequestOptions = RequestOptions().centerCrop()

    @JvmStatic
    fun defaults(): RequestOptions = defaultOptions()

    @JvmStatic
    fun create(): RequestOptions = defaultOptions()

    /**
     * Uses Glide's default cross-fade duration.
     */
    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()

    @JvmStatic
    fun crossFade(): DrawableTransitionOptions = defaultTransition()
}
