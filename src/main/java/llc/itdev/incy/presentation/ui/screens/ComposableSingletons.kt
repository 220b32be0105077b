/*
 * Stores fixed spacer content for lazy list items as lambdas in a singleton, so each is built once
 * and the same instance is returned on every access. The seven values behave identically and share
 * no state.
 */
package llc.itdev.incy.presentation.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Lazy list item contents for the settings screen, each adding 20 dp of vertical space.
object ComposableSingletons {
    /**
     * The LazyItemScope receiver fits the content of a lazy list item call; the Spacer sets only
     * height, so its width stays zero.
     */
    public val firstSpacerItem: @Composable LazyItemScope.() -> Unit =
        @Composable { Spacer(modifier = Modifier.height(height = 20.dp)) }

    public val secondSpacerItem: @Composable LazyItemScope.() -> Unit =
        @Composable { Spacer(modifier = Modifier.height(height = 20.dp)) }

    public val thirdSpacerItem: @Composable LazyItemScope.() -> Unit =
        @Composable { Spacer(modifier = Modifier.height(height = 20.dp)) }

    public val fourthSpacerItem: @Composable LazyItemScope.() -> Unit =
        @Composable { Spacer(modifier = Modifier.height(height = 20.dp)) }

    public val fifthSpacerItem: @Composable LazyItemScope.() -> Unit =
        @Composable { Spacer(modifier = Modifier.height(height = 20.dp)) }

    public val sixthSpacerItem: @Composable LazyItemScope.() -> Unit =
        @Composable { Spacer(modifier = Modifier.height(height = 20.dp)) }

    /**
     * Each value is its own instance, so changing one height alters only the slots that use it.
     */
    public val seventhSpacerItem: @Composable LazyItemScope.() -> Unit =
        @Composable { Spacer(modifier = Modifier.height(height = 20.dp)) }
}
