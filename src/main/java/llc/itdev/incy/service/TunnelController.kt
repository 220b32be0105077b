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
    var current: VLESSConfig? = null
        private set

    override fun connect(config: VLESSConfig) {
        VpnStateHolder.state.value = ConnectionState.CONNECTING
        VpnCore.start(config)
        current = config
        VpnStateHolder.state.value = ConnectionState.CONNECTED
    }

    fun stop() {
        VpnStateHolder.state.value = ConnectionState.DISCONNECTING
        VpnCore.stop()
        current = null
        VpnStateHolder.state.value = ConnectionState.DISCONNECTED
    }
}
