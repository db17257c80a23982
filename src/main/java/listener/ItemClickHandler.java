/*
 * Turns a tap on a folder-list row into an Intent for the next screen; only kind 1 acts. Extra
 * keys, fixed text and the folder marker all come from LanzouFolderActivity.stringDecrypt, and row
 * values come from the row's HashMap. A folder row gets only the two shared extras, while a file
 * row first gets row details and the whole current list as JSON.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.app.media.AppDetailsActivity;
import com.app.media.LanzouFolderActivity;
import com.app.wzrjk.LanzouFolderCallback;
import com.app.wzrjk.base.BaseAdapter;
import com.google.gson.Gson;

import java.util.HashMap;

import utils.CardUtils;

/**
 * Routes a list row tap by kind. Kind 1: a row of LanzouFolderActivity's list (target: the
 * LanzouFolderCallback that set the list): a sub-folder opens in another LanzouFolderActivity, a
 * file opens AppDetailsActivity; both get the folder's address and the source position it was
 * opened with.
 */
public final class ItemClickHandler implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, int position, Object item) {
        switch (kind) {
            case 1: {
                // target must be a LanzouFolderCallback; its outer activity supplies the context,
                // the incoming intent and listmap.
                LanzouFolderActivity activity = ((LanzouFolderCallback) target).outer;
                HashMap map = (HashMap) item;
                // The base address is the activity's own intent extra passed through
                // CardUtils.replace and wrapped in two fixed parts; String.valueOf turns a missing
                // extra into the text null rather than failing.
                String url = LanzouFolderActivity.stringDecrypt("", 76) + CardUtils.replace(String.valueOf(activity.getIntent().getStringExtra(LanzouFolderActivity.stringDecrypt("", 76))), LanzouFolderActivity.stringDecrypt("", 76), LanzouFolderActivity.stringDecrypt("", 76)) + LanzouFolderActivity.stringDecrypt("", 76);
                Intent intent;
                // The row's value is taken as text, so a missing entry is checked as null; a match
                // opens another folder screen, anything else the details screen.
                if (String.valueOf(map.get(LanzouFolderActivity.stringDecrypt("", 76))).contains(LanzouFolderActivity.stringDecrypt("", 76))) {
                    intent = new Intent(activity.context, LanzouFolderActivity.class);
                } else {
                    intent = new Intent(activity.context, AppDetailsActivity.class);
                    // String.replace removes every occurrence of the part, not only the first.
                    intent.putExtra(LanzouFolderActivity.stringDecrypt("", 76), String.valueOf(map.get(LanzouFolderActivity.stringDecrypt("", 76))).replace(LanzouFolderActivity.stringDecrypt("", 76), ""));
                    intent.putExtra(LanzouFolderActivity.stringDecrypt("", 76), String.valueOf(map.get(LanzouFolderActivity.stringDecrypt("", 76))));
                    intent.putExtra(LanzouFolderActivity.stringDecrypt("", 76), String.valueOf(map.get(LanzouFolderActivity.stringDecrypt("", 76))));
                    intent.putExtra(LanzouFolderActivity.stringDecrypt("", 76), LanzouFolderActivity.stringDecrypt("", 76) + map.get(LanzouFolderActivity.stringDecrypt("", 76)));
                    // Gson serialises the activity's whole listmap, so the details screen receives
                    // the full list and not just this row.
                    intent.putExtra(LanzouFolderActivity.stringDecrypt("", 76), new Gson().toJson(activity.listmap));
                }
                // Both kinds of row get their value appended to the base address built above.
                intent.putExtra(LanzouFolderActivity.stringDecrypt("", 76), url + map.get(LanzouFolderActivity.stringDecrypt("", 76)));
                // The incoming int extra, 0 when absent, is passed on unchanged, so nested folders
                // keep the value the first screen got.
                intent.putExtra(LanzouFolderActivity.stringDecrypt("", 76), activity.getIntent().getIntExtra(LanzouFolderActivity.stringDecrypt("", 76), 0));
                activity.startActivity(intent);
                return;
            }
        }
    }
}
