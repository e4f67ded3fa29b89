/*
 * Builds a form for sending or replying to feedback: a type picker, a text input and up to four
 * attached images. onCreate copies the reply flag, target id and type from the navigation
 * arguments, and onViewCreated wires the toolbar, the grids and the callbacks. Clicks and events
 * are routed through dispatcher objects given this fragment and a numeric id. Images come from a
 * gallery pick with request code 1. onActivityResult places the result around the adapter's add
 * tile, and updateImageCount refreshes the "n/4" label. A denied storage permission opens a dialog
 * that either asks again or sends the user to the app's settings page.
 */
package group.video.common.ui.feedback.submit

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.actiondialog.BaseBindingFragment
import app.callbacks2.MultiCallback as CallbackConsumer
import app.callbacks2.CallbackDispatcher
import app.ui.epoxy.ClickHandler
import ui.textevent.TextViewTextChangeObservable
import app.binding.FeedBackBinding
import ui.dialog.NormalDialog
import feedback.FeedbackImageClickListener
import feedback.FeedbackItemClickListener
import feedback.FeedbackViewModel
import feedback.SubmitFeedBackFragmentArgs
import functions.TextChangeFunctions
import handlers.TextChangeHandlers
import app.content2.CallbackDispatcher as TextChangeDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import loading.LoadingDialog
import app.clicks.ScreenClickListener
import utils.ListUtils.showToast
import com.lorsania.app.R

class SubmitFeedBackFragment : BaseBindingFragment<FeedBackBinding>() {

    companion object {
        const val REQUEST_NONE = 0
    }
    /**
     * Created on first access and scoped to this fragment through a factory, so the same view
     * model survives for the fragment's lifetime.
     */
    val feedbackViewModel: FeedbackViewModel by lazy {
        ViewModelProvider(this, FeedbackViewModel.Factory()).get(FeedbackViewModel::class.java)
    }
    val imgAdapter: SubmitFeedBackImgAdapter by lazy {
        SubmitFeedBackImgAdapter()
    }
    /** The form CallbackDispatcher's image-remove click calls. */
    fun imgAdapter() = imgAdapter
    val labelAdapter: SubmitFeedBackLableAdapter by lazy {
        SubmitFeedBackLableAdapter()
    }
    /**
     * navArgs reads the fragment arguments lazily; the first read happens in onCreate.
     */
    val argsHolder by navArgs<SubmitFeedBackFragmentArgs>()
    /**
     * This stays null until onViewCreated creates it.
     */
    var loadingDialog: LoadingDialog? = null
    var feedBackType: Int = 1
    var isReply = false
    var replyTarget = 0
    /**
     * storagePermissions is the fixed array passed to requestPermissions, while permissionsNeeded
     * is a list that hasAllPermissions shrinks.
     */
    var storagePermissions: Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    var permissionsNeeded = arrayListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isReply = argsHolder.reply
        replyTarget = argsHolder.feedId
        feedBackType = argsHolder.feedType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each event is delivered on the main thread, first to the item click listener and then to
        // the callback consumer. The subscription is kept in the base class's disposables.
        val disposable = feedbackViewModel.events.observeOn(AndroidSchedulers.mainThread())
            .doOnNext(FeedbackItemClickListener(this))
            .subscribe(CallbackConsumer(this, 28))
        disposables.add(disposable)

        binding.toolbar.apply {
            title = getString(if (isReply) R.string.feed_back_reply_title else R.string.feed_back_title)
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener(ScreenClickListener(this@SubmitFeedBackFragment, 11))
        }

        val typeTitle = getString(R.string.feed_back_type_title)
        val spannableString = SpannableStringBuilder(typeTitle)
        val color = Color.parseColor("#D0021B")
        // Colours only the last character of the type title; for "Type*" the span covers index 4
        // to 5. An empty title would give a start of -1 and make setSpan throw.
        spannableString.setSpan(ForegroundColorSpan(color), typeTitle.length - 1, typeTitle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.typeTitle.text = spannableString

        loadingDialog = LoadingDialog(requireContext())
        loadingDialog?.message = getString(R.string.feed_back_img_uploading)

        // Four columns match the four-image limit, so a full set fills one row.
        binding.imgGrid.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.imgGrid.adapter = imgAdapter
        binding.imgGrid.addOnItemTouchListener(FeedbackImageClickListener(this))
        imgAdapter.setOnItemChildClickListener(CallbackDispatcher(this, 17))

        binding.submit.setOnClickListener(ClickHandler(this, 7))

        binding.typeGridGroup.adapter = labelAdapter

        // The adapter's selectedPosition starts at 0, so the first label shows as selected.
        labelAdapter.setNewData(resources.getStringArray(R.array.use_feed_items).toList())
        labelAdapter.setOnItemClickListener(FeedbackItemClickListener(this))

        TextViewTextChangeObservable(binding.editInput)
            .doOnNext(TextChangeDispatcher(this, 28))
            .map(TextChangeFunctions.MAPPER)
            .doOnNext(TextChangeHandlers.HANDLER)
            .subscribe()

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeedBackBinding {
        return FeedBackBinding.bind(inflater.inflate(R.layout.feed_back_frag,container,false))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any result that is not OK, including a cancelled pick, shows the error toast, whatever
        // the request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1 -> {
                    try {
                        intent?.data?.let { uri ->

                            if (imgAdapter.data.contains(imgAdapter.addPlaceholder)) {
                                if (imgAdapter.itemCount >= 4) {
                                    imgAdapter.remove(imgAdapter.itemCount - 1)
                                    imgAdapter.addData(SubmitFeedBackImgAdapter.ImgItem(uri))
                                } else {
                                    imgAdapter.addData(imgAdapter.itemCount - 1, SubmitFeedBackImgAdapter.ImgItem(uri))
                                }
                            } else {
                                imgAdapter.addData(imgAdapter.itemCount - 1, SubmitFeedBackImgAdapter.ImgItem(uri))
                            }

                            updateImageCount()
                        }

                    } catch (ignore: Exception) {
                        showToast(context, getString(R.string.dialog_error_choice_picture))
                    }
                }
                else -> {
                }
            }
        } else {
            showToast(context, getString(R.string.dialog_error_choice_picture))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only code 1, the storage request, is handled. An empty grantResults leaves hasAllAllow
        // true, which opens the gallery.
        if (requestCode == 1) {
            var hasAllAllow = true
            for (gra in grantResults) {
                if (gra != PERMISSION_GRANTED) {
                    hasAllAllow = false
                    break
                }
            }
            if (hasAllAllow) {
                openGallery()
            } else {
                showPermissionDialog()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Granted permissions are removed from permissionsNeeded for good, so a true result stays true
     * for this instance even if a permission is revoked later.
     */
    fun hasAllPermissions(): Boolean {
        val needAddList = ArrayList<String>()
        for (permission in permissionsNeeded) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) == PERMISSION_GRANTED) {
                needAddList.add(permission)
            }
        }
        permissionsNeeded.removeAll(needAddList)
        return permissionsNeeded.isEmpty()
    }

    fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // Code 1 is the case onActivityResult handles for the picked image.
        startActivityForResult(intent, 1)
    }

    private fun showPermissionDialog() {
        val title = getString(R.string.dialog_title_permission)
        val desc = getString(R.string.dialog_text_upload_permission)
        val negative = getString(R.string.cancel)
        val positive = getString(R.string.dialog_button_grant_permission)

        NormalDialog().apply {
            arguments = Bundle().apply {
                putString("dia_title", title)
                putString("dia_desc", desc)
                putString("dia_negative", negative)
                putString("dia_positive", positive)
            }
            // When permissions already count as granted, this asks again, and the result comes
            // back through onRequestPermissionsResult. Otherwise it opens this app's details page
            // in system settings.
            onConfirmAction = {
                if (hasAllPermissions()) {
                    this@SubmitFeedBackFragment.requestPermissions(storagePermissions, 1)
                } else {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse(String.format("package:%s", this@SubmitFeedBackFragment.requireActivity().packageName))
                    this@SubmitFeedBackFragment.startActivity(intent)
                }
            }
            // The child fragment manager ties the dialog to this fragment rather than to the
            // activity.
            show(this@SubmitFeedBackFragment.childFragmentManager, "request_permissions_dialog")
        }
    }

    fun updateImageCount() {
        // Only ImgItem entries are counted, so the add tile is left out; [img, img, Add] shows
        // "2/4".
        val finalCount = imgAdapter.data.filterIsInstance<SubmitFeedBackImgAdapter.ImgItem>().size
        if (finalCount > 0) {
            binding.imgGridCount.text = "$finalCount/4"
        } else {
            binding.imgGridCount.text = "0/4"
        }
    }
}
