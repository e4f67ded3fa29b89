package app.preview

import androidx.viewpager.widget.ViewPager
import android.widget.ImageView
import group.video.common.ui.feedback.preview.PreviewActivity

class PageIndicatorListener(@JvmField val activity: PreviewActivity) : ViewPager.i_2 {
   override fun a(position: Int) {
   }

   /**
    * Only the dot at position gets mSelected. Every child of the container must be an ImageView,
    * or the cast throws.
    */
   override fun b(position: Int) {
      val count = activity.mIndicatorContainer.childCount
      if (count != 0) {
         for (idx in 0 until count) {
            val child = activity.mIndicatorContainer.getChildAt(idx) as ImageView
            child.setImageDrawable(if (idx == position) activity.mSelected else activity.mDefault)
         }
      }
   }

   override fun c(position: Int, positionOffset: Float) {
   }
}
