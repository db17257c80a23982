/*
 * Immutable value holding one found video address as given.
 */
package parser;

/** What VideoParser found: the address of the video. */
public class ParseResult {
    private final String url;

    public ParseResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
