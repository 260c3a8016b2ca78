/*
 * Converts LocalDateTime to and from epoch milliseconds and ISO-8601 text, always reading the
 * local value in the JVM's default zone, and parses colon-separated durations. Each pair of
 * conversions undoes the other only while the default zone stays unchanged.
 */
package org.valnoria.media.util

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object ThreeTenUtil {

    val FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

    @JvmStatic
    fun toMillis(d: LocalDateTime): Long {
        // A local time that falls in a daylight-saving gap or overlap is resolved by atZone's
        // rules before conversion.
        return d.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    @JvmStatic
    fun fromMillis(l: Long): LocalDateTime {
        return Instant.ofEpochMilli(l).atZone(ZoneId.systemDefault()).toLocalDateTime()
    }

    @JvmStatic
    fun toString(d: LocalDateTime): String {
        return d.atZone(ZoneId.systemDefault()).toOffsetDateTime().format(FORMATTER)
    }

    @JvmStatic
    fun fromString(s: String): LocalDateTime {
        // Text carrying any offset is moved to the same instant in the default zone before the
        // zone is dropped.
        return ZonedDateTime.parse(s, FORMATTER)
                .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    }

    /**
     * Parses "[hours:]minutes:seconds[.millis]" into a [Duration].
     */
    @JvmStatic
    fun parseDuration(s: String): Duration {
        var hours = 0L
        var minutes: Long
        val seconds: Long
        var milli = 0L

        val components = s.split(":")
        val secondString: String

        // Three parts mean hours:minutes:seconds; any other count is read as minutes:seconds, so
        // "1:02:03" gives 1 h 2 min 3 s.
        if (components.size == 3) {
            hours = components[0].toLong()
            minutes = components[1].toLong()
            secondString = components[2]
        } else {
            minutes = components[0].toLong()
            secondString = components[1]
        }

        val secondComponents = secondString.split(".")

        seconds = secondComponents.first().toLong()

        when (secondComponents.size) {
            0, 1 -> {
            }
            else -> milli = secondComponents[1].toLong()
        }

        return Duration.ofHours(hours).plusMinutes(minutes).plusSeconds(seconds).plusMillis(milli)
    }
}
