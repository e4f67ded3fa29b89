/*
 * Feeds language tags to LocaleHelper.toChineseLocale and checks which of the two Chinese locales
 * comes back.
 */
package app.share

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

/** The Chinese variant the app's texts follow for a device locale. */
class LocaleHelperTest {
    @Test
    fun scriptThenRegionPickSimplifiedOrTraditional() {
        val simplified = Locale.SIMPLIFIED_CHINESE
        val traditional = Locale.TRADITIONAL_CHINESE
        // An explicit script wins over the region: Hans with TW still yields simplified, and Hant
        // with CN yields traditional.
        assertEquals(simplified, LocaleHelper.toChineseLocale(Locale.forLanguageTag("zh-Hans-TW")))
        assertEquals(traditional, LocaleHelper.toChineseLocale(Locale.forLanguageTag("zh-Hant-CN")))
        // Without a script the region decides: SG gives simplified and TW gives traditional.
        assertEquals(simplified, LocaleHelper.toChineseLocale(Locale.forLanguageTag("zh-SG")))
        assertEquals(traditional, LocaleHelper.toChineseLocale(Locale.forLanguageTag("zh-TW")))
        // A non-Chinese locale falls through to traditional.
        assertEquals(traditional, LocaleHelper.toChineseLocale(Locale.forLanguageTag("en-US")))
    }
}
