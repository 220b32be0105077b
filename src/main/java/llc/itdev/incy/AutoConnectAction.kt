/*
 * Connects the given configuration only when the shared VPN state reads DISCONNECTED, logging its
 * display name before calling the connector.
 */
package llc.itdev.incy

import llc.itdev.incy.core.vpn.VpnConnector
import llc.itdev.incy.domain.model.ConnectionState
import llc.itdev.incy.domain.model.VLESSConfig
import llc.itdev.incy.service.AppLogger
import llc.itdev.incy.service.VpnStateHolder

internal class AutoConnectAction(
    private val config: VLESSConfig,
    private val connector: VpnConnector,
) {
    fun run() {
        // Any other state, including one still connecting, makes run do nothing.
        if (VpnStateHolder.state.value != ConnectionState.DISCONNECTED) return
        AppLogger.info("Main", "Auto-connecting to: ${config.displayName()}")
        connector.connect(config)
    }
}
