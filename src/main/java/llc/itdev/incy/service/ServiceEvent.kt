package llc.itdev.incy.service

import llc.itdev.incy.domain.model.VLESSConfig

/** An event that the VPN service reports to the program. */
sealed class ServiceEvent {
    data class Notify(val payload: String) : ServiceEvent()
    data class Warning(val payload: String) : ServiceEvent()
    data class Message(val payload: String) : ServiceEvent()
    data class Failure(val payload: String) : ServiceEvent()
    data class Alert(val payload: String) : ServiceEvent()
    data class Info(val payload: String) : ServiceEvent()
    data class AutoReconnect(val payload: String) : ServiceEvent()
    data class ConfigChanged(val payload: VLESSConfig) : ServiceEvent()
    data class MuxModeChanged(val payload: MuxMode) : ServiceEvent()
}

/** A connection feature that the provider can turn off. */
enum class MuxMode { MUX, NOISES }

fun interface ServiceEventListener {
    fun onEvent(event: ServiceEvent)
}
