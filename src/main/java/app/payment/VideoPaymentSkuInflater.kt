/*
 * Lazily builds a video SKU row: invoke inflates video_item_google_play_sku with item as the
 * parent for layout params only, adds the view to item and returns its binding, so each call adds
 * another row.
 */
package app.payment

import android.content.Context
import android.view.LayoutInflater
import com.lorsania.app.R
import com.lorsania.app.fragments.video.payment.VideoPaymentSkuItem
import app.binding.SkuItemBinding
import kotlin.jvm.internal.Lambda

class VideoPaymentSkuInflater(
    private val context: Context,
    private val item: VideoPaymentSkuItem
) :
    Lambda<SkuItemBinding>(0), () -> SkuItemBinding {

    override fun invoke(): SkuItemBinding {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.video_item_google_play_sku, item, false)
        item.addView(view)
        return SkuItemBinding.bind(view)
    }


}
