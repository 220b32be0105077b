/*
 * Starting a VPN connection from a VLESS config; TunnelController implements it.
 */
package llc.itdev.incy.core.vpn

import llc.itdev.incy.domain.model.VLESSConfig

fun interface VpnConnector {
    fun connect(config: VLESSConfig)
}
