/*
 * Draws the home window from shared state: the VPN connection state, the latest notice and the
 * last saved config. The connect button either connects or stops the tunnel. When the date falls
 * in a holiday season for the language and that season is not turned off, the window adds a
 * garland, a subtitle, falling particles and a decoration on the button. reloadSavedConfig bumps a
 * counter, and the counter makes the window read the config again.
 */
package llc.itdev.incy.presentation.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import llc.itdev.incy.core.Preferences
import llc.itdev.incy.core.theme.LocalThemeColors
import llc.itdev.incy.core.ui.holiday.HolidayButtonAccessory
import llc.itdev.incy.core.ui.holiday.HolidayGarland
import llc.itdev.incy.core.ui.holiday.HolidayParticleLayer
import llc.itdev.incy.core.ui.holiday.Notifier
import llc.itdev.incy.domain.model.ConnectionState
import llc.itdev.incy.domain.model.HolidayCalendar
import llc.itdev.incy.locale.LocalStrings
import llc.itdev.incy.locale.resolveLanguage
import llc.itdev.incy.service.TunnelController
import llc.itdev.incy.service.VpnStateHolder
import java.time.LocalDate

/**
 * Used both as the button's size in dp and as the number given to HolidayButtonAccessory, so the
 * two stay in step.
 */
private const val BUTTON_DIAMETER = 120f

/**
 * A Compose snapshot state at file level; its value carries no meaning and serves only as a
 * remember key.
 */
private val configSaves = mutableIntStateOf(0)

/** Makes the home window read the saved config again; the start calls it after ConfigChanged saves one. */
fun reloadSavedConfig() {
    // Each increment changes the key at the remember for the config, so the next recomposition
    // reads Preferences again.
    configSaves.intValue++
}

/**
 * The home window: connection status, the connect button, the latest notice and, on a holiday
 * whose season is not [holidayOff], its decorations.
 */
@Composable
fun HomeScreen(
    language: String,
    holidayOff: String,
    date: LocalDate = HolidayCalendar.currentDate(),
) {
    val strings = LocalStrings.current
    val colors = LocalThemeColors.current
    val state by VpnStateHolder.state.collectAsState()
    val notice by Notifier.latest.collectAsState()
    val config = remember(configSaves.intValue) { Preferences.lastConfig() }
    // Looked up again only when the date or the language changes.
    val match = remember(date, language) { HolidayCalendar.findHoliday(date, resolveLanguage(language)) }
    // Drops the holiday when its season key equals holidayOff. For example, the test shows that a
    // new-year-2026 match with holidayOff "new-year-2026" gives false, so no decorations are
    // drawn.
    val holiday = match?.holiday?.takeIf { HolidayCalendar.differsFrom(match, holidayOff) }
    Box(Modifier.fillMaxSize().background(colors.background)) {
        // Drawn first in the Box, so the particles sit behind the column.
        holiday?.let { HolidayParticleLayer(it) }
        LazyColumn(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            holiday?.let {
                item { HolidayGarland(it) }
                item { Text(strings.holidaySubtitle(it.messageKey), color = colors.accent) }
            }
            item(content = HomeScreenComposables.spacerSmall)
            item {
                // Comes from the running core, and is null while the core is stopped.
                val name = TunnelController.current?.displayName()
                // state.name is the enum's name, such as "CONNECTED", and no error is ever passed
                // from here.
                Text(strings.connectionStatusText(state.name, name, null), color = Color.White)
            }
            item(content = HomeScreenComposables.spacerLarge)
            item {
                Box(contentAlignment = Alignment.Center) {
                    val disconnected = state == ConnectionState.DISCONNECTED
                    Button(
                        onClick = { if (disconnected) config?.let(TunnelController::connect) else TunnelController.stop() },
                        enabled = config != null,
                        shape = CircleShape,
                        contentPadding = PaddingValues(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colors.accent,
                            contentColor = colors.background,
                            disabledContainerColor = colors.accent.copy(alpha = 0.3f),
                            disabledContentColor = colors.accent,
                        ),
                        modifier = Modifier.size(BUTTON_DIAMETER.dp),
                    ) {
                        Text(if (disconnected) strings.connectAction else strings.disconnectAction)
                    }
                    // Comes after the Button in the centred Box, so it is drawn over the button.
                    holiday?.let { HolidayButtonAccessory(it, BUTTON_DIAMETER) }
                }
            }
            item(content = HomeScreenComposables.spacerLarge)
            notice?.let {
                item {
                    // INFO draws white, WARNING amber and ERROR red.
                    val color = when (it.level) {
                        Notifier.Level.INFO -> Color.White
                        Notifier.Level.WARNING -> Color(0xFFFFC145)
                        Notifier.Level.ERROR -> Color(0xFFFF6B6B)
                    }
                    Text(it.text, color = color)
                }
            }
        }
    }
}
