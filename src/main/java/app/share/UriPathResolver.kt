/*
 * Turns an image uri into a file path and never returns null.
 */
package app.share

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** The file path behind a picked image's uri (a file uri's own path, or the media store's data column); empty when there is none. */
object UriPathResolver {
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        // A file uri carries its path directly, and a null path gives an empty string.
        if (uri.scheme == "file") return uri.path.orEmpty()
        // Other schemes ask the content resolver for the DATA column. A null cursor, an empty
        // result or a null value all fall through to the empty string, and use closes the cursor
        // even on the early return.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0).orEmpty()
        }
        return ""
    }
}
