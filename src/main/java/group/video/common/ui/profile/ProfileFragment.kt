/*
 * Lets the user view and edit a profile. It wires toolbar and row clicks to handler objects,
 * observes the ProfileViewModel's subjects on the main thread, and reloads the user on every
 * resume. Changing the avatar runs as a chain: a storage permission result leads to pickImage, the
 * picked image's path goes to startCrop, and the UCrop output comes back through onActivityResult
 * into viewModel.avatarSubject. Subscriptions made in onViewCreated go to the fragment's
 * disposables, while the user-loading task started in onResume goes to the view model's
 * disposables.
 */
package group.video.common.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import locator.AppLocale
import app.actiondialog.BaseBindingFragment
import app.binding.AccountCenterBinding
import app.callbacks2.ClickHandler as ActionClickListener
import app.callbacks2.ClickDispatcher
import app.clicks.ScreenClickListener
import com.lorsania.app.R
import com.yalantis.ucrop.UCrop
import ui.dialog.NormalDialog
import app.share.UriPathResolver
import app.ui.epoxy.ClickHandler
import imageloader.ImageLoader
import com.bumptech.glide.request.RequestOptions as ImageOptions
import app.listeners.TrackingClickListener
import loading.LoadingDialog
import profile.LoadUserTask
import profile.ProfileActionHandler
import profile.ProfileDataBinder
import profile.ProfileEditMenuListener
import profile.ProfileSaveHandler
import profile.ProfileTokenLoader
import profile.ProfileUpdateHandler
import profile.ProfileViewModel
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import rxutil.valueOf
import utils.ListUtils
import app.ui.clicks.ViewClickObservable
import java.io.File
import java.util.ArrayList

class ProfileFragment : BaseBindingFragment<AccountCenterBinding>() {
  /**
   * Created on first access from ProfileViewModel.Factory and scoped to this fragment through
   * ViewModelProvider, so it outlives configuration changes.
   */
  val viewModel by lazy {
    ViewModelProvider(this, ProfileViewModel.Factory()).get(ProfileViewModel::class.java)
  }
  /** The name ClickDispatcher's log-out click reads the view model under. */
  val profileViewModel: ProfileViewModel get() = viewModel
  /**
   * Built lazily because requireContext() only works once the fragment is attached.
   */
  val cache by lazy { LoadingDialog(requireContext()) }
  lateinit var permissionsToRequest: Array<String>
  /**
   * Storage permissions not yet known to be granted. The shown code only removes entries from this
   * list, in hasAllPermissions, so it never grows again.
   */
  @JvmField
  var requiredPermissions: ArrayList<String> = arrayListOf(*
    arrayOf(
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
  )

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only RESULT_OK and UCrop.RESULT_ERROR are handled, so a cancelled pick or crop falls through
    // and does nothing.
    when (resultCode) {
      Activity.RESULT_OK -> {
        when (requestCode) {
          REQUEST_CODE_PICK_IMG -> {
            try {
              val picUri: Uri? = data?.data
              // Any exception while resolving the picked Uri to a file path shows the avatar error
              // toast. An empty path skips cropping without any message.
              val filePath = UriPathResolver.getPath(requireContext(), picUri)
              if (!TextUtils.isEmpty(filePath)) {
                startCrop(filePath)
              }
            } catch (e: Exception) {
              ListUtils.showToast(context, getString(R.string.user_info_page_text_avatar_error))
            }
          }
          // 69 is the request code UCrop.start uses for its crop screen, so the crop result
          // arrives in this branch.
          REQUEST_CODE_CROP_IMG -> {
            data?.let {
              UCrop.getOutput(it)?.path?.let { path ->
                val avatarFile = File(path)
                // The cropped file reaches the view model only through avatarSubject, and this
                // fragment keeps no reference to it.
                viewModel.avatarSubject.onNext(avatarFile)
                cache.setCancelable(true)
              }
            }
          }
        }
      }
      UCrop.RESULT_ERROR -> {
        ListUtils.showToast(context, getString(R.string.user_info_page_text_avatar_error))
      }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    when (requestCode) {
      REQUEST_READ_STORAGE_PERMISSION_CODE -> {
        // All permissions must be granted. An empty grantResults also counts as granted, because
        // all() on an empty array returns true.
        val gotPermission = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (gotPermission) {
          pickImage()
        } else {
          val permissionTitle = getString(R.string.dialog_title_permission)
          val permissionDesc = getString(R.string.dialog_text_upload_permission)
          val cancelTip = getString(R.string.cancel)
          val confirmTip = getString(R.string.dialog_button_grant_permission)
          val permissionDialog = NormalDialog()
          permissionDialog.arguments = Bundle().apply {
            putString("dia_title", permissionTitle)
            putString("dia_desc", permissionDesc)
            putString("dia_negative", cancelTip)
            putString("dia_positive", confirmTip)
          }
          // On confirm, the permissions are requested again when hasAllPermissions returns true.
          // Otherwise the user is sent to this app's system details page in Settings.
          permissionDialog.onConfirmAction = {
            if (hasAllPermissions()) {
              requestPermissions(
                permissionsToRequest,
                REQUEST_READ_STORAGE_PERMISSION_CODE
              )
            } else {
              val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
              val uri = Uri.parse(String.format("package:%s", requireActivity().packageName))
              intent.data = uri
              startActivity(intent)
            }
          }
          permissionDialog.show(
            childFragmentManager,
            "request_permissions_dialog"
          )
        }
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onResume() {
    super.onResume()
    val model = viewModel
    // Runs on every resume, not just once, so the user data is reloaded each time the screen
    // returns. The task's disposable is tracked by the view model.
    model.disposables.add(LoadUserTask(model).invoke())
    // When the user id is 0, the nickname and id text are cleared and the default avatar is shown,
    // so no earlier user's details remain on screen.
    if (AppLocale.userId() == 0) {
      binding.nickName.setText("")
      ImageLoader.with(this)
        .asDrawable()
        .load(R.drawable.img_user)
        .apply(
          ImageOptions().placeholder(R.drawable.img_user)
            .error(R.drawable.img_user)
            .centerCrop()
            .circleCrop()
        )
        .into(binding.accountCenterHeaderAvatar)
      binding.userId.text = ""
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Back navigation and the edit menu each go to a handler object that receives this fragment
    // and a numeric code.
    binding.toolbar.apply {
      setTitle(R.string.profile_title)
      setNavigationOnClickListener(ScreenClickListener(this@ProfileFragment, 19))
      inflateMenu(R.menu.profile_menu)
      setOnMenuItemClickListener(ProfileEditMenuListener(this@ProfileFragment))
    }
    binding.topHeader.setOnClickListener(ClickHandler(this, 17))
    binding.clReadingPreference.setOnClickListener(TrackingClickListener.readingClickListener)
    binding.clearText.setOnClickListener(
      ActionClickListener(
        this, 18
      )
    )
    binding.profileLoginout.setOnClickListener(
      ClickDispatcher(
        this,
        17
      )
    )

    // Each block below observes one view-model subject on the main thread, so its handler can
    // update views. The subscription is added to the fragment's disposables.
    val userSubject = viewModel.userSubject
    disposables.add(
      valueOf(userSubject, userSubject)
        .observeOn(UiSchedulers.mainThread())
        .doOnNext(ProfileDataBinder(this, 0)).subscribe()
    )

    // Each event first passes through ProfileActionHandler as a side effect and then reaches
    // ProfileUpdateHandler as the subscriber.
    val updateSubject = viewModel.events
    disposables.add(
      valueOf(updateSubject, updateSubject)
        .observeOn(UiSchedulers.mainThread())
        .doOnNext(ProfileActionHandler(this, 0))
        .subscribe(ProfileUpdateHandler(this, 0))
    )

    val userListSubject = viewModel.userListSubject
    disposables.add(
      valueOf(userListSubject, userListSubject)
        .observeOn(UiSchedulers.mainThread())
        .subscribe(ProfileTokenLoader(this))
    )

    // Taps on the user-id row go to the same ProfileEditMenuListener type that handles the toolbar
    // menu.
    disposables.add(ViewClickObservable(binding.userIdGroup).subscribe(ProfileEditMenuListener(this)))

    val vipSubject = viewModel.vipSubject
    disposables.add(
      valueOf(vipSubject, vipSubject).observeOn(UiSchedulers.mainThread())
        .doOnNext(ProfileSaveHandler(this, 0)).subscribe()
    )

    val saveSubject = viewModel.saveSubject
    disposables.add(
      valueOf(saveSubject, saveSubject)
        .observeOn(UiSchedulers.mainThread())
        .subscribe(ProfileDataBinder(this, 1))
    )

    val tokenSubject = viewModel.tokenSubject
    disposables.add(
      valueOf(tokenSubject, tokenSubject)
        .observeOn(UiSchedulers.mainThread())
        .subscribe(ProfileActionHandler(this, 1))
    )

    val adActionSubject = viewModel.adActionSubject
    disposables.add(
      valueOf(adActionSubject, adActionSubject)
        .observeOn(UiSchedulers.mainThread())
        .doOnNext(ProfileUpdateHandler(this, 1))
        .subscribe()
    )
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): AccountCenterBinding =
    AccountCenterBinding.bind(inflater.inflate(R.layout.profile_frag, container, false))

  /**
   * Example: with READ granted and WRITE denied, the list becomes [WRITE] and the result is false.
   * Once both are granted the list is empty, and every later call returns true without checking
   * again.
   */
  fun hasAllPermissions(): Boolean {
    val permissionsToAdd = requiredPermissions.filter {
      ContextCompat.checkSelfPermission(
        requireContext(),
        it
      ) == PackageManager.PERMISSION_GRANTED
    }
    requiredPermissions.removeAll(permissionsToAdd)
    return requiredPermissions.isEmpty()
  }

  /**
   * The chosen image comes back in onActivityResult under REQUEST_CODE_PICK_IMG.
   */
  fun pickImage() {
    // Get image list request
    Intent(Intent.ACTION_PICK, null).setDataAndType(
      MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
      IMG_SELECT_FORMAT
    ).let { intent ->
      startActivityForResult(intent, REQUEST_CODE_PICK_IMG)
    }
  }

  private fun startCrop(path: String) {
    // Crops are written to a "boxing" folder in the app cache dir. A missing cache dir or an
    // exception while creating the folder yields null, which shows the storage error toast.
    val cacheDir = requireContext().applicationContext.cacheDir
    val dstPath: String? = if (cacheDir != null) {
      val cropDir = cacheDir.absolutePath + "/boxing"
      try {
        if (!TextUtils.isEmpty(cropDir)) {
          val dst = File(cropDir)
          if (!dst.exists()) {
            dst.mkdirs()
          }
        }
        cropDir
      } catch (e: Exception) {
        null
      }
    } else {
      null
    }

    val ok = !dstPath.isNullOrEmpty()
    if (!ok) {
      ListUtils.showToast(context, getString(R.string.error_reading_storage_device))
      return
    } else {
      // The output is named after the current time in milliseconds, for example 1234567890123.jpg,
      // so each crop gets a new file.
      val fileName = "%s.jpg".format(System.currentTimeMillis())
      val dstUri = Uri.Builder().scheme("file")
        .appendPath(dstPath)
        .appendPath(fileName).build()
      val picUri = Uri.Builder().scheme("file")
        .appendPath(path).build()
      // Sets JPEG output at quality 100, a fixed 1:1 ratio, a 200×200 maximum size, and hidden
      // bottom controls.
      val options = UCrop.Options().apply {
        setCompressionFormat(Bitmap.CompressFormat.JPEG)
        setCompressionQuality(100)
        setFreeStyleCropEnabled(false)
        withAspectRatio(1f, 1f)
        withMaxResultSize(200, 200)
        setToolbarTitle(getString(R.string.crop_avatar_page_title))
        setHideBottomControls(true)
      }
      // Because this fragment is passed to start, UCrop delivers its result to this fragment's
      // onActivityResult.
      UCrop.of(picUri, dstUri)
        .withAspectRatio(16f, 9f)
        .withOptions(options)
        .withMaxResultSize(200, 200)
        .start(requireContext(), this)
    }
  }

  companion object {
    const val DEFAULT_CODE = 0
    /**
     * Picking and the permission request both use 1. They arrive in different callbacks,
     * onActivityResult and onRequestPermissionsResult, so the codes don't collide.
     */
    private const val REQUEST_CODE_PICK_IMG = 1
    private const val REQUEST_CODE_CROP_IMG = 69
    private const val REQUEST_READ_STORAGE_PERMISSION_CODE = 1
    private const val IMG_SELECT_FORMAT = "image/*"
  }
}
