/*
 * Receives a request to show localRect, given in the child's coordinates, on screen;
 * ViewRectResponder implements it.
 */
package bringintoview

import geometry.Bounds
import layout.Coordinates

interface BringIntoViewParent {
    fun bringChildIntoView(localRect: Bounds, coordinates: Coordinates)
}
