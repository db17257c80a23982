/*
 * A single regex lookup that returns the text of the first img tag, attributes included, rather
 * than its address.
 */
package html;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds the first image tag in an HTML text. */
public final class HtmlUtils {

    /**
     * \b rules out names like <imgx, and [^>]* ends the match at the first >, even one inside an
     * attribute value.
     */
    private static final Pattern IMAGE = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);

    private HtmlUtils() {
    }

    // The whole first <img ...> tag, or "" when there is none.
    public static String findImage(String html) {
        Matcher matcher = IMAGE.matcher(html);
        return matcher.find() ? matcher.group() : "";
    }
}
