/*
 * Sends log messages to Android logcat and, for priorities at or above a configured level, appends
 * them in the background to one of two files that take turns when the active one reaches a size
 * limit. Every level method funnels into log(), which checks loggability, appends any stack trace,
 * prints to logcat, then queues logToFile on a single-worker executor. On that worker, logToFile
 * swaps files if needed, formats a line with timestamp and level letter, and appends it. All
 * settings come from a LogFileConfig made through its Builder, which supplies a default timestamp
 * provider in build().
 */
package org.valnoria.mobile.log;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

/**
 * An implementation of {@link LdsFileLogger} that outputs logs to 2 rotating files.
 * <p/>
 * Log files are kept in the following location
 * <p/>
 * | this.logsParentDir | /logs/ |  logFileNameA |
 * <p/>
 * Where <code>logFileNameA</code> defaults to lds_A.log
 * <p/>
 * Only messages at or above the configured log level (default {@link Log#ERROR}) are written to file.
 * <p/>
 */
@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
@Deprecated
public class LdsMobileRollingFileLogger implements LdsFileLogger {

    // Called on the worker thread when the line is written, not when log() is called, so a busy
    // queue can make the stamp later than the event; its result becomes the first field of each
    // line.
    public interface TimeStampProvider {
        String formattedNow();
    }

    private static final String TAG = "Logger";
    private static final String LOGS_DIR = "logs";
    private static final String UTF_8 = "UTF-8";
    // Fields are timestamp, level letter, tag and message, each followed by a space, so a line
    // reads like "<time> E MyTag boom \n".
    private static final String MSG_FORMAT = "%s %s %s %s \n";
    // Used only by the default timestamp provider from build(); the pattern gives local date and
    // time followed by a zone offset, formatted in the device's default locale.
    private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ",
            Locale.getDefault());

    private LogFileConfig config;
    private File fileA;
    private File fileB;
    // Starts as fileA and is reassigned only in swapFilesIfNeeded, which runs on the executor's
    // worker thread.
    private File currentFile;
    private ThreadPoolExecutor executor;

    // Writing always begins in fileA after construction, whatever the existing sizes of A and B,
    // so a restart resumes appending to A.
    public LdsMobileRollingFileLogger(LogFileConfig config) {
        this.config = config;
        fileA = getLogFile(config.logFileNameA);
        fileB = getLogFile(config.logFileNameB);
        currentFile = fileA;

        // With a core size of 0, a maximum of 1 and an unbounded queue, at most one worker thread
        // exists; queued writes run one at a time in submission order, and the thread ends after
        // the configured keep-alive idle time.
        executor = new ThreadPoolExecutor(
                0, 1, // core/max thread count
                config.threadKeepAlive, config.threadKeepAliveUnit,
                new LinkedBlockingQueue<Runnable>());
    }


    // Each level method only forwards to log() with its Android priority; the two-argument forms
    // pass a null throwable.
    @Override
    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    @Override
    public void d(String tag, String msg, Throwable t) {
        log(Log.DEBUG, tag, msg, t);
    }

    @Override
    public void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    @Override
    public void v(String tag, String msg, Throwable t) {
        log(Log.VERBOSE, tag, msg, t);
    }

    @Override
    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    @Override
    public void i(String tag, String msg, Throwable t) {
        log(Log.INFO, tag, msg, t);
    }

    @Override
    public void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    @Override
    public void w(String tag, String msg, Throwable t) {
        log(Log.WARN, tag, msg, t);
    }

    @Override
    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    @Override
    public void e(String tag, String msg, Throwable t) {
        log(Log.ERROR, tag, msg, t);
    }

    @Override
    public void wtf(String tag, String msg) {
        log(Log.ASSERT, tag, msg, null);
    }

    @Override
    public void wtf(String tag, String msg, Throwable t) {
        log(Log.ASSERT, tag, msg, t);
    }

    @Override
    public List<File> getFiles() {
        // Paths are rebuilt from the config names on every call and are always ordered A then B,
        // whichever file is active.
        return Arrays.asList(getFileA(), getFileB());
    }

    public File getFileA() {
        return getLogFile(config.logFileNameA);
    }

    public File getFileB() {
        return getLogFile(config.logFileNameB);
    }

    public void log(final int priority, final String tag, String msg, Throwable t) {
        // Log.isLoggable gates both logcat and the file unless the config disables that check; on
        // Android only INFO and above pass by default unless a tag's level is changed.
        if (config.loggableCheckDisabled || Log.isLoggable(tag, priority)) {

            // A null message becomes empty so the stack-trace concatenation below does not produce
            // the text "null".
            if (msg == null) {
                msg = "";
            }

            if (t != null) {
                // The trace is appended with no separator, e.g. "failed" followed directly by
                // "java.io.IOException: ...".
                msg += Log.getStackTraceString(t);
            }

            // ASSERT goes through Log.wtf with the throwable; other levels print the already
            // combined message with println.
            if (priority == Log.ASSERT) {
                Log.wtf(tag, msg, t);
            } else {
                Log.println(priority, tag, msg);
            }

            // The file threshold is separate from the logcat gate: with the default ERROR (6),
            // WARN (5) stays out of the file while ERROR and ASSERT (7) are written.
            if (priority >= config.logLevel) {
                // msg is reassigned above, so the anonymous Runnable needs this final copy to
                // capture it.
                final String toLogToFile = msg;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        logToFile(priority, tag, toLogToFile);
                    }
                });
            }
        } else {
            // Nothing reaches logcat or the file here; the warning appears only when the level
            // would otherwise have gone to the file.
            if (priority >= config.logLevel) {
                Log.w(TAG, "File logger was set to log at this priority, but the given tag at this priority is not loggable, so it will not be logged to file.");
            }
        }
    }

    private void logToFile(int logLevel, String tag, String msg) {
        // The size check runs before this write, so a file can exceed maxFileSize by one message:
        // at 1,048,570 bytes of a 1,048,576 limit, a 100-byte line makes it 1,048,670, and the
        // next call swaps.
        swapFilesIfNeeded();

        // A null tag becomes empty so the formatted line does not contain "null".
        if (tag == null || tag.isEmpty()) {
            tag = "";
        }

        String formattedMessage = String.format(MSG_FORMAT, config.timeStampProvider.formattedNow(), toLogLevelString(
                logLevel), tag, msg);

        try {
            // Appends to the active file; any failure is only reported to logcat under the
            // message's tag, so just that line is lost and the worker keeps running.
            FileUtils.writeStringToFile(currentFile, formattedMessage, UTF_8, true);
        } catch (Exception ex) {
            Log.e(tag, "Error writing to log file", ex);
        }
    }

    private void swapFilesIfNeeded() {
        // File.length() is 0 for a missing file, so a new file never triggers a swap unless
        // maxFileSize is 0, in which case every write swaps. The swap truncates the other file
        // (append false) and writes a marker line, so the two files together stay near twice
        // maxFileSize.
        if (currentFile.length() >= config.maxFileSize) {
            if (fileA.equals(currentFile)) {
                currentFile = fileB;
            } else {
                currentFile = fileA;
            }

            try {
                FileUtils.writeStringToFile(currentFile, "---- swapped from other file ----\n", UTF_8, false);
            } catch (IOException e) {
                Log.e(TAG, "Error writing swap note to log file", e);
            }
        }
    }

    // Runs on the worker before the write; an unrecognized priority throws here, so that message
    // never reaches the file.
    private String toLogLevelString(int logLevel) {
        String logLevelStr;

        switch (logLevel) {
            case Log.VERBOSE:
                logLevelStr = "V";
                break;
            case Log.DEBUG:
                logLevelStr = "D";
                break;
            case Log.INFO:
                logLevelStr = "I";
                break;
            case Log.WARN:
                logLevelStr = "W";
                break;
            case Log.ERROR:
                logLevelStr = "E";
                break;
            case Log.ASSERT:
                logLevelStr = "A";
                break;
            default:
                throw new IllegalArgumentException("un-recognized log level " + logLevel);
        }
        return logLevelStr;
    }

    // Resolves to logsParentDir/logs/logFileName, e.g. parent/logs/lds_A.log with the default
    // name.
    private File getLogFile(String logFileName) {
        File logsDir = new File(config.logsParentDir, LOGS_DIR);
        return new File(logsDir, logFileName);
    }

    // The private constructor means instances come only from Builder; the outer logger reads these
    // fields directly on every call.
    public static class LogFileConfig {

        /**
         * False by default, so Log.isLoggable decides which messages are handled at all.
         */
        private boolean loggableCheckDisabled;

        private File logsParentDir;

        private String logFileNameA = "lds_A.log";
        private String logFileNameB = "lds_B.log";
        /**
         * 1024 * 1024 = 1,048,576 bytes per file before a swap.
         */
        private long maxFileSize = 1024 * 1024;
        private int logLevel = Log.ERROR;

        /**
         * A worker that stays idle for 60 seconds ends; a new one starts when the next write is
         * queued.
         */
        private long threadKeepAlive = 60;
        private TimeUnit threadKeepAliveUnit = TimeUnit.SECONDS;

        private TimeStampProvider timeStampProvider;

        private LogFileConfig() {
        }

        /**
         * LogFileConfig.Builder creates new configs for the {@link LdsMobileRollingFileLogger}
         */
        public static class Builder {

            /**
             * Every with* call changes this one instance, and build() returns that same instance,
             * so builder calls made after build() still change the returned config.
             */
            private LogFileConfig logFileConfig;

            /**
             * @param logsParentDir The directory the logs should be written to
             */
            public Builder(File logsParentDir) {
                logFileConfig = new LogFileConfig();
                logFileConfig.logsParentDir = logsParentDir;
            }

            /**
             * @param fileAName The name of the file to write the log messages, defaults to lds_A.log
             */
            public Builder withFileANamed(String fileAName) {
                logFileConfig.logFileNameA = fileAName;
                return this;
            }

            /**
             * @param fileBName The name of the file to write the log messages, defaults to lds_B.log
             */
            public Builder withFileBNamed(String fileBName) {
                logFileConfig.logFileNameB = fileBName;
                return this;
            }

            /**
             * @param timeStampProvider This custom formatted time is put in front of log messages
             */
            public Builder withTimeStampProvider(TimeStampProvider timeStampProvider) {
                logFileConfig.timeStampProvider = timeStampProvider;
                return this;
            }

            /**
             * @param maxFileSize Swap to the other log file when we reach this size
             */
            public Builder withMaxFileSize(long maxFileSize) {
                logFileConfig.maxFileSize = maxFileSize;
                return this;
            }

            /**
             * @param logLevel The level that we should log to file.
             */
            public Builder withLogLevel(int logLevel) {
                logFileConfig.logLevel = logLevel;
                return this;
            }

            /**
             * @param isLoggableCheckDisabled If true, log calls will be written to the file if its priority is at or above the log level set in this logger.
             */
            public Builder withLoggableCheckDisabled(boolean isLoggableCheckDisabled) {
                logFileConfig.loggableCheckDisabled = isLoggableCheckDisabled;
                return this;
            }

            /**
             * @param threadKeepAlive Timeout for threads used to write logs to the file
             * @param threadKeepAliveTimeUnit TimeUnit for threadKeepAlive
             */
            public Builder withThreadKeepAlive(long threadKeepAlive, TimeUnit threadKeepAliveTimeUnit) {
                logFileConfig.threadKeepAlive = threadKeepAlive;
                logFileConfig.threadKeepAliveUnit = threadKeepAliveTimeUnit;
                return this;
            }

            public LogFileConfig build() {
                // A default is installed only when none was supplied, so formattedNow() is never
                // called on null in logToFile.
                if (logFileConfig.timeStampProvider == null) {
                    logFileConfig.timeStampProvider = new TimeStampProvider() {
                        @Override
                        public String formattedNow() {
                            return DATE_FORMAT.format(System.currentTimeMillis());
                        }
                    };
                }

                return logFileConfig;
            }
        }
    }
}
