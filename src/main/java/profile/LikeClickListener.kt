/*
 * Copies the text of the profile's user id view to the clipboard as plain text labelled "user_id",
 * then shows a confirmation toast.
 */
package profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.lorsania.app.R
import group.video.common.ui.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope
import utils.ListUtils
import kotlin.coroutines.Continuation

/** A tap on the profile's user id copies the id, run in the fragment's scope. */
class LikeClickListener(private val fragment: ProfileFragment) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val id = fragment.binding.userId.text
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("user_id", id))
        ListUtils.showToast(fragment.context, fragment.getString(R.string.profile_user_id_copied))
        // Returning Unit at once means the block finishes without suspending, so the continuation
        // is never used.
        return Unit
    }
}
