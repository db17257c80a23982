/*
 * Lets the user type a value, appends it to a URL prefix, sends the request through DownloadTask
 * and shows three fields from the JSON reply in a text view, where a copy button can put them on
 * the clipboard. A loading dialog from CardUtils is shown before the request and dismissed in both
 * callbacks. initActivity must run first, because it sets up the bars, the insets and the click
 * listeners that reach the handlers. Many labels and the URL prefix are built at runtime by two
 * chained hex-and-XOR decoders or by CardUtils.decode.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.movie.activity.ActivityNavClickListener;
import com.app.movie.activity.MenuClickListener;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.databinding.ActivityQqBindingBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import http.DownloadTask;
import com.google.gson.Gson;
import util.Callback;
import utils.CardUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class QqBindingActivity extends BaseActivity<ActivityQqBindingBinding> {
  private HashMap<String, Object> map = new HashMap<>();
  private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

  private void onQueryClicked(View view) {
    // An empty field only shows a toast, and no request or loading dialog is started.
    if (TextUtils.isEmpty(((ActivityQqBindingBinding) binding).textInputEditText1.getText())) {
      Toast.makeText(context, stringDecrypt("", 49), Toast.LENGTH_SHORT).show();
    } else {
      CardUtils.showLoading(context);
      DownloadTask task = new DownloadTask();
      // The raw field text is joined straight onto the decoded prefix.
      task.url = stringDecrypt("", 49) + ((ActivityQqBindingBinding) binding).textInputEditText1.getText();
      task.request().enqueue(new Callback(1) {
        @Override
        @SuppressLint("")
        public final void onSuccess(int code, Object body) {
          String responseBody = (String) body;
          // The loading dialog is dismissed before parsing, so it closes even if the parse below
          // throws.
          CardUtils.loadingDialog.dismiss();
          // This local map hides the field of the same name, so the reply is never stored on the
          // activity.
          HashMap map = (HashMap) new Gson().fromJson(responseBody, new HashMapTypeToken().getType());
          // Animates the layout change caused by the new text.
          TransitionManager.beginDelayedTransition(QqBindingActivity.this.binding.getRoot(), new AutoTransition());
          ((ActivityQqBindingBinding) QqBindingActivity.this.binding).textview.setText(decryptText("") + map.get(decryptText("")) + decryptText("") + map.get(decryptText("")) + decryptText("") + map.get(decryptText("")));
        }

        @Override
        public final void onFailure(Exception error) {
          CardUtils.loadingDialog.dismiss();
          Context context = QqBindingActivity.this.context;
          String message = error.toString();
          // Both buttons have null listeners, so either one just closes the dialog.
          AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(CardUtils.decode(""), null).setNegativeButton(CardUtils.decode(""), null).create();
          dialog.setTitle("");
          // The message is error.toString(), so it holds the exception class name as well as any
          // message.
          dialog.setMessage(message);
          dialog.setOnShowListener(new com.app.wzrjk.DialogShowListener(dialog, context, message, 3));
          dialog.show();
          WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
          // The integer division runs before the multiply, so a 1080-pixel screen gives 108 * 9 =
          // 972, and a 1085-pixel screen also gives 972.
          layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
          dialog.getWindow().setAttributes(layoutParams);
          // The width and the animation are set on the window after show().
          dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        }

        public static String decryptText(String hexText) {
          try {
            // Convert hex to bytes
            int byteLength = hexText.length() / 2;
            char[] hexChars = hexText.toCharArray();
            byte[] encryptedBytes = new byte[byteLength];

            for (int i = 0; i < byteLength; i++) {
              int hexIndex = i * 2;
              int high = "".indexOf(hexChars[hexIndex]) << 4;
              encryptedBytes[i] = (byte) ("".indexOf(hexChars[hexIndex + 1]) | high);
            }

            byte keyByte = (byte) 46;
            // An empty input gives a zero-length array, so this index throws and the catch
            // supplies the fallback result.
            byte decryptedByte = (byte) (encryptedBytes[0] ^ 0x68);
            encryptedBytes[0] = decryptedByte;

            // Each byte is chained with the previously decrypted one
            for (int i = 1; i < byteLength; i++) {
              // Each output byte is the previous output XOR the input byte XOR 46. For example,
              // input bytes 0x6A, 0x2C give 0x6A^0x68 = 0x02, then 0x02^0x2C^0x2E = 0x00.
              decryptedByte = (byte) (decryptedByte ^ encryptedBytes[i] ^ keyByte);
              encryptedBytes[i] = decryptedByte;
            }

            // The charset is named by the literal, and a bad name is caught like any other
            // failure.
            return new String(encryptedBytes, "");
          } catch (Exception e) {
            e.printStackTrace();
            return "";
          }
        }
      });
    }
  }

  private void onBackClicked(View view) {
    onBackPressed();
  }

  private void onCopyClicked(View view) {
    ((ClipboardManager) context.getSystemService(stringDecrypt("", 49))).setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 49), ((ActivityQqBindingBinding) binding).textview.getText().toString()));
    Toast.makeText(context, stringDecrypt("", 49), Toast.LENGTH_SHORT).show();
  }

  /**
   * Uses the same scheme as decryptText, but the first byte is XORed with 0x2E and position
   * supplies the chain key. For example, position 49 (0x31) and bytes 0x2F, 0x30 give 0x01, then
   * 0x01^0x30^0x31 = 0x00.
   */
  public static String stringDecrypt(String encryptedHex, int position) {
    try {
      // Convert hex to bytes
      int length = encryptedHex.length() / 2;
      char[] hexChars = encryptedHex.toCharArray();
      byte[] encryptedBytes = new byte[length];

      for (int i = 0; i < length; i++) {
        int hexIndex = i * 2;
        int high = "".indexOf(hexChars[hexIndex]) << 4;
        encryptedBytes[i] = (byte) ("".indexOf(hexChars[hexIndex + 1]) | high);
      }

      // XOR with zero leaves position unchanged, and the cast keeps only its low 8 bits.
      byte keyByte = (byte) (position ^ 0);
      byte decodedByte = (byte) (encryptedBytes[0] ^ 0x2e);
      encryptedBytes[0] = decodedByte;

      // Decode remaining characters, chained with the previously decoded one
      for (int i = 1; i < length; i++) {
        decodedByte = (byte) (decodedByte ^ encryptedBytes[i] ^ keyByte);
        encryptedBytes[i] = decodedByte;
      }

      // Return the decoded string
      return new String(encryptedBytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * These static forwarders give code outside the class access to the private click handlers.
   */
  public static void handleBackClick(QqBindingActivity activity, View view) {
    activity.onBackClicked(view);
  }

  public static void handleQueryClick(QqBindingActivity activity, View view) {
    activity.onQueryClicked(view);
  }

  public static void handleCopyClick(QqBindingActivity activity, View view) {
    activity.onCopyClicked(view);
  }

  @Override
  @SuppressLint("ResourceAsColor")
  public void initActivity(Bundle savedInstanceState) {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.transparentStatusBar();
    immersionBar.titleBar(((ActivityQqBindingBinding) binding).toolbar);
    // Dark bar text is used unless uiMode is exactly 33, which is night mode YES with type NORMAL.
    // Any other combination, such as night mode on a car UI type, still gets dark text.
    immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immersionBar.init();
    ViewCompat.setOnApplyWindowInsetsListener(((ActivityQqBindingBinding) binding).linear, new OnApplyWindowInsetsListener() {
      @Override
      @NonNull
      public final WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
        Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Padding is dpToPx(0) on each side, and the bottom system-bar inset is added to the
        // bottom, so the content clears the navigation bar.
        view.setPadding(CardUtils.dpToPx(QqBindingActivity.this.context, 0.0F), CardUtils.dpToPx(QqBindingActivity.this.context, 0.0F), CardUtils.dpToPx(QqBindingActivity.this.context, 0.0F), CardUtils.dpToPx(QqBindingActivity.this.context, 0.0F) + systemBarsInsets.bottom);
        // Returning CONSUMED stops the insets from reaching child views, so they do not pad
        // themselves a second time.
        return WindowInsetsCompat.CONSUMED;
      }
    });
    // The toolbar becomes the action bar only after ImmersionBar has already used it as the title
    // bar.
    setSupportActionBar(((ActivityQqBindingBinding) binding).toolbar);
    ((ActivityQqBindingBinding) binding).ctl.setTitle(stringDecrypt("", 49));
    ((ActivityQqBindingBinding) binding).toolbar.setNavigationOnClickListener(new ActivityNavClickListener(3, this));
    ((ActivityQqBindingBinding) binding).fab.setOnClickListener(new NavigationClickListener2(3, this));
    ((ActivityQqBindingBinding) binding).copy.setOnClickListener(new MenuClickListener(3, this));
  }
}
