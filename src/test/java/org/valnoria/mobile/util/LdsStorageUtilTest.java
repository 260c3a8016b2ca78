/*
 * Checks that calculateDirectorySize adds up file sizes through nested directories and returns
 * zero for a path that does not exist.
 */
package org.valnoria.mobile.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LdsStorageUtilTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void directorySizeCountsFilesInSubdirectoriesAndZeroForAMissingOne() throws Exception {
        File root = folder.getRoot();
        Files.write(new File(root, "a.mp3").toPath(), new byte[300]);
        File sub = new File(root, "video/2018");
        sub.mkdirs();
        Files.write(new File(sub, "b.mp4").toPath(), new byte[1200]);

        LdsStorageUtil storageUtil = new LdsStorageUtil();
        // 300 bytes at the top plus 1200 bytes two levels down gives 1500. The directories
        // themselves add nothing.
        assertEquals(1500, storageUtil.calculateDirectorySize(root));
        assertEquals(0, storageUtil.calculateDirectorySize(new File(root, "missing")));
    }
}
