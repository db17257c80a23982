/*
 * Click handler that holds a parse result and its callback; only kind 1 acts, building an Intent
 * from the result's URL and starting it from the callback's owner.
 */
package listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.media.VideoParseCallback;

import parser.ParseResult;

/**
 * The second button under the video parse page's player: kind 1 hands the parsed video to another
 * app, as the parse-from-page dialog's "open" (KindClickListener) does; the intent's action and type
 * are hidden there as here. Exceptions are printed and swallowed.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final VideoParseCallback owner;
    public final ParseResult result;
    public final int kind;

    public ResultClickListener(VideoParseCallback owner, ParseResult result, int kind) {
        this.owner = owner;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1 -> {
                try {
                    // Both the action and the MIME type come from VideoParseCallback.decodeText;
                    // the URL goes in without checks.
                    Intent intent = new Intent(VideoParseCallback.decodeText(""));
                    // A null URL makes Uri.parse throw, and that is also caught below.
                    intent.setDataAndType(Uri.parse(result.getUrl()), VideoParseCallback.decodeText(""));
                    // When no installed app handles the intent, startActivity throws
                    // ActivityNotFoundException, which the catch absorbs, so the tap then does
                    // nothing visible.
                    owner.owner.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
