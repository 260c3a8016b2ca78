package org.valnoria.mobile.date;

import java.time.Period;

/**
 * Written from its caller (DateRange): how often a recurring date comes round, and the period
 * between two occurrences.
 */
public enum DateFrequency {
    DAILY(Period.ofDays(1)),
    WEEKLY(Period.ofWeeks(1)),
    /**
     * MONTHLY counts calendar months, so a day past the next month's end is moved to that month's
     * last day.
     */
    MONTHLY(Period.ofMonths(1));

    private final Period period;

    DateFrequency(Period period) {
        this.period = period;
    }

    public Period getPeriod() {
        return period;
    }
}
