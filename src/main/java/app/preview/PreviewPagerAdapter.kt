/*
 * Pages through urls and builds a new PreviewFragment for each position, passing that URL in its
 * arguments, so the page count is the array size.
 */
package app.preview

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class PreviewPagerAdapter(fm: FragmentManager, @JvmField val urls: Array<String>) :
   FragmentStatePagerAdapter(fm) {

   override fun getCount(): Int {
      return urls.size
   }

   override fun getItem(position: Int): Fragment =
      PreviewFragment().apply { arguments = bundleOf(PreviewFragment.PARAMS_URL to urls[position]) }
}
