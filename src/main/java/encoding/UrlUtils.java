/*
 * Wraps URLEncoder with UTF-8 so callers skip the checked exception; spaces become + and reserved
 * characters become %XX.
 */
package encoding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** URL-encodes a text (UTF-8) for use in a query. */
public final class UrlUtils {

    private UrlUtils() {
    }

    public static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this cannot happen in practice.
            throw new IllegalStateException(e);
        }
    }
}
