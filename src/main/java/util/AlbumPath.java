/*
 * A process-wide mutable path, set from StoragePaths.getRootPath at class load and replaced only
 * through setAlbumPath; it is never saved.
 */
package util;

import utils.StoragePaths;

/** The album path that saved pictures go to; it starts at the storage root. */
public final class AlbumPath {

    private static String albumPath = StoragePaths.getRootPath();

    private AlbumPath() {
    }

    public static String getAlbumPath() {
        return albumPath;
    }

    public static void setAlbumPath(String path) {
        albumPath = path;
    }
}
