/*
 * Pulls one address out of loose reply text, such as JSON or HTML.
 */
package parser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds the video link in a reply: the first http(s) URL, with JSON-escaped slashes undone. */
public final class VideoUrlParser {

    /**
     * A match ends at whitespace, a quote or an angle bracket, so a trailing comma or brace stays
     * attached.
     */
    private static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>]+");

    private VideoUrlParser() {
    }

    // A text that holds no link comes back trimmed.
    public static String parse(String text) {
        String unescaped = text.replace("\\/", "/");
        Matcher matcher = URL.matcher(unescaped);
        return matcher.find() ? matcher.group() : unescaped.trim();
    }
}
