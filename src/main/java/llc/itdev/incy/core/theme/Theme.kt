package llc.itdev.incy.core.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

data class ThemeColors(val accent: Color, val background: Color)

/** True when the user asked for reduced motion. */
val LocalReducedMotion = staticCompositionLocalOf { false }

/** Defaults to the home window's colours. */
val LocalThemeColors = staticCompositionLocalOf { ThemeColors(accent = Color(0xFF4FC3F7), background = Color(0xFF12202E)) }
