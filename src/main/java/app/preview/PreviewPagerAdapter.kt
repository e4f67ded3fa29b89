package app.preview

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.f0_2

class PreviewPagerAdapter(fm: FragmentManager, @JvmField val urls: Array<String>) :
   f0_2(fm) {

   /**
    * The count is urls.size, so an empty array gives zero.
    */
   override fun c(): Int {
      return urls.size
   }
}
