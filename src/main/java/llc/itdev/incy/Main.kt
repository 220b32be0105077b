/*
 * Starts the desktop program. It loads the settings from the user's home folder and registers them
 * with Koin, then forwards VPN service events to a background collector. If enabled, it reconnects
 * the last saved config, and then it opens the home window. Koin has to start before anything
 * calls Preferences, because Preferences looks the settings manager up in Koin. Language, reduced
 * motion and the turned-off holiday season are read once at start and passed down, so changing
 * them takes effect only on the next start.
 */
package llc.itdev.incy

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import llc.itdev.incy.core.Preferences
import llc.itdev.incy.core.theme.LocalReducedMotion
import llc.itdev.incy.core.vpn.PrivilegedHelpers
import llc.itdev.incy.data.local.PreferencesManager
import llc.itdev.incy.locale.LocalStrings
import llc.itdev.incy.locale.ProvideStrings
import llc.itdev.incy.platform.AppVisibility
import llc.itdev.incy.presentation.ui.screens.HomeScreen
import llc.itdev.incy.presentation.ui.screens.reloadSavedConfig
import llc.itdev.incy.service.AppLogger
import llc.itdev.incy.service.ServiceEvent
import llc.itdev.incy.service.ServiceEventListener
import llc.itdev.incy.service.TunnelController
import org.koin.core.context.startKoin
import org.koin.dsl.module
import java.nio.file.Path

/** What Koin holds: the settings and core.Preferences over them. */
fun appModule(manager: PreferencesManager) = module {
    // Preferences gets this instance through Koin on every access, so replacing the module swaps
    // the settings that Preferences reads.
    single { manager }
    single { Preferences }
}

/** The start's listener: logs each service event and, after ConfigChanged, has the home window read the saved config. */
internal val startListener = ServiceEventListener {
    AppLogger.info("Main", "Service event: $it")
    if (it is ServiceEvent.ConfigChanged) reloadSavedConfig()
}

fun main() {
    val manager = PreferencesManager(Path.of(System.getProperty("user.home"), ".incy", "settings.properties"))
    startKoin { modules(appModule(manager)) }
    // The collection runs for the program's whole life in a scope that is never cancelled.
    // EventCollector handles each event and then passes it to startListener; the test shows that
    // null values never reach the listener.
    CoroutineScope(Dispatchers.Default).launch { TunnelController.events.collect(EventCollector(manager, startListener)) }
    // A missing key counts as "false", and toBoolean is true only for "true" in any letter case.
    if (manager.get("autoConnect", "false").toBoolean()) {
        // Nothing happens when no config was saved, and the test shows AutoConnectAction connects
        // only from DISCONNECTED.
        Preferences.lastConfig()?.let { AutoConnectAction(it, TunnelController).run() }
    }
    // RestartNotice posts an ERROR-level notice, which the home window then shows.
    if (PrivilegedHelpers.oldHelperRegistered()) RestartNotice().run()
    val language = manager.get("language", "system")
    val reduceMotion = manager.get("reduceMotion", "false").toBoolean()
    val holidayOff = manager.get("holidayOff", "")
    application {
        val windowState = rememberWindowState()
        LaunchedEffect(windowState) {
            // Minimising the window sets AppVisibility.visible to false, and restoring it sets it
            // back to true.
            snapshotFlow { windowState.isMinimized }.collect { AppVisibility.visible.value = !it }
        }
        ProvideStrings(language) {
            Window(onCloseRequest = ::exitApplication, state = windowState, title = LocalStrings.current.homeTitle) {
                ProvideStrings(language) {
                    CompositionLocalProvider(LocalReducedMotion provides reduceMotion) {
                        HomeScreen(language, holidayOff)
                    }
                }
            }
        }
    }
}
