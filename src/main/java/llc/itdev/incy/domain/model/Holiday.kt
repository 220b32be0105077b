package llc.itdev.incy.domain.model

/**
 * A holiday season. Null [languages] means every language; [palette] holds RGB colours
 * without alpha.
 */
data class Holiday(
    val id: String,
    val languages: Set<String>?,
    val rule: DateRule,
    val garlandStyle: GarlandStyle,
    val particle: Particle,
    val decoration: Decoration,
    val palette: List<Int>,
    val messageKey: String,
)

/** A holiday found for a date; [key] is the id with the year its season started. */
data class HolidayMatch(val holiday: Holiday, val key: String)

sealed interface DateRule {
    /** The same month-day window every year; it wraps past year end when start is after end. */
    data class FixedWindow(val startMonth: Int, val startDay: Int, val endMonth: Int, val endDay: Int) : DateRule

    /** Windows of [fromOffset]..[toOffset] days around each ISO date in [dates]. */
    data class ListedDateRule(val dates: List<String>, val fromOffset: Int, val toOffset: Int) : DateRule
}

enum class GarlandStyle { BULBS, LANTERNS }

enum class Particle { SNOW, SPARKS, LEAVES, STARS, PETALS, BATS }

enum class Decoration { SANTA_HAT, WITCH_HAT, LANTERN, FLOWER, STAR, LEAF }
