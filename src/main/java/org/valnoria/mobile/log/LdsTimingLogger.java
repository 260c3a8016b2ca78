package org.valnoria.mobile.log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * This class is a simple timing logger; it has a string tag that is
 * added to log messages, and keeps track of the time that has
 * elapsed since creation. The Timing log can be configured to print
 * basic log messages, as well as details of the time lapsed between
 * splits. The value of configuring this as "none" is that you can
 * still make the same calls to it, and it will not perform any
 * action; this allows you to put in strategic logging calls, just not
 * extra overhead.
 * <p/>
 * example:
 * <p/>
 * LdsTimingLogger ltl = new LdsTimingLogger("my_log_tag", "sorting"); ltl.addSplit("start of sorting"); Vector v = new Vector();
 * ...
 * sort go here ... ltl.addSplit("end of sorting"); ltl.dumpToLog();
 * <p/>
 */
@SuppressWarnings({"UnusedDeclaration","WeakerAccess"})
public class LdsTimingLogger {

    // NONE turns every call into a no-op and never allocates the split lists.
    public enum LogLevel {NONE, BASIC, VERBOSE}

    private String label;
    private String tag;
    private LogLevel logLevel;
    private List<String> splitLabels;
    private List<Long> splits;

    public LdsTimingLogger(String tag, String label) {
        this(tag, label, LogLevel.BASIC);
    }

    public LdsTimingLogger(String tag, String label, LogLevel logLevel) {
        reset(tag, label, logLevel);
    }

    /**
     * Sets tag, label and level, then clears all splits and adds a dummy. This is useful for recording
     * multiple split sets in a loop.
     */
    public void reset(String tag, String label, LogLevel logLevel) {
        this.tag = tag;
        this.label = label;
        this.logLevel = logLevel;

        reset();
    }

    public void reset() {
        // With NONE the lists stay null, so every other method must also return early for NONE.
        if (logLevel == LogLevel.NONE) {
            return;
        }

        if (splits == null) {
            splits = new ArrayList<Long>();
            splitLabels = new ArrayList<String>();
        } else {
            splits.clear();
            splitLabels.clear();
        }

        // The initial split with a null label marks the start time that all intervals are measured
        // from.
        addSplit(null);
    }

    /**
     * Add a split for the current time, labeled with splitLabel. With {@link LogLevel#VERBOSE}
     * the time since the previous split is logged immediately.
     */
    public void addSplit(String splitLabel) {
        if (logLevel == LogLevel.NONE) {
            return;
        }

        long now = System.currentTimeMillis();
        splits.add(now);
        splitLabels.add(splitLabel);
        // Compares only with the previous split, e.g. splits at 1000 and 1250 log "250ms".
        if (logLevel == LogLevel.VERBOSE && splits.size() > 1) {
            long prevtime = splits.get(splits.size() - 2);
            Timber.d("[%s]%s: %s, %s", tag, label, formatInterval(now - prevtime), splitLabel);
        }
    }

    /**
     * Dumps the splits through Timber.d.
     */
    public void dumpToLog() {
        if (logLevel == LogLevel.NONE) {
            return;
        }

        Timber.d("[%s]%s: begin", tag, label);
        // Always present, because reset() adds the start split whenever the level is not NONE.
        long first = splits.get(0);
        long now = first;
        for (int i = 1; i < splits.size(); i++) {
            now = splits.get(i);
            final String splitLabel = splitLabels.get(i);
            final long prev = splits.get(i - 1);
            Timber.d("[%s]%s: %s, %s", tag, label, formatInterval(now - prev), splitLabel);
        }
        // Total is last minus first; with only the start split it is "0ms".
        Timber.d("[%s]%s: end, %s", tag, label, formatInterval(now - first));
    }

    // Example: 3723004 ms formats as "1h 2m 3.004s", and 45 ms as "45ms". Negative spans fall
    // through to the plain "ms" form.
    private static String formatInterval(final long spanMillis) {
        long hr = TimeUnit.MILLISECONDS.toHours(spanMillis);
        long min = TimeUnit.MILLISECONDS.toMinutes(spanMillis - TimeUnit.HOURS.toMillis(hr));
        long sec = TimeUnit.MILLISECONDS.toSeconds(spanMillis - TimeUnit.HOURS.toMillis(hr) -
                TimeUnit.MINUTES.toMillis(min));
        long ms = TimeUnit.MILLISECONDS.toMillis(spanMillis - TimeUnit.HOURS.toMillis(hr) -
                TimeUnit.MINUTES.toMillis(min) - TimeUnit.SECONDS.toMillis(sec));
        return hr > 0 ? String.format("%dh %dm %d.%03ds", hr, min, sec, ms)
                : min > 0 ? String.format("%dm %d.%03ds", min, sec, ms)
                : sec > 0 ? String.format("%d.%03ds", sec, ms) : ms + "ms";
    }
}
