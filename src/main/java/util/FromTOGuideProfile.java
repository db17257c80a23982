package util;

import utils.StoragePaths;

/** The album path that saved pictures go to; it starts at the storage root. */
public final class FromTOGuideProfile {

    private static String albumPath = StoragePaths.getRootPath();

    private FromTOGuideProfile() {
    }

    public static String getAlbumPath() {
        return albumPath;
    }

    public static void setAlbumPath(String path) {
        albumPath = path;
    }
}
