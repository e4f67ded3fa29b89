/*
 * Two-button confirmation dialog whose texts and left-button background come from its arguments
 * Bundle. newInstance stores only the non-blank values. The lazy fields read them back on first
 * use and fall back to string resources when a key is missing. onStart sizes the window, and
 * initView copies the values into the binding and attaches the click listeners.
 */
package app.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.actiondialog.BaseBindingDialogFragment
import app.binding.DialogBinding
import app.callbacks2.ClickDispatcher
import app.clicks.ScreenClickListener
import com.lorsania.app.R

class CommonTwoButtonDialog : BaseBindingDialogFragment<DialogBinding>() {

    /**
     * A missing key yields the default: newInstance(title = "") stores no title, so this reads
     * R.string.tips; if context is null the default is null.
     */
    private val title: String? by lazy {
        arguments?.getString("dialog_title", context?.resources?.getString(R.string.tips))
    }
    private val content: String? by lazy {
        // Content falls back to an empty string, not to a resource.
        arguments?.getString("dialog_content", "")
    }

    private val leftText: String? by lazy {
        arguments?.getString("left_content", context?.resources?.getString(R.string.cancel))
    }
    private val rightText: String? by lazy {
        arguments?.getString("right_content", context?.resources?.getString(R.string.confirm))
    }
    private val leftBtnStyle: Int? by lazy {
        arguments?.getInt(
            "left_btn_style",
            R.drawable.bg_stroke_605c64_20
        )
    }
    /**
     * newInstance never stores left_text_color, so unless the arguments are set another way this
     * is 0, which initView treats as leaving the color unchanged.
     */
    private val leftTextColor: Int? by lazy {
        arguments?.getInt(
            "left_text_color",
            0
        )
    }

    var onLeftClick: (() -> Unit)? = null
    var onRightClick: (() -> Unit)? = null

    companion object Factory {
        fun newInstance(
            title: String? = "",
            content: String? = "",
            leftText: String? = "",
            rightText: String? = "",
            leftBtnStyle: Int = R.drawable.bg_stroke_605c64_20
        ): CommonTwoButtonDialog {
            // Values go into fragment arguments rather than fields, so they are kept when the
            // fragment is recreated.
            return CommonTwoButtonDialog().apply {
                arguments = Bundle().apply {
                    title?.let {
                        if (!it.isBlank()) {
                            putString("dialog_title", it)
                        }
                    }
                    content?.let {
                        if (!it.isBlank()) {
                            putString("dialog_content", it)
                        }
                    }
                    leftText?.let {
                        if (!it.isBlank()) {
                            putString("left_content", it)
                        }
                    }
                    rightText?.let {
                        if (!it.isBlank()) {
                            putString("right_content", it)
                        }
                    }

                    // The style is always stored, so leftBtnStyle reads the passed drawable, which
                    // defaults to the stroked background.
                    putInt("left_btn_style", leftBtnStyle)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullscreenLoadingDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources
        val screenWidth = displayMetrics.displayMetrics.widthPixels
        // Width is 83% of the screen width, e.g. 1080 px gives 896; the height wraps the content.
        dialog?.window?.setLayout(
            (screenWidth * 0.83f).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Assigning a null title or text shows empty text.
     */
    override fun initView() {
        binding.dialogTitle.text = title
        binding.dialogContent.text = content
        binding.dialogLeftBtn.text = leftText
        binding.dialogRightBtn.text = rightText
        leftBtnStyle?.let {
            binding.dialogLeftBtn.setBackgroundResource(it)
        }
        leftTextColor?.let {
            if (it != 0) {
                binding.dialogLeftBtn.setTextColor(it)
            }
        }
        binding.dialogLeftBtn.setOnClickListener(ClickDispatcher(this, 18))
        binding.dialogRightBtn.setOnClickListener(ScreenClickListener(this, 20))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogBinding {
        return DialogBinding.inflate(
            inflater,
            container,
            false
        )
    }
}
