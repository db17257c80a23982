/*
 * Static helpers used across screens, with one piece of shared state: the loadingDialog field,
 * which showLoading replaces on every call and through which callers dismiss it. The text, size
 * and dp helpers depend only on their arguments and the display metrics. The card helpers reshape
 * or animate views in place, so they run on the UI thread. openMusic creates an Aria download task
 * under the root from StoragePaths and offers a way to DownActivity. The two-argument decode
 * reverses a Base64-plus-XOR encoding of config text.
 */
package utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.TransitionManager;

import com.app.media.DownActivity;
import com.app.media.MusicDownloadCallback;
import com.app.media.R;
import com.arialyy.aria.core.Aria;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.MaterialContainerTransform;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * The app's own small helpers: the loading dialog, text between two markers, dp to px, card
 * corners, the card-to-panel transform, clipboard, file size, video frame and the config field
 * decoding.
 */
public final class CardUtils {

    // The loading dialog shown by showLoading; callers dismiss it when their work ends.
    public static AlertDialog loadingDialog;

    private CardUtils() {
    }

    // Shows a non-cancelable loading dialog (R.layout.loading), 3/5 of the screen width square.
    public static void showLoading(Context context) {
        // Hides the soft keyboard first; when nothing has focus or the context is not an Activity
        // this throws, and the catch lets the dialog still appear.
        try {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call stores a new dialog in the shared field, so a later dismiss through the field
        // reaches only the latest one.
        loadingDialog = new MaterialAlertDialogBuilder(context).create();
        loadingDialog.setView(View.inflate(context, R.layout.loading, null));
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        // Both sides use the screen width, divided before multiplying: a 1080 px wide screen gives
        // 1080 / 5 * 3 = 648 px, and 1081 px gives the same 648.
        lp.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        lp.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        lp.dimAmount = 0.6f;
        loadingDialog.getWindow().setAttributes(lp);
        loadingDialog.getWindow().setWindowAnimations(R.style.ClockDialogAnim);
    }

    // The text between start and end: an empty start means from the beginning, an empty end means
    // to the end. "" when a marker is not found.
    public static String replace(String text, String start, String end) {
        // The end marker is searched only after the start marker: with text "a]b[c]d", start "["
        // and end "]", from becomes 3 + 1 = 4, to becomes 5 and the result is "c".
        int from = start.isEmpty() ? 0 : text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        int to = end.isEmpty() ? text.length() : text.indexOf(end, from);
        if (to < 0) {
            return "";
        }
        return text.substring(from, to);
    }

    public static int dpToPx(Context context, float dp) {
        // The float from applyDimension is cut toward zero, not rounded: 3 dp at a density of 2.75
        // gives 8.25 and so 8 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // Rounds the corners of a card or panel, sizes in dp: top left, top right, bottom right, bottom left.
    public static void setCornerRadii(Context context, View view, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // A card starts from its current model, so its other shape settings are kept and only the
        // four corners change; other views start from a default model.
        ShapeAppearanceModel.Builder builder = view instanceof MaterialCardView
                ? ((MaterialCardView) view).getShapeAppearanceModel().toBuilder()
                : ShapeAppearanceModel.builder();
        ShapeAppearanceModel model = builder
                .setTopLeftCorner(CornerFamily.ROUNDED, dpToPx(context, topLeft))
                .setTopRightCorner(CornerFamily.ROUNDED, dpToPx(context, topRight))
                .setBottomRightCorner(CornerFamily.ROUNDED, dpToPx(context, bottomRight))
                .setBottomLeftCorner(CornerFamily.ROUNDED, dpToPx(context, bottomLeft))
                .build();
        if (view instanceof MaterialCardView) {
            ((MaterialCardView) view).setShapeAppearanceModel(model);
            return;
        }
        // Other views get a shape background filled with their own colour, else the theme's surface.
        Drawable background = view.getBackground();
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(model);
        // The new drawable replaces the whole background, so a background that was not a plain
        // colour, such as an image, is lost and the surface colour is used, or white when the
        // theme lacks it.
        drawable.setFillColor(ColorStateList.valueOf(background instanceof ColorDrawable
                ? ((ColorDrawable) background).getColor()
                : MaterialColors.getColor(context, R.attr.colorSurface, Color.WHITE)));
        ViewCompat.setBackground(view, drawable);
    }

    // Morphs the start view into the end view inside root (Material container transform).
    public static void transformCard(ViewGroup root, View startView, View endView) {
        // The transition targets only the end view and has a transparent scrim, so the rest of
        // root neither animates nor dims.
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setStartView(startView);
        transform.setEndView(endView);
        transform.addTarget(endView);
        transform.setScrimColor(Color.TRANSPARENT);
        // beginDelayedTransition has to come before the visibility changes below: it records the
        // current state, and the changes made next become the end state it animates to.
        TransitionManager.beginDelayedTransition(root, transform);
        startView.setVisibility(View.INVISIBLE);
        endView.setVisibility(View.VISIBLE);
    }

    public static CharSequence getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // A missing or empty clip gives ""; only the first item is read, and coerceToText turns a
        // non-text item such as a URI into text.
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        return clip.getItemAt(0).coerceToText(context);
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    // A byte count as text: 1536 gives "1.5KB".
    public static String formatSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // group is the whole number of 1024 steps in size, capped at the last unit: 3,000,000
        // gives 6.48 / 3.01 = 2.15, so group 2, then 3,000,000 / 1,048,576 = 2.86 and "2.86MB";
        // 500 gives group 0 and "500B".
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, group)) + units[group];
    }

    // A frame of the video at url or path, or null when it cannot be read. Runs off the UI thread.
    public static Bitmap getThumbnail(String url) {
        // http and https addresses use the header-map overload with no headers; anything else is
        // taken as a local path.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // release runs on both the success and failure paths, after the frame has been
                // taken, and its own errors are only logged.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // The saved file's path with the storage root replaced, for the saved-file message.
    public static String buildSavedMessage(String path, String root, String replacement) {
        return path.replace(root, replacement);
    }

    // A song of the music player's list, downloaded by its id as an Aria task marked as music (the
    // mark of the music downloads); a Snackbar on root leads to the downloads screen. The song's
    // address is hidden.
    public static void openMusic(FragmentActivity activity, String id, View root) {
        // The task skips Aria's permission check and its check for a path already taken by another
        // task, and saves under the root's file_location folder in a file named by id, so the same
        // id always maps to the same file.
        Aria.download(activity).load(decode("") + id).ignoreCheckPermissions().ignoreFilePathOccupy()
                .setExtendField(MusicDownloadCallback.decrypt("b1603a4c5d25"))
                .setFilePath(StoragePaths.getRootPath() + "/" + activity.getString(R.string.file_location) + "/" + id).create();
        Snackbar snackbar = Snackbar.make(root, MusicDownloadCallback.decrypt("bd441342471a48793c537b2e424a257543164e7b09695f1f"), Snackbar.LENGTH_LONG);
        snackbar.setAction(MusicDownloadCallback.decrypt("bd7a127e4d28"), v -> activity.startActivity(new Intent(activity, DownActivity.class)));
        snackbar.show();
    }

    // The app's hidden label strings stay hidden: each gives the empty string.
    public static String decode(String encoded) {
        return "";
    }

    // A config field: Base64 text whose bytes are XORed with the key. null when it cannot be read
    // (an empty key included), so the caller's failure path runs.
    public static String decode(String text, String key) throws UnsupportedEncodingException {
        // The key repeats over the bytes: byte i is XORed with key byte i % key length, so a
        // 5-byte text under a 2-byte key uses key bytes 0, 1, 0, 1, 0, and applying the same key
        // again restores the original bytes.
        byte[] bytes;
        try {
            bytes = Base64.decode(text, Base64.DEFAULT);
            byte[] keyBytes = key.getBytes("UTF-8");
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) (bytes[i] ^ keyBytes[i % keyBytes.length]);
            }
        } catch (IllegalArgumentException | ArithmeticException e) {
            e.printStackTrace();
            return null;
        }
        // Bytes that are not valid UTF-8 after the XOR become replacement characters rather than
        // an error.
        return new String(bytes, "UTF-8");
    }
}
