/*
 * Node returned by BringIntoViewModifier. accept stores the parent resolved from
 * bringIntoViewLocal, and onGloballyPositioned stores the latest coordinates.
 * BringIntoViewRequesterImpl reads both.
 */
package bringintoview

import app.provider.Resolver
import app.provider.ResolverAcceptor
import layout.Coordinates
import layout.PositionObserver

class BringIntoViewResponderNode(val defaultParent: BringIntoViewParent) :
    ResolverAcceptor, PositionObserver {

    /**
     * Null until accept runs or when resolution yields null; callers then use defaultParent.
     */
    var parent: BringIntoViewParent? = null
        private set
    var coordinates: Coordinates? = null
        private set

    override fun accept(scope: Resolver) {
        parent = scope.resolve(BringIntoViewLocalHolder.bringIntoViewLocal)
    }

    /**
     * Overwritten on every global positioning, so requests use the latest layout.
     */
    override fun onGloballyPositioned(coordinates: Coordinates) {
        this.coordinates = coordinates
    }
}
