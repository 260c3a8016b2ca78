/*
 * Formats durations as clock-style strings, from either integer milliseconds or a Float count of
 * seconds. Both methods split the value into hours, minutes and seconds using the unit constants.
 * Both write into one shared StringBuilder through a Formatter bound to the default locale at
 * construction. The builder is cleared before each format, so earlier output never leaks into a
 * result.
 */
package org.valnoria.media.util;

import java.util.Formatter;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.App;

@Singleton
public class TimeUtil {
    public static final String TAG = App.createTag(TimeUtil.class);

    public static final long SECOND_IN_MILLIS = TimeUnit.SECONDS.toMillis(1);
    public static final long MINUTE_IN_MILLIS = TimeUnit.MINUTES.toMillis(1);
    public static final long HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1);
    public static final long HOURS_4 = TimeUnit.HOURS.toMillis(4);

    public static final long MINUTE_IN_SECONDS = TimeUnit.MINUTES.toSeconds(1);
    public static final long HOUR_IN_SECONDS = TimeUnit.HOURS.toSeconds(1);

    private final StringBuilder formatBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    @Inject
    public TimeUtil() {
    }

    /**
     * Example: 3725000 ms gives 1 h, 2 min and 5 s and returns "1:02:05". 65000 ms returns
     * "01:05", because minutes are zero-padded when there are no hours. Negative input returns the
     * placeholder.
     */
    public String stringFromMS(int milliseconds) {
        if (milliseconds < 0) {
            return "--:--";
        }

        long seconds = (milliseconds % MINUTE_IN_MILLIS) / SECOND_IN_MILLIS;
        long minutes = (milliseconds % HOUR_IN_MILLIS) / MINUTE_IN_MILLIS;
        long hours = milliseconds / HOUR_IN_MILLIS;

        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * Null, NaN, infinite values and any value whose int part is zero or negative return the
     * placeholder, so 0.9 seconds gives "--:--". Fractions are truncated: 65.9 becomes 65 and
     * returns "1:05". Unlike stringFromMS, minutes are not padded when there are no hours.
     */
    public String stringFromS(Float seconds) {
        if (seconds == null || seconds.intValue() <= 0 || seconds.isInfinite() || seconds.isNaN()) {
            return "--:--";
        }

        long secondsLong = seconds.longValue();
        long secondsFormatted = (secondsLong % MINUTE_IN_SECONDS);
        long minutesFormatted = (secondsLong % HOUR_IN_SECONDS) / MINUTE_IN_SECONDS;
        long hoursFormatted = secondsLong / HOUR_IN_SECONDS;

        formatBuilder.setLength(0);
        return hoursFormatted > 0 ? formatter.format("%d:%02d:%02d", hoursFormatted, minutesFormatted, secondsFormatted).toString()
                : formatter.format("%d:%02d", minutesFormatted, secondsFormatted).toString();
    }
}
