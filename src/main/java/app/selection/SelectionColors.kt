package app.selection

import graphics.Color

class SelectionColors(
    /**
     * The handle color used by selection handles.
     */
    val handleColor: Color,
    /**
     * The color the selected background will be drawn with.
     */
    val backgroundColor: Color,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionColors) return false
        if (handleColor != other.handleColor) return false
        if (backgroundColor != other.backgroundColor) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed as 31 * handle hash + background hash, using the same two fields as equals.
        val result = handleColor.hashCode() * 31
        return backgroundColor.hashCode() + result
    }

    override fun toString(): String {
        // toString labels the fields selectionHandleColor and selectionBackgroundColor rather than
        // the property names.
        return "SelectionColors(selectionHandleColor=$handleColor, selectionBackgroundColor=$backgroundColor)"
    }
}
