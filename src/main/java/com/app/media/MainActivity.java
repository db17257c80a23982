/*
 * Runs the app's main screen: four fragments sit in a ViewPager2 that only the bottom navigation
 * can switch, above a white navigation bar with rounded top corners. On setup it checks one
 * permission and either shows a dialog that requests it or extends the album path with the app
 * name right away. It then reads values from the shared FirstActivity.config map and may show two
 * bottom sheets: a notice with an image and link buttons, and an update notice when a configured
 * value differs from the installed version name. Both sheets use onSheetShow to expand and to
 * resize their handle line. Every key, label and intent action comes from stringDecrypt at the
 * point of use.
 */
package com.app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.app.movie.activity.MediaDrmProvider;
import com.app.wzrjk.adapter.ViewPager2Adapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityMainBinding;
import com.app.wzrjk.databinding.DialogInformBinding;
import com.app.wzrjk.databinding.DialogPermissionBinding;
import com.app.home.fragment.FourFragment;
import com.app.home.fragment.OneFragment;
import com.app.home.fragment.ThreeFragment;
import com.app.home.fragment.TwoFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import permission.PermissionCallback;
import permission.PermissionHelper;
import permission.PermissionIntents;
import permission.PermissionStarter;
import utils.CardUtils;
import util.AlbumPath;

/**
 * The activity's layout binding comes from BaseActivity as the binding field, and its context
 * comes from the inherited context field.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Holds the pages in the order that sets the ViewPager2 indices 0 to 3; onNavItemSelected and
     * onBackPressed rely on that order, and onBackPressed casts index 2 to ThreeFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private List<String> titles  = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The bar settings are gathered on the builder and take effect only when init() runs, so
        // init() must come last.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.transparentNavigationBar();
        immersionBar.statusBarDarkFont(false);
        // Dark navigation icons are used unless uiMode equals 33 exactly; any other mix of mode
        // bits asks for dark icons.
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();

        Context context =this.context;
        BottomNavigationView navigation = binding.navigation;
        // Builds the navigation background: a white fill with 16dp elevation, 24dp rounded top
        // corners and square bottom corners.
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
        shapeDrawable.setElevation(CardUtils.dpToPx(context, 16));
        shapeDrawable.setShadowColor(0xFFFFFF);
        shapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
        shapeDrawable.setShadowCompatRotation(0);
        shapeDrawable.setShadowCompatibilityMode(0);
        shapeDrawable.initializeElevationOverlay(context);
        ShapeAppearanceModel shapeModel = shapeDrawable.getShapeAppearanceModel();
        // The builder starts from the drawable's current model, so only the four corners change
        // and the other shape settings carry over.
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeModel);
        float dp = CardUtils.dpToPx(context, 24);
        builder.setTopLeftCorner(CornerFamily.ROUNDED, dp);
        float dp2 = CardUtils.dpToPx(context, 24);
        builder.setTopRightCorner(CornerFamily.ROUNDED, dp2);
        float dp3 = CardUtils.dpToPx(context, 0);
        builder.setBottomRightCorner(CornerFamily.ROUNDED, dp3);
        float dp4 = CardUtils.dpToPx(context, 0);
        builder.setBottomLeftCorner(CornerFamily.ROUNDED, dp4);
        shapeModel = builder.build();
        shapeDrawable.setShapeAppearanceModel(shapeModel);
        ViewCompat.setBackground(navigation, shapeDrawable);


        // The fragments are added in the same order as the navigation items that onNavItemSelected
        // maps to pages 0 to 3.
        OneFragment fragmentOne = new OneFragment();
        TwoFragment fragmentTwo = new TwoFragment();
        ThreeFragment fragmentThree = new ThreeFragment();
        FourFragment fragmentFour = new FourFragment();
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        fragments.add(fragmentThree);
        fragments.add(fragmentFour);

        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
        // Setting the offscreen limit to the page count keeps all four pages alive, so page 2's
        // web view keeps its history while the user is on other tabs.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.setAdapter(adapter);
        // Swiping is turned off, so the page changes only through the navigation listener set on
        // the next line.
        binding.viewpager.setUserInputEnabled(false);
        binding.navigation.setOnItemSelectedListener(this::onNavItemSelected);


        // If the permission is missing, the explanation dialog opens and the album path is only
        // extended after a grant in its callback; otherwise the path is extended here at once.
        if (!permission.PermissionUtils.hasPermission(this, stringDecrypt("",84))) {
            getPermission(context);
        }
        else{
            // Appends the app name between two decoded strings to the current album path, so each
            // run of this line makes the path longer.
            AlbumPath.setAlbumPath(AlbumPath.getAlbumPath()+stringDecrypt("", 84)+getString( R.string.app_name )+stringDecrypt("",84));
        }


        // The notice sheet is shown only when its config value turns into non-empty text.
        if (!TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(stringDecrypt("",84))))){
            DialogInformBinding dialogBinding = DialogInformBinding.inflate(LayoutInflater.from(this.context));
            BottomSheetDialog dialog = new BottomSheetDialog(this.context, R.style.BottomSheetDialogStyle);
            dialog.setContentView(dialogBinding.getRoot());
            // The show listener expands the sheet and links its handle width to the slide offset;
            // see onSheetShow.
            dialog.setOnShowListener(dlg -> onSheetShow(this, dialog, dialogBinding, dlg));
            dialog.show();
            // The window animation is set after show(), once the dialog window exists.
            dialog.getWindow().setWindowAnimations(R.style.BottomSheetStyle);

            // Rounds the sheet's top corners by 24 each and leaves the bottom square, to match the
            // navigation bar.
            CardUtils.setCornerRadii(this.context,dialogBinding.getRoot(),24,24,0,0);
            dialogBinding.title.setText(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))));
            dialogBinding.subTitle.setText(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))));
            dialogBinding.button1.setText(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))));
            dialogBinding.button1.setOnClickListener(v -> {  dialog.dismiss();});
            dialogBinding.button2.setText(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))));
            dialogBinding.button2.setOnClickListener(v -> { dialog.dismiss();});
            dialogBinding.button3.setText(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))));
            dialogBinding.button3.setOnClickListener(v -> { dialog.dismiss();});

            // Each button is hidden when the config value for its text is empty, so the sheet may
            // show from zero to three buttons.
            if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))))){
                dialogBinding.button1.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))))){
                dialogBinding.button2.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84)))))
                dialogBinding.button3.setVisibility(View.GONE);
            // These listeners replace the dismiss listeners set above: buttons 1 and 2 open a
            // configured link, and button 3 copies configured text to the clipboard.
            dialogBinding.button1.setOnClickListener(v -> openLinkOrDismiss(this, dialog, v));
            dialogBinding.button2.setOnClickListener(v -> openLinkOrDismiss(this, dialog, v));
            dialogBinding.button3.setOnClickListener(v->{
                CardUtils.copyText(context,String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))));
            });


            // Glide loads the configured image at its original size with no downsampling and
            // immediate priority, and applyTransform wraps the request before it goes into the
            // image view.
            MediaDrmProvider.applyTransform(300,true,
                    Glide.with(this.context)
                    .load(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84)))).downsample(DownsampleStrategy.NONE).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .priority(Priority.IMMEDIATE)).into(dialogBinding.image);
        }

        // The update sheet is shown when a configured value differs from the installed versionName
        // that getVersionName reads.
        if (!String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))).equals(getVersionName(this.context))){
            DialogInformBinding dialogBinding = DialogInformBinding.inflate(LayoutInflater.from(this.context));
            BottomSheetDialog dialog = new BottomSheetDialog(this.context, R.style.BottomSheetDialogStyle);
            dialog.setContentView(dialogBinding.getRoot());
            // The sheet cannot be cancelled by back or an outside tap when a config value equals a
            // fixed decoded string.
            dialog.setCancelable(!(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))).equals(MainActivity.stringDecrypt("",84))));
            dialog.setOnShowListener(dlg -> onSheetShow(this, dialog, dialogBinding, dlg));
            dialog.show();
            dialog.getWindow().setWindowAnimations(R.style.BottomSheetStyle);

            CardUtils.setCornerRadii(this.context,dialogBinding.getRoot(),24,24,0,0);
            // The update sheet reuses the notice layout but hides its image card.
            dialogBinding.imageCard.setVisibility(View.GONE);
            dialogBinding.title.setText(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))));
            dialogBinding.subTitle.setText(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))));
            dialogBinding.button1.setText(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))));
            dialogBinding.button2.setText(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))));
            dialogBinding.button3.setText(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))));

            if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))))){
                dialogBinding.button1.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))))){
                dialogBinding.button2.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84)))))
                dialogBinding.button3.setVisibility(View.GONE);
            // All three buttons open a configured link through openLinkOrKeep, which decides
            // whether the sheet may close.
            dialogBinding.button1.setOnClickListener(v -> openLinkOrKeep(this, dialog, v));
            dialogBinding.button2.setOnClickListener(v -> openLinkOrKeep(this, dialog, v));
            dialogBinding.button3.setOnClickListener(v -> openLinkOrKeep(this, dialog, v));
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always counts as more than 2000 ms later.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // The current time is read once and compared with firstTime, so a second press within 2000
        // ms exits.
        long secondTime = System.currentTimeMillis();
        if (fragments.get(2)!=null){
            // When page 2 is showing and its web view can go back, the press moves back in the web
            // history; any other case goes to the two-press exit. For example, a press at 10000 ms
            // shows the toast and stores 10000, and a press at 11500 ms (1500 ms later) calls
            // finishAffinity.
            if (!(binding.viewpager.getCurrentItem()==2 &&((ThreeFragment) fragments.get(2)).mAgentWeb.getWebCreator().getWebView().canGoBack())){
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(context, stringDecrypt("", 84), Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                } else {
                    // finishAffinity closes this activity and the activities below it in the same
                    // task that share its affinity.
                    finishAffinity();
                }
            }else {
                ((ThreeFragment) fragments.get(2)).mAgentWeb.getWebCreator().getWebView().goBack();
            }
        }else {
            if (secondTime - firstTime > 2000) {
                Toast.makeText(context, stringDecrypt("", 84), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
            } else {
                finishAffinity();
            }
        }

    }


    /**
     * Maps each navigation item id to a page index; an id that matches no branch leaves the page
     * as it is.
     */
    private boolean onNavItemSelected(MenuItem item) {
          if (item.getItemId() == androidx.appcompat.R.id.home){
            binding.viewpager.setCurrentItem(0);
          }
        if (item.getItemId() == R.id.recommend){
            binding.viewpager.setCurrentItem(1);
        }
        if (item.getItemId() == R.id.category){
            binding.viewpager.setCurrentItem(2);
        }
        if (item.getItemId() == R.id.mine){
            binding.viewpager.setCurrentItem(3);
        }

       // Returning true marks the tapped item as selected in the navigation bar.
       return true;
    }

    /**
     * Shows the explanation dialog for the permission: button1 closes it, and button2 runs the
     * request whose callback handles grant and denial.
     */
    public static void getPermission(Context context){
        DialogPermissionBinding mediaBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog =
                new MaterialAlertDialogBuilder(context)
                        .setView(mediaBinding.getRoot())
                        .create();
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Sizes the dialog to 80% of the screen width using integer maths, so 1080 px gives
        // 1080/10*8 = 864 and 1085 px also gives 864.
        lp.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
        // The width is changed after show(), working on the window's current attributes.
        dialog.getWindow().setAttributes(lp);


        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        mediaBinding.lottie.setAnimation(stringDecrypt("",84));
        mediaBinding.title.setText(stringDecrypt("",84)
        );
        mediaBinding.subTitle.setText(stringDecrypt("",84));
        mediaBinding.button1.setText(stringDecrypt("",84));
        mediaBinding.button2.setText(stringDecrypt("",84)
        );

        mediaBinding.button1.setOnClickListener(v->{
            dialog.dismiss();
        });
        mediaBinding.button2.setOnClickListener(v->{
            PermissionHelper permissionHelper = new PermissionHelper(context);
            permissionHelper.permission(stringDecrypt("",84));
            // Setting rational to false makes the helper request the permission straight away.
            permissionHelper.rational = Boolean.FALSE;
            permissionHelper.request(new PermissionCallback() {
                // Same hex decoding as stringDecrypt, with its own fixed key
                public String decryptString(String encryptStr) {
                    try {
                        int length = encryptStr.length() / 2;
                        byte[] tempBuf = new byte[length];
                        char[] charArray = encryptStr.toCharArray();
                        for (int i = 0; i < length; i++) {
                            tempBuf[i] = (byte) (("" .indexOf(charArray[i * 2]) << 4)
                                    | "" .indexOf(charArray[i * 2 + 1]));
                        }
                        // In this copy the first byte is XORed with 0x37, and every later byte
                        // with key 17 and the byte decoded before it.
                        byte keyVal = (byte) 17;
                        tempBuf[0] = (byte) (tempBuf[0] ^ 0x37);

                        for (int i = 1; i < tempBuf.length; i++) {
                            tempBuf[i] = (byte) (tempBuf[i] ^ tempBuf[i-1] ^ keyVal);
                        }
                        return new String(tempBuf, "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                }

                @Override
                public void onGranted(ArrayList<String> permissionNames, boolean granted) {
                    if (granted) {
                        dialog.dismiss();
                        // Extends the album path the same way as initActivity's granted branch,
                        // but with decryptString, and closes the dialog first.
                        AlbumPath.setAlbumPath(AlbumPath.getAlbumPath()+ decryptString("")+context.getString( R.string.app_name )+decryptString(""));
                    }

                }

                @Override
                public void onDenied(ArrayList<String> permissionNames, boolean doNotAskAgain) {
                    // Once the user has chosen not to be asked again, the request cannot show a
                    // prompt, so an intent from PermissionIntents is opened instead.
                    if (doNotAskAgain) {
                        Activity activity = PermissionIntents.getActivity(context);
                        if (activity != null) {
                            Intent intent = PermissionIntents.buildIntent(activity, permissionNames);
                            // The settings intent is started for a result with request code 1025
                            // when an Activity can be found from the context.
                            PermissionStarter.startForResult(new PermissionStarter.ActivityTarget(activity), intent, 1025);
                        }
                        else {
                            Intent intent = PermissionIntents.buildIntent(context, permissionNames);
                            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a
                            // context that is not an Activity.
                            if (!(context instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            PermissionStarter.start(new PermissionStarter.ContextTarget(context), intent);
                        }
                    }
                    else {
                        // A plain denial only shows a toast and leaves the dialog open, so the
                        // user can tap the button again.
                        Toast.makeText(context, decryptString(""), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
    }

    // The notice and update sheets' link buttons and show listener, also reached through the listener classes.
    public static void openLinkOrDismiss(MainActivity activity, BottomSheetDialog dialog, View v) {
        // Opens the configured URI with a decoded intent action; if that succeeds, the sheet stays
        // open behind the started activity.
        try {
            Intent intent = new Intent();
            intent.setAction(MainActivity.stringDecrypt("",84));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84)))));
            activity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            // If the start fails, for example because no app handles the intent, the error is
            // printed and the sheet is dismissed.
            dialog.dismiss();
        }
    }

    /**
     * Works like openLinkOrDismiss, except that on failure the sheet is dismissed only when a
     * config value differs from a fixed decoded string.
     */
    public static void openLinkOrKeep(MainActivity activity, BottomSheetDialog dialog, View v) {
        try {
            Intent intent = new Intent();
            intent.setAction(MainActivity.stringDecrypt("",84));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84)))));
            activity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            // When the values match, a failed start leaves the sheet showing, and setCancelable
            // may have made it impossible to dismiss.
            if (!String.valueOf(FirstActivity.config.get(MainActivity.stringDecrypt("",84))).equals(MainActivity.stringDecrypt("",84))){
                dialog.dismiss();
            }
        }
    }

    public static void onSheetShow(MainActivity activity, BottomSheetDialog dialog, DialogInformBinding dialogBinding, android.content.DialogInterface dlg) {
        // design_bottom_sheet is the container frame that BottomSheetDialog creates;
        // requireNonNull throws if it is not found, so this is called from the show listener.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(bottomSheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // Opens the sheet fully instead of at its default peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull final View view, final int state) {}

            @Override
            public void onSlide(@NonNull final View view, final float slideOffset) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dialogBinding.line.getLayoutParams();
                // slideOffset runs from -1 when hidden through 0 when collapsed to 1 when
                // expanded, so the handle is 0dp wide when hidden, 40dp when collapsed and 80dp
                // when expanded.
                layoutParams.width = CardUtils.dpToPx(activity.context,  40*(slideOffset + 1));
                dialogBinding.line.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Returns null when the package manager cannot find this app's own package, and the caller
     * compares the config value against that result.
     */
    private String getVersionName(Context  context) {
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String stringDecrypt(String encryptStr, int key) {
        // Each pair of characters becomes one byte: the first character's index in the lookup
        // string gives the high four bits and the second gives the low four. An odd last character
        // is dropped by the integer division.
        try {
            int length = encryptStr.length() / 2;
            byte[] tempBuf = new byte[length];
            char[] charArray = encryptStr.toCharArray();
            for (int i = 0; i < length; i++) {
                tempBuf[i] = (byte) (("" .indexOf(charArray[i * 2]) << 4)
                        | "" .indexOf(charArray[i * 2 + 1]));
            }
            // Turns the key into the chain key; for key 84 that is 0x54 ^ 0x0A = 0x5E, which is
            // 94.
            byte keyVal = (byte) (key ^ 0xa);
            // The first byte is XORed only with the fixed value 0x1b, because it has no earlier
            // byte to chain with.
            tempBuf[0] = (byte) (tempBuf[0] ^ 0x1b);

            for (int i = 1; i < tempBuf.length; i++) {
                // Each byte is XORed with the key and with the byte before it, which has already
                // been decoded, so the bytes must be decoded in order from the first.
                tempBuf[i] = (byte) (tempBuf[i] ^ tempBuf[i-1] ^ keyVal);
            }
            // Any exception, such as an out-of-range index or a charset the platform does not
            // support, is printed and gives an empty string instead.
            return new String(tempBuf, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


}
