/*
 * Fills the share sheet from its arguments and wires its buttons. Only the Facebook and close
 * buttons stay visible, and both clicks go to ClickHandler instances over this fragment, told
 * apart by the code each one is given.
 */
package app.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actiondialog.BaseBindingDialogFragment
import app.binding.ShareDialogBinding
import app.callbacks2.ClickHandler
import com.lorsania.app.R
import loading.LoadingDialog

/**
 * Share to Facebook: the link when there is one, else the image at [imageUrl] (loaded first, with
 * [loadingDialog] up meanwhile; see [ShareImageListener]).
 */
class ShareFragment : BaseBindingDialogFragment<ShareDialogBinding>() {
    /**
     * These are getters, not stored values. Each read goes back to arguments and yields null when
     * no bundle was set or the key is absent.
     */
    val title: String? get() = arguments?.getString("title")
    val link: String? get() = arguments?.getString("link")
    val imageUrl: String? get() = arguments?.getString("image_url")

    /**
     * Created on first use, which requires the fragment to be attached because requireContext
     * throws otherwise. ShareImageListener dismisses it on both load outcomes.
     */
    val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShareDialogBinding =
        ShareDialogBinding.bind(inflater.inflate(R.layout.dialog_share, container, false))

    /**
     * title may be null, which leaves the title view empty.
     */
    override fun initView() {
        binding.shareTitle.text = title
        // The share sheet's layout: this fragment shares to Facebook only.
        listOf(binding.tvInstagram, binding.tvMessenger, binding.tvOther).forEach { it.visibility = View.GONE }
        binding.tvFacebook.setOnClickListener(ClickHandler(this, 22))
        binding.close.setOnClickListener(ClickHandler(this, 19))
    }
}
