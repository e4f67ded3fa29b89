/*
 * Picks a simplified or traditional Chinese locale, reads the system locale and applies the app's
 * current locale to a context's resources.
 */
package app.share

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import locator.AppLocale
import java.util.Locale

object LocaleHelper {

    val chineseRegions = setOf("CN", "SG", "MY")

    /**
     * The script decides first: "Hans" gives simplified and "Hant" gives traditional. Without a
     * script, country CN, SG or MY gives simplified and any other country gives traditional. Any
     * non-Chinese language also gives traditional. For example, zh_TW gives traditional, zh_SG
     * gives simplified and en_US gives traditional.
     */
    fun toChineseLocale(locale: Locale?): Locale {
        val le = locale ?: Locale.getDefault()
        val language = le.language
        val script = le.script.lowercase(Locale.ROOT)
        val country = le.country

        return when {
            language == "zh" -> when {
                script == "hans" -> Locale.SIMPLIFIED_CHINESE
                script == "hant" -> Locale.TRADITIONAL_CHINESE

                country.uppercase(Locale.ROOT) in chineseRegions -> Locale.SIMPLIFIED_CHINESE
                else -> Locale.TRADITIONAL_CHINESE
            }
            else -> return Locale.TRADITIONAL_CHINESE
        }
    }

    /**
     * From API N the first entry of the system locale list is used; older versions read the single
     * locale field.
     */
    fun systemLocale(): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Resources.getSystem().configuration.locales[0] else Resources.getSystem().configuration.locale

    fun requireChinese(locale: Locale) {
        if (locale.language != "zh") throw UnsupportedOperationException("This is not a supported Locale!")
    }

    /**
     * Changes the configuration of this context's resources directly, so only views that later
     * read these resources see the new locale.
     */
    fun applyLocale(context: Context) {
        val res = context.resources
        val config = res.configuration
        val locale: Locale = AppLocale.currentLocale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(LocaleList(locale))
        } else {
            config.setLocale(locale)
        }
        res.updateConfiguration(config, res.displayMetrics)
    }
}
