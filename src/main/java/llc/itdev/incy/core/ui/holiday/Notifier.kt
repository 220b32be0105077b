/*
 * Keeps a single current notice that any code can replace, and HomeScreen collects it to draw the
 * text in its level's colour.
 */
package llc.itdev.incy.core.ui.holiday

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Keeps the latest notice for the home window. */
object Notifier {
    enum class Level { INFO, WARNING, ERROR }

    data class Notice(val text: String, val level: Level)

    /**
     * There is no queue, so a new notice replaces the previous one, and StateFlow does not emit a
     * notice equal to the current one again.
     */
    private val _latest = MutableStateFlow<Notice?>(null)
    val latest: StateFlow<Notice?> = _latest.asStateFlow()

    fun show(text: String) {
        _latest.value = Notice(text, Level.INFO)
    }

    fun showWarning(text: String) {
        _latest.value = Notice(text, Level.WARNING)
    }

    fun showError(text: String) {
        _latest.value = Notice(text, Level.ERROR)
    }
}
