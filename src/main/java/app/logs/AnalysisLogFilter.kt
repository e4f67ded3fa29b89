/*
 * Filename filter that accepts analysis log files and ignores the directory argument.
 */
package app.logs

import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

object AnalysisLogFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        // The name needs at least one digit, so analysis_log_42.json passes and analysis_log_.json
        // does not.
        val requiredPattern = String.format("^%s[0-9]+.json\$", "analysis_log_")
        val pattern = Pattern.compile(requiredPattern)
        return pattern.matcher(name).matches()
    }
}
