/*
 * Background task that moves every file of a source directory tree into a destination directory.
 * Callers set the directories and an optional listener with init, then execute; run calls moveAll
 * on the RxTask worker scheduler. With no listener, commons-io copies the tree and deletes the
 * source. With a listener, file and byte totals are counted first. Each file is then stream-copied
 * and deleted while a container tracks the counts, and a PollRepeater posts progress to the main
 * looper every 33 ms. The container's dispose ends with onMoveCompleted.
 */
package org.valnoria.mobile.task;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.valnoria.mobile.util.LdsStorageUtil;

import timber.log.Timber;

public class DirectoryMigrationTask extends RxTask<Void> {
    /**
     * The read size per loop. Each chunk that is read adds its length to the byte counter.
     */
    private static final int BUFFER_SIZE = 1024;

    /**
     * Both callbacks arrive on the main looper through the progress container's Handler.
     */
    public interface FileMoveListener {
        void onMoveProgress(long movedBytes, long totalBytes, int movedFiles, int totalFiles);
        void onMoveCompleted();
    }

    /**
     * Set by init, and read only when run executes.
     */
    private File sourceDir;
    private File destDir;
    private FileMoveListener moveListener;
    private LdsStorageUtil storageUtil;

    @Inject
    public DirectoryMigrationTask(LdsStorageUtil storageUtil) {
        this.storageUtil = storageUtil;
    }

    /**
     * Returns this for chaining, as in task.init(src, dst, listener).execute().
     */
    public DirectoryMigrationTask init(File sourceDir, File destDir, @Nullable FileMoveListener moveListener) {
        this.sourceDir = sourceDir;
        this.destDir = destDir;
        this.moveListener = moveListener;
        return this;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Task Methods
    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected Void run() {
        // The result is null, and onResult does nothing with it.
        moveAll(sourceDir, destDir, moveListener);
        return null;
    }

    @Override
    protected void onResult(Void result) {

    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // File Move Methods
    //////////////////////////////////////////////////////////////////////////////////////////

    public void setFileMoveListener(@Nullable FileMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * With no listener, commons-io copies the whole tree into the destination, creating it, and then deletes the source.
     * With a listener, files are copied one at a time so progress can be tracked.
     */
    public void moveAll(File sourceDir, File destinationDir, @Nullable FileMoveListener moveListener) {
        // If the source is missing or is not a directory, or the destination is null, nothing is
        // moved and no listener callback ever fires.
        if (sourceDir != null && sourceDir.exists() && sourceDir.isDirectory() && destinationDir != null) {
            if (moveListener == null) {
                try {
                    // If copyDirectory throws, deleteDirectory is skipped and the source stays in
                    // place.
                    FileUtils.copyDirectory(sourceDir, destinationDir);
                    FileUtils.deleteDirectory(sourceDir);
                } catch (IOException ioex) {
                    Timber.e(ioex, "Error moving directory %s to %s", sourceDir.getAbsolutePath(), destinationDir.getAbsolutePath());
                }
            } else {
                // Totals are taken before copying starts, and the progress counters are clamped to
                // them.
                long totalBytes = storageUtil.calculateDirectorySize(sourceDir);
                int totalFiles = getFileCount(sourceDir, true);
                FileMoveListenerContainer listenerContainer = new FileMoveListenerContainer(moveListener, totalFiles, totalBytes);
                moveAll(sourceDir, destinationDir, listenerContainer);
                // dispose is called only after the whole traversal has returned.
                listenerContainer.dispose();
            }
        }
    }

    /**
     * Counts regular files only, not directories. For example, a tree holding a.txt, sub/b.txt and
     * sub/c.txt gives 3 with subdirectories included and 1 without.
     */
    public int getFileCount(File dir, boolean includeSubdirectories) {
        int fileCount = 0;
        if (dir != null && dir.exists() && dir.isDirectory()) {
            // listFiles returns null on an I/O error, which counts as 0 files.
            File[] allFiles = dir.listFiles();
            if (allFiles != null && allFiles.length > 0) {
                boolean isDirectory;
                for (File file : allFiles) {
                    isDirectory = file.isDirectory();
                    if (isDirectory && includeSubdirectories) {
                        fileCount +=  getFileCount(file, true);
                    } else if (!isDirectory) {
                        fileCount++;
                    }
                }
            }
        }
        return fileCount;
    }

    /**
     * Recursive path used when a listener is given. Only files are deleted, so the emptied source
     * directories remain.
     */
    private void moveAll(File sourceDir, File destinationDir, FileMoveListenerContainer listenerContainer) {
        if (sourceDir != null && sourceDir.exists() && sourceDir.isDirectory() && destinationDir != null) {
            File[] allFiles = sourceDir.listFiles();
            if (allFiles != null && allFiles.length > 0) {
                for (File file : allFiles) {
                    if (file.isDirectory()) {
                        // The destination subdirectory is created by move only when its first file
                        // arrives, so empty source directories produce nothing.
                        File destinationSubDir = new File(destinationDir, file.getName());
                        moveAll(file, destinationSubDir, listenerContainer);
                    } else {
                        move(file, destinationDir, listenerContainer);
                    }
                }
            }
        }
    }

    @Nullable
    public File move(File sourceFile, File destinationDirectory, FileMoveListenerContainer listenerContainer) {
        File targetFile = null;
        String targetFileName = sourceFile.getName();
        File tempDestFile = new File(destinationDirectory, targetFileName);

        // Passing true to createFile makes an existing target count as success, and it is then
        // overwritten.
        if ((destinationDirectory.exists() || destinationDirectory.mkdirs()) && createFile(tempDestFile, true)) {
            // Inc the moved files counter
            listenerContainer.incrementMovedFiles();

            // Move the file to the target directory
            if (copyFile(sourceFile, tempDestFile, listenerContainer)) {
                //noinspection ResultOfMethodCallIgnored
                sourceFile.delete();
                targetFile = tempDestFile;
            }
        } else {
            Timber.e("Error moving file %s to %s", sourceFile.getAbsolutePath(), tempDestFile.getAbsolutePath());
        }

        return targetFile;
    }

    /**
     * defaultReturn is returned only when the file already exists. Otherwise the result of
     * createNewFile is returned, or false on an exception.
     */
    public boolean createFile(File file, boolean defaultReturn) {
        if (!file.exists()) {
            try {
                defaultReturn = file.createNewFile();
            } catch (Exception ex) {
                Timber.e(ex, "failed to create file %s", file.getAbsolutePath());
                defaultReturn = false;
            }
        }

        return defaultReturn;
    }

    public boolean copyFile(File fromFile, File toFile, FileMoveListenerContainer listenerContainer) {
        InputStream inStream = null;
        OutputStream outStream = null;

        try {
            inStream = new FileInputStream(fromFile);
            // FileOutputStream truncates an existing target before writing.
            outStream = new FileOutputStream(toFile);

            byte[] buffer = new byte[BUFFER_SIZE];

            int len;
            // copy the file content in bytes
            while ((len = inStream.read(buffer)) != -1){
                // write to destination
                outStream.write(buffer, 0, len);

                // Inc number of bytes moved
                listenerContainer.addMovedBytes(len);
            }
            return true;
        } catch(Exception ex){
            Timber.e(ex, "Error copying file %s to %s", fromFile.getAbsolutePath(), toFile.getAbsolutePath());
            return false;
        } finally {
            // Runs on success and on failure. closeQuietly accepts the null left when a stream
            // failed to open.
            IOUtils.closeQuietly(inStream);
            IOUtils.closeQuietly(outStream);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Internal/nested classes
    //////////////////////////////////////////////////////////////////////////////////////////

    private static class FileMoveListenerContainer {
        /**
         * The user's listener, called only on the main looper.
         */
        private final FileMoveListener listener;
        private final int totalFileCount;
        private final long totalBytes;
        private PollRepeater repeater;
        /**
         * Written on the worker thread and read by the main-looper poll.
         */
        private int movedFileCount;
        private long movedBytes;

        public FileMoveListenerContainer(FileMoveListener listener, int totalFileCount, long totalBytes) {
            this.listener = listener;
            this.totalFileCount = totalFileCount;
            this.totalBytes = totalBytes;

            // Polling begins here, before the first file is copied.
            repeater = new PollRepeater(new Handler(Looper.getMainLooper()));
            repeater.setRepeatListener(new PollRepeater.RepeatListener() {
                @Override
                public void onRepeat() {
                    FileMoveListenerContainer.this.listener.onMoveProgress(movedBytes, totalBytes, movedFileCount, totalFileCount);
                }
            });
            repeater.start();
        }

        public void dispose() {
            // Posting keeps the shutdown on the same thread as the polls. stop only prevents the
            // next reschedule, so removeCallbacks drops a poll that is already queued, and
            // onMoveCompleted becomes the last callback.
            repeater.handler.post(new Runnable() {
                @Override
                public void run() {
                    repeater.stop();
                    repeater.handler.removeCallbacks(repeater.pollRunnable);
                    listener.onMoveCompleted();
                }
            });
        }

        public void incrementMovedFiles() {
            movedFileCount++;
            // Clamped so a file that appears after counting cannot push the progress past the
            // total.
            if (movedFileCount > totalFileCount) {
                movedFileCount = totalFileCount;
            }
        }

        public void addMovedBytes(long bytesMoved) {
            this.movedBytes += bytesMoved;
            // For example, with totalBytes 1000, copying 1024 bytes reports 1000.
            if (movedBytes > totalBytes) {
                movedBytes = totalBytes;
            }
        }
    }


    private static class PollRepeater {
        private RepeatListener listener;
        private Handler handler;
        private PollRunnable pollRunnable;
        private boolean isRunning = false;
        /**
         * The delay in milliseconds between polls, about 30 updates per second (1000 / 33 ≈ 30).
         */
        private static final int REPEAT_DELAY = 33;

        public PollRepeater(Handler handler) {
            this.handler = handler;
            pollRunnable = new PollRunnable();
        }

        public void setRepeatListener(@Nullable RepeatListener listener) {
            this.listener = listener;
        }

        /**
         * The first poll is delayed by REPEAT_DELAY rather than running at once. Repeated calls
         * while running do nothing.
         */
        public void start() {
            if (!isRunning) {
                this.isRunning = true;
                pollRunnable.performPoll();
            }
        }

        public void stop() {
            isRunning = false;
        }

        private class PollRunnable implements Runnable {
            @Override
            public void run() {
                // The listener is called before the running check, so one poll already posted
                // after stop still reports.
                if (listener != null) {
                    listener.onRepeat();
                }

                // Continue polling if not stopped
                if (isRunning) {
                    performPoll();
                }
            }

            public void performPoll() {
                handler.postDelayed(pollRunnable, REPEAT_DELAY);
            }
        }

        public interface RepeatListener {
            void onRepeat();
        }
    }
}
