/*
 * Supplies ready-made composable lambdas for the home screen: Material icons at fixed sizes,
 * fixed-height spacers for lazy list items, and a slot that draws nothing. Each public val is
 * built once when the object initialises, so every caller and every recomposition receives the
 * same lambda instance. Each lambda only forwards to a private @Composable function that does the
 * drawing. No state is held, and the lambdas can be called in any order.
 */
package llc.itdev.incy.presentation.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas used by the home screen: small icons,
 * spacers for lazy list items and an empty content slot.
 */
object HomeScreenComposables {

    /**
     * Settings icon (18.dp)
     */
    val settingsIcon: @Composable () -> Unit = { settingsIconContent() }
    /**
     * The null contentDescription keeps the icon from being announced on its own, so any spoken
     * label has to come from the control that hosts it.
     */
    @Composable
    private fun settingsIconContent() {
        // No tint is passed, so Material3 colours the icon with the current LocalContentColor and
        // it takes on the colour of the button or surface around it.
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * Copy icon (18.dp)
     */
    val copyIcon: @Composable () -> Unit = { copyIconContent() }
    /**
     * Draws the same vector at the same 18.dp size as the settings icon; only the image differs.
     */
    @Composable
    private fun copyIconContent() {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * QR icon (18.dp)
     */
    val qrCodeIcon: @Composable () -> Unit = { qrCodeIconContent() }
    /**
     * Uses QrCode2 from the extended icon set, which must stay on the classpath for this import to
     * resolve.
     */
    @Composable
    private fun qrCodeIconContent() {
        Icon(
            imageVector = Icons.Default.QrCode2,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * Small spacer (12.dp)
     */
    val spacerSmall: @Composable (LazyItemScope) -> Unit = { spacerSmallContent(it) }
    /**
     * The scope parameter gives the lambda the shape (LazyItemScope) -> Unit, so it fits where
     * lazy item content is expected.
     */
    @Composable
    private fun spacerSmallContent(scope: LazyItemScope) {
        // Only height is set, so the spacer has zero width and adds just 12.dp of vertical gap
        // between neighbouring items.
        Spacer(modifier = Modifier.height(12.dp))
    }

    /**
     * Large spacer (20.dp)
     */
    val spacerLarge: @Composable (LazyItemScope) -> Unit = { spacerLargeContent(it) }
    /**
     * Follows the same pattern as the small spacer but adds 20.dp of gap instead of 12.dp.
     */
    @Composable
    private fun spacerLargeContent(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(20.dp))
    }

    /**
     * Arrow up icon (12.dp)
     */
    val arrowUpIcon: @Composable () -> Unit = { arrowUpIconContent() }
    /**
     * Sized at 12.dp like the schedule and down-arrow icons, against 18.dp for the other icons
     * here.
     */
    @Composable
    private fun arrowUpIconContent() {
        Icon(
            imageVector = Icons.Default.ArrowUpward,
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }

    /**
     * Schedule/clock icon (12.dp)
     */
    val scheduleIcon: @Composable () -> Unit = { scheduleIconContent() }
    /**
     * Draws the Schedule vector at the 12.dp size shared with both arrow icons.
     */
    @Composable
    private fun scheduleIconContent() {
        Icon(
            imageVector = Icons.Default.Schedule,
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }

    /**
     * Arrow down icon (12.dp)
     */
    val arrowDownIcon: @Composable () -> Unit = { arrowDownIconContent() }
    /**
     * Pairs with the up-arrow icon: it uses the same size and settings and differs only in the
     * vector.
     */
    @Composable
    private fun arrowDownIconContent() {
        Icon(
            imageVector = Icons.Default.ArrowDownward,
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }

    /**
     * Speedometer icon (18.dp)
     */
    val speedIcon: @Composable () -> Unit = { speedIconContent() }
    /**
     * Renders the Speed vector at 18.dp with no label, the same as the other 18.dp icons.
     */
    @Composable
    private fun speedIconContent() {
        Icon(
            imageVector = Icons.Default.Speed,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * Description icon (18.dp)
     */
    val descriptionIcon: @Composable () -> Unit = { descriptionIconContent() }
    /**
     * Renders the Description vector at 18.dp, again with no label.
     */
    @Composable
    private fun descriptionIconContent() {
        Icon(
            imageVector = Icons.Default.Description,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * Second copy icon (18.dp)
     */
    val copyIcon2: @Composable () -> Unit = { copyIcon2Content() }
    /**
     * The output matches copyIconContent exactly, but it is held in a separate lambda instance.
     */
    @Composable
    private fun copyIcon2Content() {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * Second QR icon (18.dp)
     */
    val qrCodeIcon2: @Composable () -> Unit = { qrCodeIcon2Content() }
    /**
     * The output matches qrCodeIconContent exactly, but it is held in a separate lambda instance.
     */
    @Composable
    private fun qrCodeIcon2Content() {
        Icon(
            imageVector = Icons.Default.QrCode2,
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * Empty content
     */
    val emptyContent: @Composable () -> Unit = { emptyContent() }
    /**
     * Inside the val's lambda, the call emptyContent() resolves to this function rather than
     * invoking the property, because Kotlin prefers a member function over invoke on a property of
     * the same name; the lambda therefore does not call itself.
     */
    @Composable
    private fun emptyContent() {
        // Nothing to render
    }
}
