/*
 * Picks at most one seasonal holiday theme for a date and an app language. findHoliday walks
 * HOLIDAYS in order, skips entries limited to other languages and returns the first whose date
 * rule covers the date. The match key is the id plus the year the occurrence belongs to, so a
 * window that crosses a year boundary keeps one key. currentDate supplies the date, and
 * differsFrom compares a match with a stored key.
 */
package llc.itdev.incy.domain.model

import java.time.LocalDate
import java.time.ZoneId

/**
 * Holiday lookup evaluated on the device's local calendar date.
 */
object HolidayCalendar {

    /**
     * LocalDate.parse accepts only ISO yyyy-MM-dd; a blank or unparsable override falls back to
     * the system-zone date.
     */
    fun currentDate(): LocalDate {
        // The date can be overridden through the environment to preview holidays.
        val override = System.getenv("INCY_HOLIDAY_DATE")?.trim()
        if (override != null) {
            runCatching { LocalDate.parse(override) }.getOrNull()?.let { return it }
        }
        return LocalDate.now(ZoneId.systemDefault())
    }

    fun findHoliday(
        date: LocalDate,
        appLanguage: String,
        holidays: List<Holiday> = HOLIDAYS
    ): HolidayMatch? {
        // Keeps only the primary language subtag, case-insensitively: "zh-TW" and "pt_BR" become
        // "zh" and "pt".
        val language = appLanguage.lowercase()
            .takeWhile { it != '-' && it != '_' }
        // List order is priority, so an earlier language-specific entry wins where its window
        // overlaps a later one.
        for (holiday in holidays) {
            // A null language set matches every language.
            if (holiday.languages != null && language !in holiday.languages) continue
            // The key has the form id, dash, resolved year, for example "new-year" plus that year.
            resolveYear(holiday.rule, date)?.let { year ->
                return HolidayMatch(holiday, "${holiday.id}-$year")
            }
        }
        return null
    }

    private fun resolveYear(rule: DateRule, date: LocalDate): Int? = when (rule) {
        is DateRule.FixedWindow -> {
            // Encodes month and day as one sortable integer: month 3, day 19 gives 319, which
            // keeps calendar order within a year.
            val today = date.monthValue * 100 + date.dayOfMonth
            val start = rule.startMonth * 100 + rule.startDay
            val end = rule.endMonth * 100 + rule.endDay
            // start <= end means the window lies inside one calendar year.
            if (start <= end) {
                if (today in start..end) date.year else null
            } else when {
                today >= start -> date.year
                today <= end -> date.year - 1
                else -> null
            }
        }

        is DateRule.ListedDateRule -> {
            // The first listed date whose offset window contains the date decides the year.
            var resolved: Int? = null
            for (iso in rule.dates) {
                // Entries that fail to parse are skipped rather than failing the lookup.
                val base = runCatching { LocalDate.parse(iso) }.getOrNull() ?: continue
                val start = base.plusDays(rule.fromOffset.toLong())
                val end = base.plusDays(rule.toOffset.toLong())
                // The range is inclusive at both ends; offsets -3..1 cover five days.
                if (date in start..end) {
                    // If a negative offset pushes the start into the year before the base date,
                    // the occurrence counts under that earlier year.
                    resolved = if (start.year < base.year) base.year - 1 else base.year
                    break
                }
            }
            // Null when no listed date covers the date, which includes every year past the list.
            resolved
        }
    }

    /**
     * A null match is false, so having no holiday never counts as a change.
     */
    fun differsFrom(match: HolidayMatch?, override: String): Boolean =
        match != null && match.key != override

    /**
     * Dates are ISO strings parsed again on each lookup; years not listed never match.
     */
    private val LUNAR_NEW_YEAR_DATES = listOf(
        "2026-02-17", "2027-02-06", "2028-01-26", "2029-02-13", "2030-02-03",
        "2031-01-23", "2032-02-11", "2033-01-31", "2034-02-19", "2035-02-08",
        "2036-01-28", "2037-02-15", "2038-02-04", "2039-01-24", "2040-02-12"
    )

    private val MID_AUTUMN_DATES = listOf(
        "2026-09-25", "2027-09-15", "2028-10-03", "2029-09-22", "2030-09-12",
        "2031-10-01", "2032-09-19", "2033-09-08", "2034-09-27", "2035-09-16",
        "2036-10-04", "2037-09-24", "2038-09-13", "2039-10-02", "2040-09-20"
    )

    private val THANKSGIVING_DATES = listOf(
        "2026-11-26", "2027-11-25", "2028-11-23", "2029-11-22", "2030-11-28",
        "2031-11-27", "2032-11-25", "2033-11-24", "2034-11-23", "2035-11-22",
        "2036-11-27", "2037-11-26", "2038-11-25", "2039-11-24", "2040-11-22"
    )

    /**
     * Entries are tried in this order; the last entry has no language limit and acts as the
     * fallback for all languages.
     */
    private val HOLIDAYS = listOf(
        Holiday(
            id = "lunar-new-year",
            languages = setOf("zh", "ko"),
            rule = DateRule.ListedDateRule(LUNAR_NEW_YEAR_DATES, fromOffset = -1, toOffset = 14),
            garlandStyle = GarlandStyle.LANTERNS,
            particle = Particle.SPARKS,
            decoration = Decoration.LANTERN,
            palette = listOf(0xE53935, 0xE53935, 0xFFC145),
            messageKey = "holiday.lunarNewYear.subtitle"
        ),
        Holiday(
            id = "mid-autumn",
            languages = setOf("zh", "ko"),
            rule = DateRule.ListedDateRule(MID_AUTUMN_DATES, fromOffset = -1, toOffset = 1),
            garlandStyle = GarlandStyle.LANTERNS,
            particle = Particle.SPARKS,
            decoration = Decoration.LANTERN,
            palette = listOf(0xFFB74D, 0xFFD54F, 0xFF8A65),
            messageKey = "holiday.midAutumn.subtitle"
        ),
        Holiday(
            id = "nowruz",
            languages = setOf("fa", "az", "kk", "uz", "tk"),
            rule = DateRule.FixedWindow(3, 19, 4, 2),
            garlandStyle = GarlandStyle.BULBS,
            particle = Particle.PETALS,
            decoration = Decoration.FLOWER,
            palette = listOf(0x34D399, 0xFFC145, 0xF472B6, 0xA3E635),
            messageKey = "holiday.nowruz.subtitle"
        ),
        Holiday(
            id = "march-8",
            languages = setOf("ru", "kk", "uz", "az", "tk"),
            rule = DateRule.FixedWindow(3, 6, 3, 9),
            garlandStyle = GarlandStyle.BULBS,
            particle = Particle.PETALS,
            decoration = Decoration.FLOWER,
            palette = listOf(0xF472B6, 0xFB7185, 0xE879F9, 0xFFC145),
            messageKey = "holiday.march8.subtitle"
        ),
        Holiday(
            id = "feb-23",
            languages = setOf("ru"),
            rule = DateRule.FixedWindow(2, 21, 2, 23),
            garlandStyle = GarlandStyle.BULBS,
            particle = Particle.STARS,
            decoration = Decoration.STAR,
            palette = listOf(0xE53935, 0xFFC145, 0x4CAF50),
            messageKey = "holiday.feb23.subtitle"
        ),
        Holiday(
            id = "independence-day",
            languages = setOf("en"),
            rule = DateRule.FixedWindow(7, 2, 7, 5),
            garlandStyle = GarlandStyle.BULBS,
            particle = Particle.STARS,
            decoration = Decoration.STAR,
            palette = listOf(0xE53935, 0xE0E0E0, 0x1E88E5),
            messageKey = "holiday.independenceDay.subtitle"
        ),
        Holiday(
            id = "halloween",
            languages = setOf("en"),
            rule = DateRule.FixedWindow(10, 24, 10, 31),
            garlandStyle = GarlandStyle.BULBS,
            particle = Particle.BATS,
            decoration = Decoration.WITCH_HAT,
            palette = listOf(0xFF8F00, 0x9C27B0, 0xFFB300),
            messageKey = "holiday.halloween.subtitle"
        ),
        Holiday(
            id = "thanksgiving",
            languages = setOf("en"),
            rule = DateRule.ListedDateRule(THANKSGIVING_DATES, fromOffset = -3, toOffset = 1),
            garlandStyle = GarlandStyle.BULBS,
            particle = Particle.LEAVES,
            decoration = Decoration.LEAF,
            palette = listOf(0xE65100, 0xFFB300, 0x8D6E63, 0xC62828),
            messageKey = "holiday.thanksgiving.subtitle"
        ),
        Holiday(
            id = "new-year",
            languages = null,
            rule = DateRule.FixedWindow(12, 20, 1, 30),
            garlandStyle = GarlandStyle.BULBS,
            particle = Particle.SNOW,
            decoration = Decoration.SANTA_HAT,
            palette = listOf(0xFF5A5F, 0xFFC145, 0x34D399, 0x60A5FA, 0xC084FC),
            messageKey = "holiday.newYear.subtitle"
        )
    )
}
