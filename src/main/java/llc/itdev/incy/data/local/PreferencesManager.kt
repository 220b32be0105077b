/*
 * Loads the properties file once when constructed and answers reads from memory. Each set rewrites
 * the whole file.
 */
package llc.itdev.incy.data.local

import java.nio.file.Files
import java.nio.file.Path
import java.util.Properties

/** The program's settings, kept in the properties file at [path]; each change is written at once. */
class PreferencesManager(private val path: Path) {
    private val properties = Properties().apply {
        // A missing file leaves the settings empty, so every get returns its default until the
        // first set.
        if (Files.exists(path)) Files.newBufferedReader(path).use { load(it) }
    }

    fun get(key: String, default: String): String = properties.getProperty(key, default)

    fun set(key: String, value: String) {
        properties.setProperty(key, value)
        // The parent folder is created on the first write, so a fresh home folder works.
        path.parent?.let { Files.createDirectories(it) }
        // Every key is written out again, not just the changed one.
        Files.newBufferedWriter(path).use { properties.store(it, null) }
    }

    fun setAutoReconnect(enabled: Boolean) = set("autoReconnect", enabled.toString())

    fun setMuxEnabled(enabled: Boolean) = set("muxEnabled", enabled.toString())

    fun setNoisesEnabled(enabled: Boolean) = set("noisesEnabled", enabled.toString())
}
