package org.valnoria.mobile.log;

import java.io.File;
import java.util.List;

/**
 * A {@link LdsLogger} that writes its output to files.
 */
@SuppressWarnings({"UnusedDeclaration","WeakerAccess"})
@Deprecated
public interface LdsFileLogger extends LdsLogger {
    // Returns the files this logger writes to, for reading or sending them.
    public List<File> getFiles();
}
