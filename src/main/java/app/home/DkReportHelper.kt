/*
 * Groups two fixed report keys as nested constants, PagePath.PAGE_HOME and Sources.POP.
 */
package app.home

/** Page and source names sent with the home screen's ad and purchase events. */
object DkReportHelper {
    object PagePath {
        const val PAGE_HOME = "home"
    }

    object Sources {
        const val POP = "pop"
    }
}
