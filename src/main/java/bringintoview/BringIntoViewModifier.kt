/*
 * Builds the bring-into-view responder for composable content as a function object that takes a
 * modifier, a composer and an id. Inside composer groups it reads the current Android View and
 * remembers a ViewRectResponder keyed on that view. It also remembers a BringIntoViewResponderNode
 * keyed on that responder. For a BringIntoViewRequesterImpl it then registers the node in the
 * requester's responders for as long as the effect lives, and returns the node.
 */
package bringintoview

import android.view.View
import androidx.compose.ui.platform.v_2
import effects.Effects
import runtime.ComposerHandle
import ui.UiModifier

class BringIntoViewModifier(private val requester: BringIntoViewRequester) :
    (UiModifier, ComposerHandle, Int) -> UiModifier {
    override fun invoke(modifier: UiModifier, composer: ComposerHandle, id: Int): UiModifier {
        composer.startGroup(-992853993)
        composer.startGroup(-1031410916)
        val view = composer.consume(v_2.f_4) as View
        // Remembered values are rebuilt only when their key changes.
        composer.startGroup(1157296644)
        val viewChanged = composer.changed(view)
        var rememberedRectResponder = composer.rememberedValue()
        // Empty marks that nothing is stored yet. A different view gets a new ViewRectResponder,
        // so requests go to the view now hosting the content.
        if (viewChanged || rememberedRectResponder === ComposerHandle.Empty) {
            rememberedRectResponder = ViewRectResponder(view)
            composer.updateRememberedValue(rememberedRectResponder)
        }
        composer.endGroup()
        val rectResponder = rememberedRectResponder as ViewRectResponder
        composer.endGroup()
        composer.startGroup(1157296644)
        val rectResponderChanged = composer.changed(rectResponder)
        var rememberedResponder = composer.rememberedValue()
        // Keyed on rectResponder, the node is recreated exactly when the ViewRectResponder is.
        // Otherwise it keeps its resolved parent and coordinates across recompositions.
        if (rectResponderChanged || rememberedResponder === ComposerHandle.Empty) {
            rememberedResponder = BringIntoViewResponderNode(rectResponder)
            composer.updateRememberedValue(rememberedResponder)
        }
        composer.endGroup()
        val responder = rememberedResponder as BringIntoViewResponderNode
        // Only BringIntoViewRequesterImpl exposes responders, so nothing is registered for other
        // requesters. The effect is keyed on requester. It adds the node when it starts, and the
        // returned RequesterDisposable removes the node when disposed.
        if (requester is BringIntoViewRequesterImpl) {
            Effects.disposableEffect(requester, {
                requester.responders.add(responder)
                RequesterDisposable(requester, responder)
            }, composer)
        }
        composer.endGroup()
        return responder
    }
}
