/*
 * Renders the decorations of every holiday that the calendar finds for any language in one year.
 * It also checks that reduced motion collapses the particle layer to zero width.
 */
package llc.itdev.incy.core.ui.holiday

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.unit.dp
import llc.itdev.incy.core.theme.LocalReducedMotion
import llc.itdev.incy.domain.model.HolidayCalendar
import llc.itdev.incy.locale.languages
import llc.itdev.incy.startTestKoin
import java.time.LocalDate
import kotlin.test.Test
import kotlin.test.assertEquals

@OptIn(ExperimentalTestApi::class)
class HolidayDecorationsTest {
    /**
     * Checks all 365 days of 2027 for each language and removes duplicates, so each holiday
     * appears once.
     */
    private val holidays = languages.flatMap { language ->
        (0L until 365L).mapNotNull { HolidayCalendar.findHoliday(LocalDate.of(2027, 1, 1).plusDays(it), language.code)?.holiday }
    }.distinct()

    @Test
    fun `each holiday's decorations draw`() = runComposeUiTest {
        startTestKoin()
        // Nine distinct holidays are expected across all languages in that year.
        assertEquals(9, holidays.size)
        // With the clock stopped, the animation frames move only when the test advances the clock.
        mainClock.autoAdvance = false
        setContent {
            Column {
                for (holiday in holidays) {
                    HolidayGarland(holiday, Modifier.size(400.dp, 44.dp))
                    HolidayParticleLayer(holiday, Modifier.size(200.dp, 60.dp))
                    HolidayButtonAccessory(holiday, 30f)
                }
            }
        }
        // Three captures 700 ms apart draw different animation frames. Nothing about the pixels is
        // asserted, so the test only checks that drawing works.
        for (step in 1..3) {
            mainClock.advanceTimeBy(700)
            onRoot().captureToImage()
        }
    }

    @Test
    fun `with reduced motion the particle layer draws nothing`() = runComposeUiTest {
        startTestKoin()
        mainClock.autoAdvance = false
        setContent {
            CompositionLocalProvider(LocalReducedMotion provides true) {
                Box(Modifier.testTag("reduced")) { HolidayParticleLayer(holidays.last(), Modifier.size(100.dp)) }
            }
            Box(Modifier.testTag("moving")) { HolidayParticleLayer(holidays.last(), Modifier.size(100.dp)) }
        }
        mainClock.advanceTimeBy(100)
        // Under reduced motion, the particle layer takes no width, while the same layer without it
        // fills its 100 dp.
        onNodeWithTag("reduced").assertWidthIsEqualTo(0.dp)
        onNodeWithTag("moving").assertWidthIsEqualTo(100.dp)
    }
}
