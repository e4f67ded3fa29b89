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


     /**
      * The recommend property must be set first. The hint is always hidden, even though its text
      * is filled in.
      */
     fun bindViews() {
         binding.hint.visibility = View.GONE
        binding.name.setText(recommend.name)
        binding.hint.setText(recommend.subtitle)

        //update time
        if (recommend.limitTime > 0) {
            binding.storeItemTitleMoreView.visibility = View.GONE
            binding.storeItemTitleDiscountChronometer.visibility = View.VISIBLE
            binding.storeItemTitleDiscountChronometer.setElapseTime(recommend.limitTime)
            binding.storeItemTitleDiscountChronometer.setTimePattern(resources.getString(R.string.main_time_pattern))
            binding.storeItemTitleDiscountChronometer.isStyled = true
            binding.storeItemTitleDiscountChronometer.start()
        } else {
            // The "more" view appears only when both the action name and the action are non-empty.
            binding.storeItemTitleMoreView.setVisibility(if (recommend.actionName.isNotEmpty() && recommend.action.isNotEmpty()) View.VISIBLE else View.GONE)
            binding.more.setText(recommend.actionName)
            binding.storeItemTitleDiscountChronometer.setVisibility(View.GONE)
        }

        //unless updating,show changing time
        if (binding.storeItemTitleDiscountChronometer.visibility != View.VISIBLE) {
            val showDiscount = recommend.discountTime > 0
            binding.storeItemTitleDiscountChronometer.visibility = if (showDiscount) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (showDiscount) {
                binding.storeItemTitleDiscountChronometer.setElapseTime(recommend.discountTime)
                binding.storeItemTitleDiscountChronometer.setTimePattern(resources.getString(R.string.main_limittime_pattern))
                binding.storeItemTitleDiscountChronometer.start()
            }
        }
        // The click listener is set on every bind, whether or not the view is visible.
        binding.storeItemTitleMoreView.setOnClickListener(ScreenClickListener(this, 14))
    }
}
