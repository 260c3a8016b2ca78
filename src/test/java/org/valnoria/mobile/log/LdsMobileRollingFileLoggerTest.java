package org.valnoria.mobile.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The shared library needs none of the program: the tests run in a plain Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LdsMobileRollingFileLoggerTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reads the whole file as UTF-8.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The writes run on the logger's own thread: waits until the file holds the expected text. */
    private static void awaitContains(File file, String text) throws Exception {
        // At most 100 waits of 50 ms, about 5 s. It does not fail by itself; the assertions after
        // it do.
        for (int i = 0; i < 100 && !(file.exists() && read(file).contains(text)); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void writesAtOrAboveItsLevelAndSwapsToTheOtherFileWhenFull() throws Exception {
        // The fixed stamp "T" makes each line exact. A 10-byte limit means a single line fills a
        // file.
        LdsMobileRollingFileLogger logger = new LdsMobileRollingFileLogger(
                new LdsMobileRollingFileLogger.LogFileConfig.Builder(folder.getRoot())
                        .withLoggableCheckDisabled(true)
                        .withLogLevel(Log.WARN)
                        .withMaxFileSize(10)
                        .withTimeStampProvider(() -> "T")
                        .build());
        // the logs directory is the caller's to make
        assertTrue(new File(folder.getRoot(), "logs").mkdirs());

        // Below WARN, so it is never written.
        logger.i("tag", "below the level");
        logger.w("tag", "first");
        awaitContains(logger.getFileA(), "first");
        // A line is the stamp, the level letter, the tag and the message, then a space and a
        // newline.
        assertEquals("T W tag first \n", read(logger.getFileA()));

        // file A is now past 10 bytes: the next line truncates B, marks the swap and goes there
        logger.e("tag", "second");
        awaitContains(logger.getFileB(), "second");
        // B starts with the swap marker line, followed by the new line.
        assertEquals("---- swapped from other file ----\nT E tag second \n", read(logger.getFileB()));
        // The dropped info line never reached A either.
        assertFalse(read(logger.getFileA()).contains("below the level"));
        // The logger only ever has files A and B.
        assertEquals(2, logger.getFiles().size());
    }
}
