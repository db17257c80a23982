/*
 * Gives the external storage root as an absolute path and creates missing folder chains with
 * File.mkdirs.
 */
package utils;

import android.os.Environment;

import java.io.File;

/** The storage root that downloads and saved files go under, and folder creation below it. */
public final class StoragePaths {

    private StoragePaths() {
    }

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean createDir(String path) {
        // false also when the folder already exists.
        return new File(path).mkdirs();
    }
}
