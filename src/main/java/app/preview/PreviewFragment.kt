/*
 * Shows one image in a photo view, with its URL taken from the fragment arguments under
 * PARAMS_URL. onAttach reads the URL and onViewCreated later loads it with ImageLoader. Without
 * arguments, mUrl is never set and onViewCreated throws.
 */
package app.preview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.actiondialog.BaseBindingFragment
import app.binding.PhotoViewBinding
import imageloader.ImageLoader

class PreviewFragment : BaseBindingFragment<PhotoViewBinding>() {
   lateinit var mUrl: String

   override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PhotoViewBinding {
      return PhotoViewBinding.inflate(inflater, container, false)
   }

   override fun onAttach(context: Context) {
      super.onAttach(context)
      val arguments = this.arguments
      if (arguments != null) {
         // A missing key gives an empty string instead of null.
         mUrl = arguments.getString(PARAMS_URL, "")
      }
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      (binding!! as PhotoViewBinding).photoView.setScaleType(ImageView.ScaleType.CENTER)
      (binding!! as PhotoViewBinding).photoView.setOnLongClickListener { true }
      ImageLoader.with(requireContext()).load(mUrl).dontAnimate().into((binding!! as PhotoViewBinding).photoView)
   }

   companion object {
      const val PARAMS_URL: String = "url"
   }
}
