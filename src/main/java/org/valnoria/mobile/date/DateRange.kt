package org.valnoria.mobile.date

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.temporal.ChronoUnit

/**
 * Class representing a range of dates from [startDate] to [endDate] (inclusive of dates)
 *
 * @property startDate [LocalDate]
 * @property endDate [LocalDate]
 * @throws IllegalArgumentException if [startDate] occurs after [endDate]
 */
data class DateRange constructor(
    val startDate: LocalDate,
    val endDate: LocalDate,
) {

    companion object {

        /**
         * Create a days range starting at [startDate]
         * so many [days] total including the [startDate].
         */
        fun createDaysRange(startDate: LocalDate, days: Int): DateRange? {
            if (days < 1) return null
            // Adding the period then stepping back one day keeps the end inclusive, e.g. start Jan
            // 1 with 3 days ends Jan 3.
            val endDate = startDate.plus(Period.ofDays(days))
                .minusDays(1)
            return DateRange(startDate, endDate)
        }

        /**
         * Create a weeks range starting at [startDate]
         * so many [weeks] total including the [startDate].
         */
        fun createWeeksRange(startDate: LocalDate, weeks: Int): DateRange? {
            if (weeks < 1) return null
            val endDate = startDate.plus(Period.ofWeeks(weeks))
                .minusDays(1)
            return DateRange(startDate, endDate)
        }

        /**
         * Create a months range starting at [startDate]
         * so many [months] total including the [startDate].
         */
        fun createMonthsRange(startDate: LocalDate, months: Int): DateRange? {
            if (months < 1) return null
            // Month lengths vary, e.g. start Jan 31 plus one month clamps to Feb 28 (non-leap), so
            // the range ends Feb 27.
            val endDate = startDate.plus(Period.ofMonths(months))
                .minusDays(1)
            return DateRange(startDate, endDate)
        }

        private const val SIX_DAYS = 6L
    }

    init {
        // Enforced for every instance, so ranges built here from computed dates throw rather than
        // invert.
        require(startDate <= endDate) { "startDay is not allowed to be after endDate" }
    }

    /**
     * Secondary constructor for a single LocalDate
     *
     * @param date a [LocalDate]
     */
    constructor(date: LocalDate) : this(startDate = date, endDate = date)

    val startDateTime: LocalDateTime = startDate.atStartOfDay()
    val endDateTime: LocalDateTime = endDate.atStartOfDay()

    /**
     * LocalDate.MAX has no next day, so the exclusive end stays MAX and counts for such a range
     * come out one day short.
     */
    private val exclusiveEnd = if (endDate == LocalDate.MAX) LocalDate.MAX else endDate.plusDays(1)
    /**
     * Counts are inclusive of both ends, e.g. Jan 1–Jan 7 gives 7 days and 1 week.
     */
    val days: Long = ChronoUnit.DAYS.between(startDate, exclusiveEnd)
    val weeks: Long = ChronoUnit.WEEKS.between(startDate, exclusiveEnd)
    val months: Long = ChronoUnit.MONTHS.between(startDate, exclusiveEnd)

    /**
     * Determines if this [DateRange] intersects with a given [dateRange]
     *
     * @param dateRange The [dateRange] to check for intersection
     *
     * @return a [Boolean]
     */
    fun intersects(dateRange: DateRange): Boolean {
        return dateRange.startDate <= endDate && dateRange.endDate >= startDate
    }

    /**
     * Determines if this [DateRange] intersects with a given [date]
     *
     * @param date The [date] to check for intersection
     *
     * @return a [Boolean]
     */
    fun intersects(date: LocalDate): Boolean {
        return intersects(DateRange(date))
    }

    enum class Position {
        NONE,
        RANGE,
        START,
        MIDDLE,
        END,
    }

    /**
     * Returns the position of a given [dateRange] in relation to this [DateRange]
     *
     * @param dateRange The [dateRange] to check for intersection
     *
     * @return [Position]
     */
    fun getPosition(dateRange: DateRange): Position {
        val intersection = intersection(dateRange)
        return when {
            intersection == null -> Position.NONE
            // Data class equality: the whole range is covered when the intersection equals this
            // range.
            intersection == this -> Position.RANGE
            intersection.startDate == startDate -> Position.START
            intersection.endDate == endDate -> Position.END
            else -> Position.MIDDLE
        }
    }

    /**
     * Returns the position of a given [date] in relation to this [DateRange]
     *
     * @param date The [date] to check for intersection
     *
     * @return [Position]
     */
    fun getPosition(date: LocalDate): Position {
        return getPosition(DateRange(date))
    }

    /**
     * Remove an internal chunk of dates from this [DateRange]
     *
     * @param dateRange The [dateRange] to remove
     *
     * @return a List of the remaining sub-DateRanges (which should never be more than 2 ranges)
     */
    fun remove(dateRange: DateRange): List<DateRange> {
        val ranges = mutableListOf<DateRange>()
        // The guards at MIN and MAX avoid stepping past the supported date limits, which would
        // throw.
        val endDate = if (dateRange.startDate == LocalDate.MIN) LocalDate.MIN else dateRange.startDate.minusDays(1)
        val startDate = if (dateRange.endDate == LocalDate.MAX) LocalDate.MAX else dateRange.endDate.plusDays(1)
        // The part before the removed chunk is this range clipped to MIN..start-1, and the part
        // after is this range clipped to end+1..MAX.
        val firstRange = DateRange(LocalDate.MIN, endDate)
        val lastRange = DateRange(startDate, LocalDate.MAX)

        intersection(firstRange)?.let {
            ranges += it
        }
        intersection(lastRange)?.let {
            ranges += it
        }

        return ranges
    }

    /**
     * Returns a [DateRange] where the dates from this [DateRange] also occur
     *
     * @param dateRange The [dateRange] to intersect with
     *
     * @return the shared sub-DateRanges or null if none are shared
     */
    fun intersection(dateRange: DateRange): DateRange? {
        // Both ends are inclusive, so ranges sharing one day intersect on that single day.
        if (dateRange.endDate < startDate || dateRange.startDate > endDate) {
            return null
        }
        val intersectionStartDate = if (dateRange.startDate >= startDate) dateRange.startDate else startDate
        val intersectionEndDate = if (dateRange.endDate <= endDate) dateRange.endDate else endDate
        return DateRange(intersectionStartDate, intersectionEndDate)
    }

    /**
     * Converts a [DateRange] into a [List] of [LocalDate]s from this [DateRange]
     *
     * @param dateFrequency [DateFrequency]
     * @param initialDate An optional offset to start at a specific date instead of the range start date
     *
     * @return a [List] of [LocalDate]s
     */
    fun toList(dateFrequency: DateFrequency, initialDate: LocalDate? = null): List<LocalDate> {
        // An initialDate after endDate yields an empty list; one before startDate includes dates
        // outside the range.
        var date = initialDate ?: startDate
        val periodDates = mutableListOf<LocalDate>()
        while (date <= endDate) {
            periodDates.add(date)
            date = date + dateFrequency.period
        }
        return periodDates
    }

    /**
     * Finds the next date in this [DateRange] that occurs on the [dateFrequency] interval
     * from the [recurringReminderStart]. There is no guarantee that a date will be returned.
     *
     * @param recurringReminderStart The starting [LocalDate] for the recurring frequency. Generally the alert creation date
     * @param dateFrequency [DateFrequency]
     *
     * @return a [LocalDate] or null
     */
    fun findFirstOccurrence(recurringReminderStart: LocalDate, dateFrequency: DateFrequency): LocalDate? {
        // Reached only when the reminder start is before this range, or inside it.
        if (recurringReminderStart > endDate) return null

        var initialDate: LocalDate? = null

        if (recurringReminderStart < startDate || recurringReminderStart > endDate) {

            @Suppress("KotlinConstantConditions")
            if (dateFrequency == DateFrequency.DAILY) {
                initialDate = startDate
            } else {
                // Jump whole weeks or months from the reminder start up to the range start
                val rangeUnit = if (dateFrequency == DateFrequency.WEEKLY) ChronoUnit.WEEKS else ChronoUnit.MONTHS
                // between truncates, so searchDate is at or before startDate; one more period step
                // may land inside the range.
                val numPeriods = rangeUnit.between(recurringReminderStart, startDate).toInt()
                // Adding whole periods from the reminder start keeps its day-of-week or
                // day-of-month in step with the recurrence.
                val searchPeriod = if (dateFrequency == DateFrequency.WEEKLY) Period.ofWeeks(numPeriods) else Period.ofMonths(numPeriods)
                val searchDate =
                    recurringReminderStart + searchPeriod
                initialDate = if (intersects(searchDate)) {
                    searchDate
                } else {
                    val nextDate = recurringReminderStart + searchPeriod.plus(dateFrequency.period)
                    if (intersects(nextDate)) {
                        nextDate
                    } else {
                        null
                    }
                }
            }
        } else {
            initialDate = recurringReminderStart
        }

        return initialDate
    }

    /**
     * @return a [DateRange] of the week a [date] occurs in, or null if the [date] is outside this range
     */
    fun getWeek(date: LocalDate): DateRange? {
        return if (intersects(date)) {
            var newDate = date
            // Walks back at most six days to the weekday this range starts on, so weeks are
            // aligned to startDate, not the calendar week; the result may begin before startDate
            // or end past endDate.
            while (newDate.dayOfWeek != startDate.dayOfWeek) {
                newDate = newDate.minusDays(1)
            }
            val newEndDate = newDate.plusDays(SIX_DAYS)
            return DateRange(newDate, newEndDate)
        } else {
            null
        }
    }
}
