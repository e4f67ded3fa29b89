package app.preview

import androidx.viewpager.widget.ViewPager
import android.widget.ImageView
import group.video.common.ui.feedback.preview.PreviewActivity

class PageIndicatorListener(@JvmField val activity: PreviewActivity) : ViewPager.OnPageChangeListener {
   override fun onPageScrollStateChanged(state: Int) {
   }

   /**
    * Only the dot at position gets selectedDot. Every child of the container must be an ImageView,
    * or the cast throws.
    */
   override fun onPageSelected(position: Int) {
      val count = activity.indicatorContainer.childCount
      if (count != 0) {
         for (idx in 0 until count) {
            val child = activity.indicatorContainer.getChildAt(idx) as ImageView
            child.setImageDrawable(if (idx == position) activity.selectedDot else activity.defaultDot)
         }
      }
   }

   override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
   }
}
