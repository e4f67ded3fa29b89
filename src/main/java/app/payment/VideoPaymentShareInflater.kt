/*
 * Lazily builds the video payment share block: invoke inflates payment_video_share with item as
 * the parent for layout params only, adds the view to item and returns its PrimeTitleBinding, so
 * each call adds another view.
 */
package app.payment

import android.content.Context
import android.view.LayoutInflater
import com.lorsania.app.R
import com.lorsania.app.fragments.video.payment.VideoPaymentShareItem
import app.binding.PrimeTitleBinding
import kotlin.jvm.internal.Lambda

class VideoPaymentShareInflater(
    private val context: Context,
    private val item: VideoPaymentShareItem
) :
    Lambda<PrimeTitleBinding>(0), () -> PrimeTitleBinding {
    override fun invoke(): PrimeTitleBinding {
        val primeTitleView = LayoutInflater
            .from(context)
            .inflate(R.layout.payment_video_share, item, false)
        item.addView(primeTitleView)
        return PrimeTitleBinding.bind(primeTitleView)

    }

}
