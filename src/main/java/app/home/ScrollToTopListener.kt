/*
 * One object acts both as a pass-through map step and as a consumer of scroll requests on
 * HomeFragment's list. A false request does nothing.
 */
package app.home

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Scrolls the feed back to its first item when the recommend model asks for it (true). As a map
 * step on the read-log stream it hands each value on unchanged.
 */
class ScrollToTopListener(private val fragment: HomeFragment) : Function<Any, Any>, Consumer<Boolean> {
    override fun apply(value: Any): Any = value

    override fun accept(scrollToTop: Boolean) {
        if (scrollToTop) fragment.binding.homePageList.scrollToPosition(0)
    }
}
