/*
 * Drives `HomeScreen` under Compose UI tests with a test Koin setup. The first test follows a
 * connection: the button connects to the saved config. A `ConfigChanged` event passed through
 * `EventCollector` drops the connection, and the next connect uses the changed config. The second
 * test holds the clock to show that a holiday subtitle disappears when its season id is passed as
 * off. The third measures each shared composable inside a tagged box against its expected dp size.
 */
package llc.itdev.incy.presentation.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.EventCollector
import llc.itdev.incy.core.Preferences
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.locale.ProvideStrings
import llc.itdev.incy.service.ServiceEvent
import llc.itdev.incy.startListener
import llc.itdev.incy.startTestKoin
import java.time.LocalDate
import kotlin.test.Test

@OptIn(ExperimentalTestApi::class)
class HomeScreenTest {
    @Test
    fun `the button connects to the config saved last and disconnects`() = runComposeUiTest {
        // The returned manager is the one the event collector below is bound to.
        val manager = startTestKoin()
        val office = VLESSConfig("Office", "vpn.example.org", 443, "id")
        Preferences.saveLastConfig(office)
        setContent { HomeScreen("en", "", LocalDate.of(2027, 6, 1)) }
        onNodeWithText("Disconnected").assertExists()
        onNodeWithText("Connect").performClick()
        onNodeWithText("Connected to Office").assertExists()
        // Renaming the config to "Home" lets the next assertion tell which config the reconnect
        // used. `runBlocking` finishes the emit before the screen is checked.
        runBlocking { EventCollector(manager, startListener).emit(ServiceEvent.ConfigChanged(office.copy(name = "Home"))) }
        onNodeWithText("Disconnected").assertExists()
        onNodeWithText("Connect").performClick()
        onNodeWithText("Connected to Home").assertExists()
        onNodeWithText("Disconnect").performClick()
        onNodeWithText("Disconnected").assertExists()
    }

    @Test
    fun `a holiday shows its subtitle unless its season is off`() = runComposeUiTest {
        startTestKoin()
        // With auto-advance off, time moves only through `advanceTimeBy`, so each check sees a
        // known frame.
        mainClock.autoAdvance = false
        var off by mutableStateOf("")
        setContent { ProvideStrings("ru") { HomeScreen("ru", off, LocalDate.of(2027, 3, 7)) } }
        mainClock.advanceTimeBy(100)
        onNodeWithText("Гирлянда к 8 Марта").assertExists()
        // The test expects the connect button disabled in this setup, with no saved config.
        onNodeWithText("Подключить").assertIsNotEnabled()
        // The second `HomeScreen` argument holds the season ids turned off. Setting it to this
        // holiday's id should remove the subtitle once the next frame runs.
        off = "march-8-2027"
        mainClock.advanceTimeBy(100)
        onNodeWithText("Гирлянда к 8 Марта").assertDoesNotExist()
    }

    @Test
    fun `the shared composables draw at their stated sizes`() = runComposeUiTest {
        val icons = with(HomeScreenComposables) {
            listOf(
                settingsIcon to 18, copyIcon to 18, qrCodeIcon to 18, arrowUpIcon to 12, scheduleIcon to 12,
                arrowDownIcon to 12, speedIcon to 18, descriptionIcon to 18, copyIcon2 to 18, qrCodeIcon2 to 18,
                emptyContent to 0,
            )
        }
        // These lambdas need a `LazyItemScope` receiver, so each must run inside an `item` of a
        // `LazyColumn`. Only their heights are checked.
        val items: List<Pair<@Composable LazyItemScope.() -> Unit, Int>> = with(ComposableSingletons) {
            listOf(
                HomeScreenComposables.spacerSmall to 12, HomeScreenComposables.spacerLarge to 20,
                firstSpacerItem to 20, secondSpacerItem to 20, thirdSpacerItem to 20, fourthSpacerItem to 20,
                fifthSpacerItem to 20, sixthSpacerItem to 20, seventhSpacerItem to 20,
            )
        }
        setContent {
            Column {
                // The index in each tag maps a node back to the expected size at the same position
                // in its list. `emptyContent` is expected to measure 0 by 0.
                icons.forEachIndexed { i, (icon, _) -> Box(Modifier.testTag("icon$i")) { icon() } }
                LazyColumn {
                    items.forEachIndexed { i, (content, _) -> item { Box(Modifier.testTag("item$i")) { content() } } }
                }
            }
        }
        icons.forEachIndexed { i, (_, size) ->
            onNodeWithTag("icon$i").assertWidthIsEqualTo(size.dp).assertHeightIsEqualTo(size.dp)
        }
        items.forEachIndexed { i, (_, size) -> onNodeWithTag("item$i").assertHeightIsEqualTo(size.dp) }
    }
}
