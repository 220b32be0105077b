/*
 * Shows a fixed error asking the user to restart and approve helper-permission removal.
 */
package llc.itdev.incy

import llc.itdev.incy.core.ui.holiday.Notifier

internal class RestartNotice {
    fun run() {
        Notifier.showError("Restart INCY and approve removal of the old helper permissions to use the VPN tunnel.")
    }
}
