/*
 * Checks that createTag joins a prefix with the class's simple name and cuts the result to
 * Android's tag length.
 */
package org.valnoria.mobile.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.valnoria.mobile.ui.dialog.DirectoryMigrationDialog;

public class LdsTagUtilTest {

    @Test
    public void tagsAreCutToTheLengthAndroidAllows() {
        assertEquals("ldsc.LdsTagUtil", LdsTagUtil.createTag("ldsc.", LdsTagUtil.class));
        // ldsc. plus DirectoryMigrationDialog is 29 characters, and the result keeps the first 23.
        assertEquals("ldsc.DirectoryMigration", LdsTagUtil.createTag("ldsc.", DirectoryMigrationDialog.class));
    }
}
