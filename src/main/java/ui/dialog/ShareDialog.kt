/*
 * Offers share targets for a title and link passed as arguments, and reports on dismissal whether
 * the user stayed away long enough for the share to count. Tapping a target sets shouldCheckPause
 * and launches a send intent. onPause stamps the time, and onResume compares it with now, then
 * either dismisses or shows a failure toast. onDismiss then hands isLongPause to
 * onDismissCallback. Arguments missing from the Bundle read as empty strings.
 */
package ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.actiondialog.BaseBindingDialogFragment
import com.lorsania.app.R
import app.binding.ShareDialogBinding
import util.showToast

class ShareDialog : BaseBindingDialogFragment<ViewBinding>() {

    private var pausedTimeMillis = 0L
    var shouldCheckPause = false
    var isLongPause = false

    var onDismissCallback: (Boolean) -> Unit = NoopBooleanCallback
    private object NoopBooleanCallback : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
        }
    }

    private val dialogTitle: String by lazy { arguments?.getString("dialog_title").orEmpty() }
    val title: String by lazy { arguments?.getString("title").orEmpty() }
    val content: String by lazy { arguments?.getString("content").orEmpty() }
    val link: String by lazy { arguments?.getString("link").orEmpty() }
    private val imageUrl: String by lazy { arguments?.getString("image_url").orEmpty() }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // False when the dialog closes without a long pause, e.g. through the close button before
        // any share.
        onDismissCallback(isLongPause)
    }

    override fun onPause() {
        super.onPause()
        pausedTimeMillis = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        val now = System.currentTimeMillis()
        if (shouldCheckPause) {
            // Only more than one second counts: paused at 10 000 ms and resumed at 10 400 ms gives
            // 400, so the toast shows and the dialog stays; exactly 1 000 also fails. Once set,
            // shouldCheckPause stays true, so every later resume repeats this check.
            isLongPause = now - pausedTimeMillis > 1000 // ms
            if (isLongPause) {
                dismiss()
            } else {
                requireContext().showToast(getString(R.string.share_failure))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val metrics = requireContext().resources.displayMetrics
        dialog?.window?.setLayout(
            (metrics.widthPixels * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as ShareDialogBinding).shareTitle.text = dialogTitle
    }

    override fun initView() {
        (binding!! as ShareDialogBinding).tvFacebook.setOnClickListener {
            // Each target passes a package id, so the send intent resolves only to that app;
            // tvOther passes an empty id, so no package is set.
            doShareTo("com.facebook.katana")
        }
        (binding!! as ShareDialogBinding).tvInstagram.setOnClickListener {
            doShareTo("com.instagram.android")
        }
        (binding!! as ShareDialogBinding).tvMessenger.setOnClickListener {
            doShareTo("com.facebook.orca")
        }
        (binding!! as ShareDialogBinding).tvOther.setOnClickListener {
            doShareTo("")
        }
        (binding!! as ShareDialogBinding).close.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Sends the title, and the link on its own line when there is one, to [packageName]'s app, or
     * through the chooser to any app when it is empty. Coming back within a second counts as a
     * failed share (see onResume).
     */
    fun doShareTo(packageName: String) {
        shouldCheckPause = true
        val text = if (link.isBlank()) title else "$title\n$link"
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        if (packageName.isNotEmpty()) intent.setPackage(packageName)
        // The chooser wraps the intent in both cases, and leaving for it brings the onPause whose
        // timestamp the return check measures from.
        startActivity(Intent.createChooser(intent, getString(R.string.share)))
    }

    /**
     * Returns a ShareDialogBinding, which every cast of binding in this class depends on.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ShareDialogBinding.bind(
            inflater.inflate(R.layout.dialog_share, container, false)
        )
    }
}
