/*
 * Recursively empties a folder depth first, ignoring any failures.
 */
package files;

import java.io.File;

/** Deletes what a folder holds (the folder itself stays). */
public final class FileHelper {

    private FileHelper() {
    }

    public static void clearDirectory(File dir) {
        // A null dir, a missing path or a plain file gives a null list, and nothing happens.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because File.delete cannot remove a non-empty folder; a file
                // that fails to delete stays without notice.
                clearDirectory(file);
            }
            file.delete();
        }
    }
}
