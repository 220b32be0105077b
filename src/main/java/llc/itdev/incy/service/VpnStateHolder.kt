/*
 * The shared connection state, which TunnelController sets and HomeScreen shows.
 */
package llc.itdev.incy.service

import kotlinx.coroutines.flow.MutableStateFlow
import llc.itdev.incy.domain.model.ConnectionState

object VpnStateHolder {
    val state = MutableStateFlow(ConnectionState.DISCONNECTED)
}
