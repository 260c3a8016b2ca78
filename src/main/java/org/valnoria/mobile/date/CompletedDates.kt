package org.valnoria.mobile.date

import java.time.LocalDate

/**
 * A class for managing a list of intersecting LocalDates
 *
 * @property dateRanges a [List] of [DateRange]
 */
open class CompletedDates constructor(dateRanges: List<DateRange> = emptyList()) {

    /**
     * Kept disjoint and non-adjacent by addRange, so each day is covered by at most one range;
     * list order is insertion order, not date order.
     */
    private val ranges = mutableListOf<DateRange>()

    val dateRanges: List<DateRange>
        get() = ranges.toList()

    init {
        dateRanges.forEach { addRange(it) }
    }

    fun isEmpty(): Boolean = ranges.isEmpty()

    /**
     * Toggle a given [date]
     *
     * @param date a [LocalDate]
     */
    fun toggleDate(date: LocalDate) {
        // A single date either lies in one stored range or in none, so any hit means the day is
        // removed.
        val intersects = ranges.filter { it.intersects(date) }
        if (intersects.isNotEmpty()) {
            removeRange(DateRange(date))
        } else {
            addRange(DateRange(date))
        }
    }

    /**
     * Toggle a given [dateRange]
     *
     * @param dateRange a [DateRange]
     */
    fun toggleRange(dateRange: DateRange) {
        // If any day of dateRange is already stored, only the covered days are cleared; otherwise
        // the whole range is added.
        val intersections = mutableListOf<DateRange>()
        ranges.forEach {
            val range = it.intersection(dateRange)
            if (range != null) {
                intersections += range
            }
        }
        if (intersections.isEmpty()) {
            addRange(dateRange)
        } else {
            intersections.forEach { removeRange(it) }
        }
    }

    /**
     * Determines if a given [date] is included in the list
     *
     * @param date a [LocalDate]
     *
     * @return a [Boolean]
     */
    fun isCompleted(date: LocalDate): Boolean = ranges.any { it.intersects(date) }

    /**
     * Add a given [dateRange]
     *
     * @param dateRange a [DateRange]
     */
    protected open fun addRange(dateRange: DateRange) {
        var startDate = dateRange.startDate
        var endDate = dateRange.endDate
        // Widened by one day each side so ranges that merely touch are merged too, e.g. adding 5–7
        // next to 1–4 yields one range 1–7.
        val searchRange = DateRange(
            startDate = startDate.minusDays(1),
            endDate = if (endDate != LocalDate.MAX) endDate.plusDays(1) else endDate,
        )
        // Filtered into a copy first, since ranges is modified inside the loop.
        val removals = ranges.filter { it.intersects(searchRange) }
        removals.forEach {
            if (it.startDate < startDate) {
                startDate = it.startDate
            }
            if (it.endDate > endDate) {
                endDate = it.endDate
            }
            ranges.remove(it)
        }
        ranges.add(DateRange(startDate, endDate))
    }

    /**
     * Remove a given [dateRange]
     *
     * @param dateRange a [DateRange]
     */
    protected open fun removeRange(dateRange: DateRange) {
        // Each hit is split into up to two leftovers; iterating a filtered copy keeps the removal
        // and re-adds from disturbing the iteration.
        ranges.filter { it.intersects(dateRange) }.forEach {
            val newRange = it.remove(dateRange)
            ranges.remove(it)
            ranges.addAll(newRange)
        }
    }

    /**
     * Remove all ranges
     */
    fun removeAll() {
        ranges.clear()
    }

    /**
     * Equality depends on list order, so the same days added in a different order can compare
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        return other?.let {
            if (other !is CompletedDates) return false
            return (ranges == other.ranges)
        } ?: false
    }

    override fun hashCode() = ranges.hashCode()
}
