/*
 * Carries the video and episode ids for the video player screen as navigation arguments, read from
 * and written to a Bundle under the keys video_id and episode_id.
 */
package app.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

internal data class VideoPlayerScreenArgs(
    val videoId: String = "0", val episodeId: String = "0"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(arguments: Bundle): VideoPlayerScreenArgs {
            arguments.setClassLoader(VideoPlayerScreenArgs::class.java.classLoader)
            // A missing key falls back to "0", but a key that is present with a null value throws
            // IllegalArgumentException.
            return VideoPlayerScreenArgs(
                if (arguments.containsKey("video_id")) arguments.getString("video_id")
                    ?: throw IllegalArgumentException("Argument \"video_id\" is marked as non-null but was passed a null value.")
                else "0",
                if (arguments.containsKey("episode_id")) arguments.getString("episode_id")
                    ?: throw IllegalArgumentException("Argument \"episode_id\" is marked as non-null but was passed a null value.")
                else "0"
            )
        }
    }

    /**
     * Both keys are always written, so passing this bundle to fromBundle gives back the same two
     * values.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("video_id", this@VideoPlayerScreenArgs.videoId)
        putString("episode_id", this@VideoPlayerScreenArgs.episodeId)
    }
}
