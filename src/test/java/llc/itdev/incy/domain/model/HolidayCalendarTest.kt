/*
 * Checks the holiday lookup: language matching, windows that cross the year end, listed dates with
 * offsets, which holiday wins where two overlap, and matching against a turned-off season key.
 */
package llc.itdev.incy.domain.model

import java.time.LocalDate
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class HolidayCalendarTest {
    private fun key(date: String, language: String) =
        HolidayCalendar.findHoliday(LocalDate.parse(date), language)?.key

    @Test
    fun `only the primary language subtag is compared`() {
        // Both "-" and "_" separate the subtags, and only the part before them is matched.
        assertEquals("lunar-new-year-2027", key("2027-02-06", "zh-CN"))
        assertEquals("lunar-new-year-2027", key("2027-02-06", "ko_KR"))
        assertNull(key("2027-02-06", "en-US"))
    }

    @Test
    fun `a window across the year end keys on the year it started`() {
        // The window runs from 2026-12-20 to 2027-01-30 and keeps the year it started in, 2026.
        assertEquals("new-year-2026", key("2026-12-20", "en"))
        assertEquals("new-year-2026", key("2027-01-30", "en"))
        assertNull(key("2027-01-31", "en"))
    }

    @Test
    fun `a listed date with a negative offset starting in the prior year keys on that year`() {
        // The unparsable "bad" date must not stop the lookup. The offsets -3..0 around 2030-01-01
        // cover 2029-12-29 to 2030-01-01.
        val holiday = Holiday(
            "x", null, DateRule.ListedDateRule(listOf("bad", "2030-01-01"), -3, 0),
            GarlandStyle.BULBS, Particle.SNOW, Decoration.STAR, listOf(0xFFFFFF), "k",
        )
        val find = { date: String -> HolidayCalendar.findHoliday(LocalDate.parse(date), "en", listOf(holiday))?.key }
        assertEquals("x-2029", find("2029-12-29"))
        assertEquals("x-2029", find("2030-01-01"))
        assertNull(find("2029-12-28"))
        assertEquals("lunar-new-year-2028", key("2028-01-25", "zh"))
    }

    @Test
    fun `an earlier holiday wins over new year where both cover the date`() {
        // Both holidays cover 2028-01-26. zh gets Lunar New Year, and en still gets the new year
        // season that started in 2027.
        assertEquals("lunar-new-year-2028", key("2028-01-26", "zh"))
        assertEquals("new-year-2027", key("2028-01-26", "en"))
    }

    @Test
    fun differsFrom() {
        val match = HolidayCalendar.findHoliday(LocalDate.parse("2026-12-25"), "en")
        // differsFrom is true when no season key is given and false when the match's key is given.
        // A null match always gives false.
        assertTrue(HolidayCalendar.differsFrom(match, ""))
        assertFalse(HolidayCalendar.differsFrom(match, "new-year-2026"))
        assertFalse(HolidayCalendar.differsFrom(null, ""))
    }
}
