/*
 * Filename filter that accepts ANR log files; the directory argument is ignored.
 */
package app.logs

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

object AnrLogFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        // The pattern is anchored at both ends, so anr_log_7.json.bak is rejected.
        val requiredPattern = String.format("^%s[0-9]+.json\$", "anr_log_")
        val pattern = Pattern.compile(requiredPattern)
        return pattern.matcher(name).matches()
    }
}
