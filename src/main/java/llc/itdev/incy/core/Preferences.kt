/*
 * Gives typed reads and writes of settings through the PreferencesManager that Koin holds. The
 * last config is stored as JSON text under the key "lastConfig".
 */
package llc.itdev.incy.core

import kotlinx.serialization.json.Json
import llc.itdev.incy.data.local.PreferencesManager
import llc.itdev.incy.domain.model.VLESSConfig
import org.koin.java.KoinJavaComponent

/** Typed access to the settings of the PreferencesManager that Koin holds. */
object Preferences {
    private val manager: PreferencesManager
        get() = KoinJavaComponent.get(PreferencesManager::class.java)

    /**
     * Any stored value other than exactly "false" counts as enabled.
     */
    fun animationsEnabled(): Boolean = manager.get("animationsEnabled", "true") != "false"

    fun saveLastConfig(config: VLESSConfig) = manager.set("lastConfig", Json.encodeToString(config))

    fun lastConfig(): VLESSConfig? =
        manager.get("lastConfig", "").takeIf { it.isNotBlank() }?.let { Json.decodeFromString<VLESSConfig>(it) }
}
