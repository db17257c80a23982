/*
 * Finds a mime type in the platform's MimeTypeMap, from the extension as parsed from a URL or else
 * the text after the last dot.
 */
package utils;

import android.webkit.MimeTypeMap;

/** The mime type of a file from its extension; any type when it is unknown. */
public final class FileMimeUtil {

    private FileMimeUtil() {
    }

    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension.isEmpty()) {
            int dot = path.lastIndexOf('.');
            extension = dot < 0 ? "" : path.substring(dot + 1);
        }
        // Lower-cased so that "A.PDF" still matches.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type == null ? "*/*" : type;
    }
}
