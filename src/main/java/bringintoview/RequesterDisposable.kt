/*
 * Undoes the registration from BringIntoViewModifier's effect: dispose removes the responder from
 * the requester's list. The cast holds because the modifier creates this only after checking for
 * BringIntoViewRequesterImpl.
 */
package bringintoview

import runtime.DisposeHandle

internal class RequesterDisposable(
    private val requester: BringIntoViewRequester,
    private val responder: BringIntoViewResponderNode
) : DisposeHandle {
    override fun dispose() {
        (requester as BringIntoViewRequesterImpl)
            .responders
            .remove(responder)
    }
}
