package llc.itdev.incy

import llc.itdev.incy.data.local.PreferencesManager
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import java.nio.file.Files

/** Starts Koin as main() does, over settings in a new temporary folder. */
fun startTestKoin(): PreferencesManager {
    stopKoin()
    val manager = PreferencesManager(Files.createTempDirectory("incy").resolve("settings.properties"))
    startKoin { modules(appModule(manager)) }
    return manager
}
