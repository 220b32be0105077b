package llc.itdev.incy.platform

import kotlinx.coroutines.flow.MutableStateFlow

object AppVisibility {
    /** True while the window shows. */
    val visible = MutableStateFlow(true)
}
