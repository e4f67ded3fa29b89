package imaging

import com.bumptech.glide.request.RequestOptions

/** Request options shared by the library and history cover images. */
object ImageOptions {
    @JvmStatic
    fun create(): RequestOptions = RequestOptions().centerCrop()
}
