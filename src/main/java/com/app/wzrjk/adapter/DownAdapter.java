/*
 * Shows download tasks managed by the Aria library as a list of cards, each with a progress bar,
 * an action button, a name, a size line, an icon and a completion time. Rows are looked up through
 * mPositions, which maps a task key (URL for single downloads, group hash for groups) to its row
 * index; every change that shifts rows must rebuild that map before rows are addressed again.
 * Progress and state callbacks from outside go through setProgress and updateState. Button taps go
 * through ActionClickListener to start, resume, stop or open a task, and long presses open a
 * dialog that can cancel the task and drop its row.
 */
package com.app.wzrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.app.media.R;
import com.app.movie.activity.DialogButtonListener;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ItemDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsBuilderTarget;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.common.AbsNormalTarget;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.color.MaterialColors;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import utils.CardUtils;
import utils.FileMimeUtil;

public class DownAdapter extends BaseAdapter<AbsEntity> {

    /**
     * Key-to-row index; a ConcurrentHashMap so lookups from synchronized methods and binding do
     * not race on the map itself. Duplicate keys keep the last row, and entities that are neither
     * DownloadEntity nor DownloadGroupEntity all share the key "".
     */
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

    /**
     * The list passed in must really be an ArrayList, since it is cast before reaching the base
     * class; any other List type throws ClassCastException here.
     */
    public DownAdapter(List<AbsEntity> data) {
        super((ArrayList<AbsEntity>) data);
        int i = 0;
        for (AbsEntity datum : data) {
            mPositions.put(getKey(datum), i);
            i++;
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }

    /**
     * Binding is delegated entirely to handleProgress, so a full bind and a state refresh draw the
     * row the same way.
     */
    @Override
    public void onBindView(
            final ViewBinding binding,
            final AbsEntity entity,
            int position,
            int size,
            final ArrayList<AbsEntity> list) {
        ItemDownBinding b = (ItemDownBinding) binding;
        handleProgress(b, entity);
    }

    /**
     * Replaces the row in place and passes the entity as payload to notifyItemChanged. Unknown
     * keys give -1 and an index past the list end means the map is stale; both are silently
     * ignored.
     */
    public synchronized void setProgress(AbsEntity progress) {
        int index = indexItem(progress.getKey());
        if (index == -1) return;
        if (index >= data.size()) return;
        data.set(index, progress);
        notifyItemChanged(index, progress);
    }

    /**
     * A cancelled task is removed by equality and the map is rebuilt because every later row moves
     * up one place; a full refresh is then needed since all indices may have changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public synchronized void updateState(AbsEntity progress) {
        if (progress.getState() == IEntity.STATE_CANCEL) {
            data.remove(progress);
            mPositions.clear();
            int i = 0;
            for (AbsEntity info : data) {
                mPositions.put(getKey(info), i);
                i++;
            }
            notifyDataSetChanged();
        } else {
            String key = getKey(progress);
            int index = indexItem(key);
            if (index == -1) return;
            if (index >= data.size()) return;
            data.set(index, progress);
            notifyItemChanged(index);
        }
    }

    // Rows move up after a delete, so the key-to-row map is built again.
    private synchronized void rebuildPositions() {
        mPositions.clear();
        int i = 0;
        for (AbsEntity info : data) {
            mPositions.put(getKey(info), i);
            i++;
        }
    }

    /**
     * Scans every key and compares with equals, so the cost grows with the list size; returns -1
     * when the key is absent.
     */
    private synchronized int indexItem(String key) {
        for (String k : mPositions.keySet()) {
            if (k.equals(key)) {
                return mPositions.get(k);
            }
        }
        return -1;
    }

    /**
     * Falls back to "" for entity types other than single and group downloads, so those rows
     * cannot be told apart by key.
     */
    private String getKey(AbsEntity entity) {
        if (entity instanceof DownloadEntity) {
            return ((DownloadEntity) entity).getUrl();
        } else if (entity instanceof DownloadGroupEntity) {
            return ((DownloadGroupEntity) entity).getGroupHash();
        }
        return "";
    }

    private boolean isSimpleDownload(AbsEntity entity) {
        return entity instanceof DownloadEntity;
    }

    @SuppressLint({"", "NotifyDataSetChanged", "ResourceAsColor"})
    private void handleProgress(ViewBinding binding, AbsEntity entity) {
        ItemDownBinding b = (ItemDownBinding) binding;
        int status = entity.getState();
        String stat = "";
        // Holders of finished rows are used again for other rows: show the bar again first.
        b.progressBar.setVisibility(View.VISIBLE);
        // Button label depends on the task state
        switch (status) {
            case IEntity.STATE_RUNNING:
            case IEntity.STATE_WAIT:
                {
                    stat = stringDecrypt("", 5);
                    break;
                }
            // A finished task hides the bar and asks the media scanner to index the file so other
            // apps can see it.
            case IEntity.STATE_COMPLETE:
                {
                    stat = stringDecrypt("", 5);
                    b.progressBar.setProgress(100);
                    b.progressBar.setVisibility(View.INVISIBLE);
                    // For group downloads the alias stands in for the path.
                    String filePath =
                            isSimpleDownload(entity)
                                    ? ((DownloadEntity) entity).getFilePath()
                                    : ((DownloadGroupEntity) entity).getAlias();
                    // The context is cast to Activity, so this adapter must be created from an
                    // Activity; the scan callback then sends a broadcast carrying the scanned
                    // file's URI.
                    MediaScannerConnection.scanFile(
                            (Activity) context,
                            new String[] {filePath},
                            null,
                            (path, uri) -> {
                                Intent scanIntent =
                                        new Intent(stringDecrypt("", 5));
                                scanIntent.setData(uri);
                                context.sendBroadcast(scanIntent);
                            });
                    break;
                }
            case IEntity.STATE_STOP:
            case IEntity.STATE_OTHER:
            case IEntity.STATE_PRE:
            case IEntity.STATE_FAIL:
            case IEntity.STATE_POST_PRE:
                {
                    stat = stringDecrypt("", 5);
                    break;
                }
            default:
                {
                    break;
                }
        }
        long size = entity.getFileSize();
        long current = entity.getCurrentProgress();
        // Percentage in long arithmetic before the int cast, so large byte counts do not overflow:
        // 512 of 2048 bytes gives 51200 / 2048 = 25. A size of 0 gives 0 instead of dividing by
        // zero.
        final int pd = size == 0 ? 0 : (int) (current * 100 / size);
        b.button.setText(stat);
        b.progressBar.setProgress(pd);
        // getStr picks the icon: two fixed values choose a bundled drawable, anything else is
        // handed to Glide as an image source. A null getStr throws on equals and is caught below,
        // leaving the icon as the reused holder had it.
        try {
            if (entity.getStr(). equals(stringDecrypt("", 5))) {
                // Padding, tint and background are set on every branch because holders are reused
                // and would otherwise keep the previous row's look.
                b.imageview1.setPadding(
                        CardUtils.dpToPx(context, 14),
                        CardUtils.dpToPx(context, 14),
                        CardUtils.dpToPx(context, 14),
                        CardUtils.dpToPx(context, 14));
                b.iconCard.setCardBackgroundColor(
                        MaterialColors.getColor(
                                context,
                                R.attr.colorPrimary,
                                R.color.md_theme_primary));
                b.imageview1.setImageTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(context, R.color.white)));
                Glide.with(context)
                        .load(R.drawable.ic_download_type_1)
                        .into(b.imageview1);
            } else if (entity.getStr(). equals(stringDecrypt("", 5))) {
                b.imageview1.setPadding(
                        CardUtils.dpToPx(context, 14),
                        CardUtils.dpToPx(context, 14),
                        CardUtils.dpToPx(context, 14),
                        CardUtils.dpToPx(context, 14));
                b.iconCard.setCardBackgroundColor(
                        MaterialColors.getColor(
                                context,
                                R.attr.colorPrimary,
                                R.color.md_theme_primary));
                b.imageview1.setImageTintList(
                        ColorStateList.valueOf(
                                ContextCompat.getColor(context, R.color.white)));
                Glide.with(context)
                        .load(R.drawable.ic_download_type_2)
                        .into(b.imageview1);
            } else {
                // A real image fills the card, so padding and tint are cleared and the background
                // set to white.
                b.imageview1.setPadding(
                        CardUtils.dpToPx(context, 0),
                        CardUtils.dpToPx(context, 0),
                        CardUtils.dpToPx(context, 0),
                        CardUtils.dpToPx(context, 0));
                b.iconCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                                context,
                                R.color.white));
                b.imageview1.setImageTintList(null);
                Glide.with(context)
                        .load(entity.getStr())
                        .into(b.imageview1);
            }
        } catch (Exception e) {
            // Icon failures are only logged; the rest of the row is still bound.
            e.printStackTrace();
        }
        // A new listener per bind captures the entity as it was at this bind, so the button acts
        // on the latest state delivered to the row.
        ActionClickListener l = new ActionClickListener(entity);
        b.button.setOnClickListener(l);
        String name =
                isSimpleDownload(entity)
                        ? ((DownloadEntity) entity).getFileName()
                        : ((DownloadGroupEntity) entity).getAlias();
        b.name.setText(name);
        {
            // getCompleteTime is formatted with a fixed pattern into the speed view, which is only
            // shown for the label checked below.
            Date date = new Date(entity.getCompleteTime());
            SimpleDateFormat sdf1 =
                    new SimpleDateFormat(
                            stringDecrypt("", 5));
            b.speed.setText(sdf1.format(date));
        }
        // The matching label shows the total size alone with the time visible; all other labels
        // show current and total sizes joined by a separator and hide the time.
        if (stat.equals(stringDecrypt("", 5))) {
            b.fileSize.setText(CommonUtil.formatFileSize(entity.getFileSize()));
            b.speed.setVisibility(View.VISIBLE);
        } else {
            b.fileSize.setText(
                    covertCurrentSize(current)
                            + stringDecrypt(
                                    "",
                                    5)
                            + CommonUtil.formatFileSize(size));
            b.speed.setVisibility(View.INVISIBLE);
        }
        // Long press offers a confirmation dialog for this row's task.
        b.cardview.setOnLongClickListener(
                view1 -> {
                    androidx.appcompat.app.AlertDialog dialog =
                            new com.google.android.material.dialog.MaterialAlertDialogBuilder(
                                            context)
                                    .setPositiveButton(stringDecrypt("", 5), null)
                                    .setNegativeButton(stringDecrypt("", 5), null)
                                    .create();
                    dialog.setTitle(stringDecrypt("", 5));
                    dialog.setMessage(stringDecrypt("", 5));
                    // Button listeners are attached once the dialog is shown, because
                    // AlertDialog.getButton returns null before that; attaching them directly also
                    // keeps the dialog from dismissing itself on tap.
                    dialog.setOnShowListener(
                            dialogInterface -> {
                                Button button =
                                        dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE);
                                button.setOnClickListener(
                                        new DialogButtonListener(this, dialog, entity, 1));

                                Button button2 =
                                        dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE);
                                // The negative button removes the row first, rebuilds the key map
                                // because rows shift, refreshes, then cancels the task with its
                                // file removed.
                                button2.setOnClickListener(
                                        v -> {
                                            dialog.dismiss();
                                            data.remove(entity);
                                            rebuildPositions();
                                            notifyDataSetChanged();
                                            cancel(entity, true);
                                        });
                            });
                    // Must come before show, since window features cannot be requested once
                    // content is set.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    // Returning false reports the long press as not consumed.
                    return false;
                });
    }

    /**
     * Turns a hex string into bytes: each pair of characters is looked up in an alphabet string,
     * the first giving the high nibble and the second the low nibble. Any exception is logged and
     * "" is returned.
     */
    public static String stringDecrypt(String hexStr, int key) {
        try {
            int length = hexStr.length() / 2;
            char[] hexChars = hexStr.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] =
                        (byte)
                                (("".indexOf(hexChars[i * 2]) << 4)
                                        | "".indexOf(hexChars[i * 2 + 1]));
            }
            // The key is narrowed to a byte and mixed with a constant; with key 5 this gives 0x05
            // ^ 0x19 = 0x1C.
            byte k1 = (byte) key;
            k1 = (byte) (k1 ^ 0x19);
            bytes[0] = (byte) (bytes[0] ^ 0x5c);
            // Chained: each byte is XORed with the byte before it after that one was already
            // transformed, plus the mixed key, so the bytes must be processed in order from the
            // front.
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ k1);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Maps the task state at bind time to an action: paused, waiting or failed tasks start or
     * resume, running tasks stop, finished tasks open their file.
     */
    public final class ActionClickListener implements View.OnClickListener {
        public final AbsEntity entity;

        public ActionClickListener(AbsEntity entity) {
            this.entity = entity;
        }

        @Override
        public final void onClick(View view) {
            final AbsEntity entity = this.entity;
            int state = entity.getState();
            switch (state) {
                case IEntity.STATE_WAIT:
                case IEntity.STATE_STOP:
                case IEntity.STATE_OTHER:
                case IEntity.STATE_PRE:
                case IEntity.STATE_POST_PRE:
                    {
                        // A negative id means the task is not yet in Aria's records, so it is
                        // created from its key or URLs; otherwise it is resumed by id.
                        if (entity.getId() < 0) {
                            start(entity);
                        } else {
                            resume(entity);
                        }
                        break;
                    }
                case IEntity.STATE_COMPLETE:
                    {
                        // Single downloads open their file path, groups their alias.
                        String filePath =
                                isSimpleDownload(entity)
                                        ? ((DownloadEntity) entity).getFilePath()
                                        : ((DownloadGroupEntity) entity).getAlias();
                        Context mContext = context;
                        try {
                            Uri uri;
                            File file = new File(filePath);
                            // From Android N on, file URIs cannot be shared with other apps, so a
                            // FileProvider URI is built from the package name plus a suffix that
                            // must match the provider declared for the app.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                String authority = mContext.getPackageName() + CardUtils.decode("");
                                uri = FileProvider.getUriForFile(mContext, authority, file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            // Read access is granted for the URI before the viewing intent is
                            // sent; the MIME type comes from the file path.
                            mContext.grantUriPermission(
                                    mContext.getPackageName(),
                                    uri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Intent intent = new Intent(CardUtils.decode(""));
                            intent.addCategory(CardUtils.decode(""));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(uri, FileMimeUtil.getMimeType(filePath));
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            // Any failure to open the file, such as no matching app, is only
                            // logged.
                            e.printStackTrace();
                        }
                        break;
                    }
                case IEntity.STATE_FAIL:
                    {
                        if (entity.getId() < 0) {
                            start(entity);
                        } else {
                            resume(entity);
                        }
                        break;
                    }
                // States not listed, including cancelled, do nothing on tap.
                case IEntity.STATE_RUNNING:
                    {
                        stop(entity);
                        break;
                    }
            }
        }
    }

    /**
     * A negative current size is shown as a fixed string instead of a formatted size.
     */
    private String covertCurrentSize(long haveSize) {
        if (haveSize < 0) return stringDecrypt("", 5);
        return CommonUtil.formatFileSize(haveSize);
    }

    @Override
    public int getItemViewType(int position, AbsEntity entity) {
        return 0;
    }
    /**
     * Creates a new Aria task from the entity's key or, for groups, its URL list. Types 1 and 7
     * load by key, 2 as a group, 3 as FTP; type 4 and unknown types return without creating
     * anything.
     */
    private void start(AbsEntity absEntity) {
        int taskType = absEntity.getTaskType();
        AbsBuilderTarget builderTarget;
        AbsEntity entity = absEntity;
        switch (taskType) {
            case 1:
            case 7:
                builderTarget =
                        Aria.download(context).load(entity.getKey()).ignoreCheckPermissions();
                break;
            case 2:
                DownloadGroupEntity groupEntity = (DownloadGroupEntity) entity;
                builderTarget =
                        Aria.download(context).loadGroup(groupEntity.getUrls()).ignoreCheckPermissions();
                break;
            case 3:
                builderTarget =
                        Aria.download(context).loadFtp(entity.getKey()).ignoreCheckPermissions();
                break;
            case 4:
                return;
            default:
                return;
        }
        // create is what actually registers and starts the task built above.
        builderTarget.create();
    }
    /**
     * Resumes an existing task by id; unlike start, type 4 is handled here as an FTP directory.
     * Unknown types return without action.
     */
    private void resume(AbsEntity absEntity) {
        int taskType = absEntity.getTaskType();
        AbsNormalTarget normalTarget;
        AbsEntity entity = absEntity;
        switch (taskType) {
            case 1:
            case 7:
                normalTarget =
                        Aria.download(context).load(entity.getId()).ignoreCheckPermissions();
                break;
            case 2:
                normalTarget =
                        Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions();
                break;
            case 3:
                normalTarget =
                        Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions();
                break;
            case 4:
                normalTarget =
                        Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions();
                break;
            default:
                return;
        }
        // The true argument is passed through to Aria's resume for every task type.
        normalTarget.resume(true);
    }
    /**
     * Tasks that are null or have id -1 are not registered and are skipped; unknown types fall
     * through the switch with no effect.
     */
    private void stop(AbsEntity absEntity) {
        if (absEntity == null || absEntity.getId() == -1L) {
            return;
        }
        int taskType = absEntity.getTaskType();
        switch (taskType) {
            case 1:
            case 7:
                Aria.download(context)
                        .load(absEntity.getId())
                        .ignoreCheckPermissions()
                        .stop();
                break;
            case 2:
                Aria.download(context)
                        .loadGroup(absEntity.getId())
                        .ignoreCheckPermissions()
                        .stop();
                break;
            case 3:
                Aria.download(context)
                        .loadFtp(absEntity.getId())
                        .ignoreCheckPermissions()
                        .stop();
                break;
            case 4:
                Aria.download(context)
                        .loadFtpDir(absEntity.getId())
                        .ignoreCheckPermissions()
                        .stop();
        }
    }
    /**
     * needRemoveFile is passed straight to Aria's cancel. Type 3 is cancelled on its own target
     * and returns early; the other known types share the single cancel call after the switch.
     */
    private void cancel(AbsEntity absEntity, boolean needRemoveFile) {
        AbsNormalTarget normalTarget;
        if (absEntity != null && absEntity.getId() != -1L) {
            int taskType = absEntity.getTaskType();
            AbsEntity entity = absEntity;
            switch (taskType) {
                case 1:
                case 7:
                    normalTarget =
                            Aria.download(context).load(entity.getId()).ignoreCheckPermissions();
                    break;
                case 2:
                    normalTarget =
                            Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions();
                    break;
                case 3:
                    Aria.download(context)
                            .loadFtp(entity.getId())
                            .ignoreCheckPermissions()
                            .cancel(needRemoveFile);
                    return;
                case 4:
                    normalTarget =
                            Aria.download(context)
                                    .loadFtpDir(entity.getId())
                                    .ignoreCheckPermissions();
                    break;
                default:
                    return;
            }
            normalTarget.cancel(needRemoveFile);
        }
    }
    /**
     * Same row removal as the dialog's negative button, but the task is cancelled with its file
     * kept.
     */
    public static void onDeleteConfirmed(DownAdapter downAdapter, AlertDialog dialog, AbsEntity entity, View view) {
        dialog.dismiss();
        downAdapter.data.remove(entity);
        downAdapter.rebuildPositions();
        downAdapter.notifyDataSetChanged();
        downAdapter.cancel(entity, false);
    }

    /**
     * Static entry points take the adapter explicitly and forward to its private task methods, so
     * callers outside the adapter can drive tasks.
     */
    public static void resumeTask(DownAdapter downAdapter, AbsEntity entity) {
        downAdapter.resume(entity);
    }

    public static boolean checkSimpleDownload(DownAdapter downAdapter, AbsEntity entity) {
        return downAdapter.isSimpleDownload(entity);
    }

    public static void stopTask(DownAdapter downAdapter, AbsEntity entity) {
        downAdapter.stop(entity);
    }

    public static void startTask(DownAdapter downAdapter, AbsEntity entity) {
        downAdapter.start(entity);
    }
}
