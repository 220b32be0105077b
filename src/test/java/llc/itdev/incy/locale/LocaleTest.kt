/*
 * Tests the locale layer. Unknown language codes fall back to English, and `system` follows the
 * JVM default locale. Russian holiday texts fall back to English where no Russian text exists.
 * `ProvideStrings` switches both the string table and the layout direction when its language state
 * changes.
 */
package llc.itdev.incy.locale

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.LayoutDirection
import java.util.Locale
import kotlin.test.Test
import kotlin.test.assertEquals

class LocaleTest {
    @Test
    fun `resolveLanguage falls back to English`() {
        assertEquals("ru", resolveLanguage("ru"))
        assertEquals("en", resolveLanguage("de"))
        // The default locale is global JVM state, so it is saved here and restored in `finally` to
        // keep later tests from seeing Korean.
        val default = Locale.getDefault()
        try {
            Locale.setDefault(Locale.KOREAN)
            assertEquals("ko", resolveLanguage("system"))
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun `holidaySubtitle reads the language's own texts`() {
        assertEquals("Гирлянда к 8 Марта", RuStrings.holidaySubtitle("holiday.march8.subtitle"))
        assertEquals("Новогодняя гирлянда", RuStrings.holidaySubtitle("holiday.newYear.subtitle"))
        // This key has no Russian text, so the English one is returned.
        assertEquals("Halloween lights", RuStrings.holidaySubtitle("holiday.halloween.subtitle"))
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun `ProvideStrings gives the language's strings and direction`() = runComposeUiTest {
        var language by mutableStateOf("ru")
        var seen: Pair<String, LayoutDirection>? = null
        setContent {
            // `seen` is reassigned on every recomposition and records the title and direction the
            // subtree actually received.
            ProvideStrings(language) { seen = LocalStrings.current.homeTitle to LocalLayoutDirection.current }
        }
        for ((code, expected) in listOf(
            "ru" to ("Главная" to LayoutDirection.Ltr),
            "fa" to ("خانه" to LayoutDirection.Rtl),
            "ar" to ("Home" to LayoutDirection.Rtl),
            "xx" to ("Home" to LayoutDirection.Ltr),
        )) {
            language = code
            // Recomposition after the state change runs only once the UI is idle, so `seen` is
            // read after it.
            waitForIdle()
            assertEquals(expected, seen, code)
        }
    }
}
