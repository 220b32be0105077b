/*
 * Collects service events from a flow, turns each into a notifier message or a preference change,
 * then forwards every non-null event to the listener. Config changes save the payload through
 * Preferences and stop the tunnel. Auto-reconnect and mux-mode events switch the matching
 * preference off before notifying.
 */
package llc.itdev.incy

import kotlinx.coroutines.flow.FlowCollector
import llc.itdev.incy.core.ui.holiday.Notifier
import llc.itdev.incy.core.Preferences
import llc.itdev.incy.data.local.PreferencesManager
import llc.itdev.incy.service.MuxMode
import llc.itdev.incy.service.ServiceEvent
import llc.itdev.incy.service.ServiceEventListener
import llc.itdev.incy.service.TunnelController
import org.koin.java.KoinJavaComponent

internal class EventCollector(
    private val manager: PreferencesManager,
    private val listener: ServiceEventListener,
) : FlowCollector<ServiceEvent?> {
    override suspend fun emit(
        value: ServiceEvent?,
    ) {
        when (value) {
            is ServiceEvent.Notify -> Notifier.show(value.payload)
            is ServiceEvent.Warning -> Notifier.showWarning(value.payload)
            is ServiceEvent.Message -> Notifier.show(value.payload)
            is ServiceEvent.Failure -> Notifier.showError(value.payload)
            is ServiceEvent.Alert -> Notifier.showWarning(value.payload)
            is ServiceEvent.Info -> Notifier.show(value.payload)
            is ServiceEvent.ConfigChanged -> {
                // Preferences is resolved from Koin at the moment each ConfigChanged event
                // arrives, not injected through the constructor.
                KoinJavaComponent.get<Preferences>(Preferences::class.java).saveLastConfig(value.payload)
                // Stopping comes after the save, so the new config is stored before the tunnel
                // goes down.
                TunnelController.stop()
            }
            is ServiceEvent.AutoReconnect -> {
                manager.setAutoReconnect(false)
                Notifier.show(value.payload)
            }
            is ServiceEvent.MuxModeChanged -> when (value.payload) {
                MuxMode.MUX -> {
                    manager.setMuxEnabled(false)
                    Notifier.show("Mux disabled by provider")
                }
                MuxMode.NOISES -> {
                    manager.setNoisesEnabled(false)
                    Notifier.show("Noises disabled by provider")
                }
            }
            null -> {}
        }
        // Null values only skip the branches above and never reach the listener.
        if (value != null) listener.onEvent(value)
    }
}
