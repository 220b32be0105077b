/*
 * Checks what happens at start: auto-connect runs only from DISCONNECTED, each service event is
 * handled before it reaches the listener, and the restart notice is an error. The tests share the
 * singleton state holder, the core and Notifier, so each test puts the state back or sets it
 * first.
 */
package llc.itdev.incy

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import llc.itdev.incy.core.Preferences
import llc.itdev.incy.core.ui.holiday.Notifier
import llc.itdev.incy.core.ui.holiday.Notifier.Level
import llc.itdev.incy.core.ui.holiday.Notifier.Notice
import llc.itdev.incy.core.vpn.VpnCore
import llc.itdev.incy.domain.model.ConnectionState
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.service.MuxMode
import llc.itdev.incy.service.ServiceEvent
import llc.itdev.incy.service.TunnelController
import llc.itdev.incy.service.VpnStateHolder
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull

class StartActionsTest {
    private val config = VLESSConfig("Office", "vpn.example.org", 443, "id")

    @Test
    fun `auto-connect connects from DISCONNECTED only`() {
        // The three busy states must stay unchanged, and the core must not start.
        for (state in listOf(ConnectionState.CONNECTING, ConnectionState.CONNECTED, ConnectionState.DISCONNECTING)) {
            VpnStateHolder.state.value = state
            AutoConnectAction(config, TunnelController).run()
            assertEquals(state, VpnStateHolder.state.value)
            assertNull(VpnCore.config)
        }
        VpnStateHolder.state.value = ConnectionState.DISCONNECTED
        AutoConnectAction(config, TunnelController).run()
        assertEquals(ConnectionState.CONNECTED, VpnStateHolder.state.value)
        assertEquals(config, VpnCore.config)
        // Puts the shared state back to DISCONNECTED for the tests that follow.
        TunnelController.stop()
    }

    @Test
    fun `each event is handled, then reaches the listener`() = runBlocking {
        // Gives a fresh Koin over temporary settings, so the keys written here never touch the
        // real settings file.
        val manager = startTestKoin()
        val seen = mutableListOf<Triple<ServiceEvent, Notice?, ConnectionState>>()
        // The listener records the notice and the state at the moment it is called. This proves
        // each event's handling already happened before the listener ran.
        val collector = EventCollector(manager) { seen += Triple(it, Notifier.latest.value, VpnStateHolder.state.value) }
        // Connects first, so the DISCONNECTED state at the end shows that handling ConfigChanged
        // stops the tunnel.
        TunnelController.connect(config)
        val changed = config.copy(name = "Home")
        val events = listOf(
            ServiceEvent.Notify("a"), ServiceEvent.Warning("b"), ServiceEvent.Message("c"), ServiceEvent.Failure("d"),
            ServiceEvent.Alert("e"), ServiceEvent.Info("f"), ServiceEvent.AutoReconnect("g"),
            ServiceEvent.MuxModeChanged(MuxMode.MUX), ServiceEvent.MuxModeChanged(MuxMode.NOISES),
            ServiceEvent.ConfigChanged(changed),
        )
        // The nulls at both ends must be skipped, so the listener sees exactly the ten events.
        flowOf(null, *events.toTypedArray(), null).collect(collector)

        assertEquals(events, seen.map { it.first })
        // Notify, Message, Info and AutoReconnect give INFO, Warning and Alert give WARNING, and
        // Failure gives ERROR. Each MuxModeChanged posts fixed INFO text.
        val notices = listOf(
            Notice("a", Level.INFO), Notice("b", Level.WARNING), Notice("c", Level.INFO), Notice("d", Level.ERROR),
            Notice("e", Level.WARNING), Notice("f", Level.INFO), Notice("g", Level.INFO),
            Notice("Mux disabled by provider", Level.INFO), Notice("Noises disabled by provider", Level.INFO),
        )
        // Only the first nine events are compared, because ConfigChanged posts no notice checked
        // here.
        assertEquals(notices, seen.take(9).map { it.second })
        // AutoReconnect and the two MuxModeChanged events each write "false" to their setting.
        for (key in listOf("autoReconnect", "muxEnabled", "noisesEnabled")) assertEquals("false", manager.get(key, ""))
        assertEquals(changed, Preferences.lastConfig())
        assertEquals(ConnectionState.DISCONNECTED, seen.last().third)
        assertFalse(VpnCore.running)
    }

    @Test
    fun `the restart notice is an error`() {
        RestartNotice().run()
        val notice = Notifier.latest.value!!
        assertEquals(Level.ERROR, notice.level)
        assertEquals("Restart INCY and approve removal of the old helper permissions to use the VPN tunnel.", notice.text)
    }
}
