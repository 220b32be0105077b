/*
 * Picks the UI string table and layout direction for a language code and hands them to Compose
 * content through composition locals. Strings go through resolveLanguage, which maps "system" to
 * the device locale and falls back to English. Direction is computed from the unresolved code
 * instead.
 */
package llc.itdev.incy.locale

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import java.util.Locale

/**
 * Content outside ProvideStrings reads EnStrings as the default.
 */
val LocalStrings = compositionLocalOf<UiStrings> { EnStrings }

// Supported languages
private val supportedLanguages = setOf("en", "ru", "zh", "fa", "ko", "tk", "uz", "az", "kk")

/**
 * "system" is the only option missing from supportedLanguages, and resolveLanguage turns it into a
 * real code.
 */
val languages = listOf(
    LanguageOption("system", "System", "🌐"),
    LanguageOption("en", "English", "🇬🇧"),
    LanguageOption("ru", "Русский", "🇷🇺"),
    LanguageOption("zh", "简体中文", "🇨🇳"),
    LanguageOption("fa", "فارسی", "🇮🇷"),
    LanguageOption("ko", "한국어", "🇰🇷"),
    LanguageOption("tk", "Türkmen", "🇹🇲"),
    LanguageOption("uz", "Oʻzbek", "🇺🇿"),
    LanguageOption("az", "Azərbaycan", "🇦🇿"),
    LanguageOption("kk", "Қазақ", "🇰🇿")
)

fun resolveLanguage(language: String): String {
    val resolved = if (language == "system") {
        Locale.getDefault().language
    } else {
        language
    }
    // For example, "system" on a device whose locale language is "de" yields "en".
    return if (resolved in supportedLanguages) resolved else "en"
}

@Composable
fun ProvideStrings(language: String, content: @Composable () -> Unit) {
    // Layout direction follows the requested language even when it has no translation
    val directionLanguage = if (language == "system") {
        Locale.getDefault().language
    } else {
        language
    }
    val direction = if (directionLanguage == "fa" || directionLanguage == "ar" || directionLanguage == "he" || directionLanguage == "ur") {
        LayoutDirection.Rtl
    } else {
        LayoutDirection.Ltr
    }

    // With "ar", this falls to EnStrings while the direction above stays Rtl.
    val strings = when (resolveLanguage(language)) {
        "ru" -> RuStrings
        "zh" -> ZhStrings
        "fa" -> FaStrings
        "ko" -> KoStrings
        "tk" -> TkStrings
        "uz" -> UzStrings
        "az" -> AzStrings
        "kk" -> KkStrings
        else -> EnStrings
    }

    CompositionLocalProvider(
        LocalStrings provides strings,
        LocalLayoutDirection provides direction
    ) {
        content()
    }
}
