/*
 * Keeps the responder nodes that BringIntoViewModifier registers and forwards each bringIntoView
 * call to each of them.
 */
package bringintoview

import collection.EntryArray
import geometry.Bounds
import layout.Coordinates
import prefs.AppPrefs
import units.SizeUtils

class BringIntoViewRequesterImpl : BringIntoViewRequester {

    /**
     * Starts with room for 16 entries. The modifier's effect adds nodes and RequesterDisposable
     * removes them.
     */
    val responders = EntryArray<BringIntoViewResponderNode>(
        content = arrayOfNulls(16)
    )

    /**
     * Nodes without coordinates, or whose coordinates are detached, are skipped. A null localRect
     * becomes a rect built from the node's own size. The resolved parent wins over defaultParent.
     */
    override suspend fun bringIntoView(localRect: Bounds?) {
        responders.forEachFast { responder ->
            responder.coordinates?.takeIf(Coordinates::isAttached)?.let { coordinates ->
                val rect = localRect ?: AppPrefs.toRect(
                    SizeUtils.toSize(coordinates.size())
                )
                (responder.parent ?: responder.defaultParent).bringChildIntoView(rect, coordinates)
            }
        }
    }
}
