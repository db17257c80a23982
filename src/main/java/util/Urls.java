/*
 * Passes the text straight to Android's Uri.decode; the class keeps no state and cannot be
 * instantiated.
 */
package util;

import android.net.Uri;

/** Turns a link cut from a reply (prefix joined to the cut text) into a URL: %XX escapes undone. */
public final class Urls {

    private Urls() {
    }

    public static String resolve(String text) {
        return Uri.decode(text);
    }
}
