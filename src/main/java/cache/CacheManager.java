/*
 * Adds up the bytes of every file under the internal cache directory, plus the external one when
 * storage is mounted. The total is formatted with CardUtils.formatSize.
 */
package cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import utils.CardUtils;

/** The size of the app's caches (internal, and external when the storage is mounted) as text. */
public final class CacheManager {

    private CacheManager() {
    }

    public static String getCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The external cache directory is counted only while storage is mounted. getFolderSize
        // also treats a null directory as 0 bytes.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return CardUtils.formatSize(size);
    }

    /**
     * Walks the tree depth-first. A missing path counts 0, a file counts its length, and a
     * directory counts the sum of its children. A directory whose listFiles returns null counts 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
