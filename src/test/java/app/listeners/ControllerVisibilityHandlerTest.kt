/*
 * Inflates the player item layout, finds the control view inside its player, and feeds visibility
 * changes straight to ControllerVisibilityHandler. The check is that intoCatalog always takes the
 * opposite visibility of the controls.
 */
package app.listeners

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.LibraryItemBinding
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A player page shows its "into catalog" entry only while the playback controls are hidden. */
@RunWith(RobolectricTestRunner::class)
class ControllerVisibilityHandlerTest {
    @Test
    fun catalogEntryFollowsControllerVisibility() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before inflation so that the layout resolves its attributes against it.
        activity.setTheme(R.style.Theme_AppCompat)
        val binding = LibraryItemBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.item_player_view, null, false))
        val controller = binding.exoPlayer.findViewById<StyledPlayerControlView>(R.id.exo_controller)!!
        // An empty Runnable is passed, so only the catalog entry's visibility is observed.
        val handler = ControllerVisibilityHandler(binding, controller, Runnable { })

        // VISIBLE must hide the entry as GONE, and GONE must show it again.
        handler.onVisibilityChange(View.VISIBLE)
        assertEquals(View.GONE, binding.intoCatalog.visibility)
        handler.onVisibilityChange(View.GONE)
        assertEquals(View.VISIBLE, binding.intoCatalog.visibility)
    }
}
