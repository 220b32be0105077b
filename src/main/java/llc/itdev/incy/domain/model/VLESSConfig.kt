package llc.itdev.incy.domain.model

import kotlinx.serialization.Serializable

/** One VLESS server. */
@Serializable
data class VLESSConfig(
    val name: String,
    val address: String,
    val port: Int,
    val uuid: String,
) {
    /** The name, or address:port when the name is blank. */
    fun displayName(): String = name.ifBlank { "$address:$port" }
}
