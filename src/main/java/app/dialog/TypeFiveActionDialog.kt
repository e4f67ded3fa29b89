/*
 * Shows an action detail as a full-width dialog pinned to the top of the screen, built from the
 * type-5 layout inflated at construction. bindData fills the title, description, button text and
 * cover, and reports the popup as shown. The setters only store values. onCreate, run on first
 * show, makes the status and navigation bars translucent and pads the content below the status
 * bar.
 */
package app.dialog

import action.ActionDetail
import analytics.SensorsAnalytics
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.UserActionDialogBinding
import com.lorsania.app.R
import imageloader.ImageLoader
import imageoptions.ImageOptions

class TypeFiveActionDialog(context: Context) : Dialog(context), Dialog2 {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    private var binding: UserActionDialogBinding
    @JvmField var actionListener: View.OnClickListener? = null
    @JvmField var confirmListener: View.OnClickListener? = null
    @JvmField var actionDetail: ActionDetail? = null
    @JvmField var page: String

    init {
        // Binding is created in init so bindData can fill the views before the dialog is shown and
        // created.
        binding =
            UserActionDialogBinding.bind(
                LayoutInflater.from(this.context)
                    .inflate(R.layout.dialog_user_action_type5, null, false)
            )
        page = ""
    }

    override fun setConfirmListener(listener: View.OnClickListener) {
        confirmListener = listener
    }

    override fun setActionListener(listener: View.OnClickListener) {
        this.actionListener = listener
    }

    override fun bindData(actionDetail: ActionDetail) {
        this.actionDetail = actionDetail
        binding.userActionTitle.text = actionDetail.title
        binding.userActionDesc.text = actionDetail.desc
        binding.dialogActionCheck.text = actionDetail.buttonText

        // The light grey colour serves both as the loading placeholder and as the fallback on
        // error.
        val request = ImageLoader.with(context).load(actionDetail.cover)
            .error(R.color.color_F2F2F2)
            .placeholder(R.color.color_F2F2F2)
            .apply(ImageOptions.defaultOptions())
        request.into(binding.userActionCover)
        // Reported when data is bound, not when the window actually appears.
        SensorsAnalytics.trackPopupShow(
            actionDetail.id.toString(),
            "2",
            actionDetail.sensorPosition,
            actionDetail.sensorChannel,
            actionDetail.sensorExtra
        )
    }

    override fun setPage(page: String) {
        this.page = page
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        window?.apply {
            // An empty ColorDrawable replaces the default dialog background, so the layout's own
            // background shows.
            setBackgroundDrawable(ColorDrawable())
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.TOP)
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
        }
        // With a translucent status bar the content draws underneath it, so the top padding is set
        // to the bar's height to keep the content below the bar.
        binding.rootFrame.setPadding(
            binding.rootFrame.paddingLeft,
            getStatusBarHeight(),
            binding.rootFrame.paddingRight,
            binding.rootFrame.paddingBottom
        )

        binding.dialogActionCancel.setOnClickListener { dismiss() }
        // Dismisses first and then notifies, so the listener runs with the dialog already closing.
        binding.dialogActionCheck.setOnClickListener {
            dismiss()
            actionListener?.onClick(it)
        }
}

    /**
     * Looks up the platform status_bar_height dimension; getIdentifier returns 0 when it is
     * absent, and the result then stays 0.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = Resources.getSystem().getDimensionPixelSize(resourceId)
        }
        return result
    }
}
