package llc.itdev.incy.service

import kotlinx.coroutines.flow.MutableSharedFlow
import llc.itdev.incy.core.vpn.VpnConnector
import llc.itdev.incy.core.vpn.VpnCore
import llc.itdev.incy.domain.model.ConnectionState
import llc.itdev.incy.domain.model.VLESSConfig

/** Runs the VPN core and keeps VpnStateHolder.state in step with it. */
object TunnelController : VpnConnector {
    /** Events that the service reports; the start collects them. */
    val events = MutableSharedFlow<ServiceEvent?>(extraBufferCapacity = 16)

    /** The config that the core runs, or null while it is stopped. */
    val current: VLESSConfig? get() = VpnCore.config

    override fun connect(config: VLESSConfig) {
        VpnStateHolder.state.value = ConnectionState.CONNECTING
        VpnCore.start(config)
        VpnStateHolder.state.value = ConnectionState.CONNECTED
    }

    fun stop() {
        VpnStateHolder.state.value = ConnectionState.DISCONNECTING
        VpnCore.stop()
        VpnStateHolder.state.value = ConnectionState.DISCONNECTED
    }
}
