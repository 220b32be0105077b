// Stand-in for the VPN core, the outside process that carries the traffic, which these machines
// don't have. It carries nothing: it keeps the config it runs and whether it runs.
package llc.itdev.incy.core.vpn

import llc.itdev.incy.domain.model.VLESSConfig

object VpnCore {
    var config: VLESSConfig? = null
        private set

    val running: Boolean get() = config != null

    fun start(config: VLESSConfig) {
        this.config = config
    }

    fun stop() {
        config = null
    }
}
