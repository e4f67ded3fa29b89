/*
 * Header view for a store recommendation. bindViews fills the name and subtitle from recommend,
 * then chooses between a countdown and a more link. recommend must be assigned before bindViews
 * runs, and the binding is inflated lazily through TitleItemViewFactory on first use.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.binding.StoreItemTitleChronometerBinding
import app.clicks.ScreenClickListener
import com.lorsania.app.R
import app.home.models.TitleItemViewFactory
import app.model.StoreRecommend

/**
 * Title Item of Store Recommend
 */
class TitleItem(context: Context) : FrameLayout(context, null, 0) {


    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    private val binding: StoreItemTitleChronometerBinding by lazy(TitleItemViewFactory(context, this))

    var listener: ((String) -> Unit)? = null
    lateinit var recommend: StoreRecommend


     fun bindViews() {
         // The hint stays hidden even though its text is set below.
         binding.hint.visibility = View.GONE
        binding.name.setText(recommend.name)
        binding.hint.setText(recommend.subtitle)

        //update time
        if (recommend.limitTime > 0) {
            // A positive limitTime hides the more link and starts the styled chronometer counting
            // from that value.
            binding.moreView.visibility = View.GONE
            binding.discountChronometer.visibility = View.VISIBLE
            binding.discountChronometer.setElapseTime(recommend.limitTime.toLong())
            binding.discountChronometer.timePattern = resources.getString(R.string.main_time_pattern)
            binding.discountChronometer.styled = true
            binding.discountChronometer.startTicking()
        } else {
            // The more link shows only when both actionName and action are non-empty.
            binding.moreView.setVisibility(if (recommend.actionName.isNotEmpty() && recommend.action.isNotEmpty()) View.VISIBLE else View.GONE)
            binding.more.setText(recommend.actionName)
            binding.discountChronometer.setVisibility(View.GONE)
        }

        //unless updating,show changing time
        if (binding.discountChronometer.visibility != View.VISIBLE) {
            // This block runs only when the limit branch did not show the chronometer, so with
            // limitTime 0 and discountTime 120 the chronometer shows the discount countdown
            // instead.
            val showDiscount = recommend.discountTime > 0
            binding.discountChronometer.visibility = if (showDiscount) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (showDiscount) {
                binding.discountChronometer.setElapseTime(recommend.discountTime.toLong())
                binding.discountChronometer.timePattern = resources.getString(R.string.main_limittime_pattern)
                binding.discountChronometer.startTicking()
            }
        }
        binding.moreView.setOnClickListener(ScreenClickListener(this, 14))
    }
}
