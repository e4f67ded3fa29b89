/*
 * Asks the registered responders to bring localRect into view; with null, the content's whole size
 * is used.
 */
package bringintoview

import geometry.Bounds

interface BringIntoViewRequester {
    suspend fun bringIntoView(localRect: Bounds? = null)
}
