/*
 * Shows a web page in an AgentWeb view, styles the system bars and cards, and offers a dialog for
 * each file download the page starts. initActivity wires it all up. It reads the title and page
 * address from the launching Intent, builds the web view with the two client fields, attaches the
 * download listener, and fills a three-entry switch list. The switch list's show and hide handlers
 * swap cards through CardUtils. Labels, keys and extra names all come from stringDecrypt.
 * onBackPressed steps back through web history before closing and depends on mAgentWeb built in
 * initActivity.
 */
package com.app.media;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.wzrjk.adapter.SwitchListAdapter;
import com.app.wzrjk.base.BaseActivity;
import com.app.wzrjk.base.BaseAdapter;
import com.app.wzrjk.databinding.ActivityBrowserBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import utils.CardUtils;
import utils.StoragePaths;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
  /**
   * Stays null until initActivity assigns it, and onBackPressed dereferences it without a check.
   */
  public AgentWeb mAgentWeb;
  /**
   * Passed to AgentWeb in initActivity; URL loading defers entirely to the superclass.
   */
  private WebViewClient mWebViewClient =
      new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
          return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {}
      };

  /**
   * The title override only forwards to the superclass, so the toolbar keeps the title read from
   * the Intent rather than the page's own title.
   */
  private WebChromeClient mWebChromeClient =
      new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String str) {
          super.onReceivedTitle(webView, str);
        }
      };

  private void initData() {}

  /**
   * Sends the toolbar back button through onBackPressed, so it gets the same history-first
   * behaviour.
   */
  private void onBackClick(View view) {
    onBackPressed();
  }

  /**
   * Neutral-button action of the download dialog: closes the dialog, puts the download URL on the
   * clipboard as plain text, then shows a short toast.
   */
  void copyLinkToClipboard(AlertDialog dialog, String link, View view) {
    dialog.dismiss();
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(stringDecrypt("", 73));
    clipboard.setPrimaryClip(ClipData.newPlainText(stringDecrypt("", 73), link));
    Toast.makeText(context, stringDecrypt("", 73), Toast.LENGTH_SHORT).show();
  }

  /**
   * Does the same visual steps as hideSwitchLayout: the overlay is hidden and the transform runs
   * from the switch card back to the icon card.
   */
  private void onSwitchItemClick(String[] arr, View view, HashMap dongmanin, int position) {
    ((ActivityBrowserBinding) binding).switchLayout.setVisibility(View.INVISIBLE);
    CardUtils.transformCard(
        ((ActivityBrowserBinding) binding).getRoot(),
        ((ActivityBrowserBinding) binding).switchCard,
        ((ActivityBrowserBinding) binding).iconCard);
    arr[0].equals(dongmanin.get(stringDecrypt("", 73)));
    arr[1].equals(dongmanin.get(stringDecrypt("", 73)));
  }

  /**
   * transformCard gets the switch card before the icon card here, the reverse of showSwitchLayout,
   * so the two methods undo each other.
   */
  void hideSwitchLayout(View view) {
    ((ActivityBrowserBinding) binding).switchLayout.setVisibility(View.INVISIBLE);
    CardUtils.transformCard(
        ((ActivityBrowserBinding) binding).getRoot(),
        ((ActivityBrowserBinding) binding).switchCard,
        ((ActivityBrowserBinding) binding).iconCard);
  }

  /**
   * The overlay is made visible before the transform from icon card to switch card.
   */
  public void showSwitchLayout(View mView) {
    ((ActivityBrowserBinding) binding).switchLayout.setVisibility(View.VISIBLE);
    CardUtils.transformCard(
        ((ActivityBrowserBinding) binding).getRoot(),
        ((ActivityBrowserBinding) binding).iconCard,
        ((ActivityBrowserBinding) binding).switchCard);
  }

  /**
   * URLUtil guesses a name from the URL, Content-Disposition and MIME type. That name is
   * percent-decoded, and everything up to the last forward or back slash is dropped so the name
   * cannot add folders to the save path. For example a%2Fb.pdf decodes to a/b.pdf and becomes
   * b.pdf.
   */
  private static String downloadFileName(String url, String contentDisposition, String mimetype) {
    String guessed = URLUtil.guessFileName(url, contentDisposition, mimetype);
    String name = URLDecoder.decode(guessed);
    // With no slash of either kind, max is -1, so substring(0) keeps the whole name.
    name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
    // If stripping leaves nothing usable, such as a%2F giving an empty name, the undecoded guess
    // is used instead.
    if (name.isEmpty() || name.equals(".") || name.equals("..")) {
      return guessed;
    }
    return name;
  }

  /**
   * Reads input as character pairs, each turned into one byte from the two characters' positions
   * in a lookup string, high nibble first. It then undoes a chained XOR and builds a String in the
   * named charset.
   */
  public static String stringDecrypt(String input, int sug) {
    try {
      // Length rounds down, so an odd trailing character is ignored.
      int len = input.length() / 2;
      final char[] chars = input.toCharArray();
      final byte[] bytes = new byte[len];
      for (int i = 0; i < len; ++i) {
        bytes[i] =
            (byte)
                (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
      }
      byte last = (byte) (90);
      // With sug 73, as every call here passes, the key byte is 73 ^ 68 = 13.
      byte init = (byte) (sug ^ 68);
      // The first byte has no predecessor, so it takes the fixed 90 instead.
      bytes[0] = (byte) (bytes[0] ^ last);
      for (int i = 1; i < len; ++i) {
        // bytes[i - 1] already holds its converted value, so each byte depends on every one before
        // it.
        bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ init);
      }
      return new String(bytes, "");
    } catch (Exception e) {
      // Any failure, such as an unknown charset, is printed and falls through to the empty result.
      e.printStackTrace();
    }
    return "";
  }

  @Override
  public void initActivity(Bundle bundle) {
    ImmersionBar statusUtils = ImmersionBar.with(this);
    statusUtils.fitsSystemWindows(true);
    statusUtils.statusBarColor(R.color.defaultStatusBar);
    statusUtils.transparentNavigationBar();
    statusUtils.statusBarDarkFont(false);
    // The whole uiMode field is compared to 33, so any other value asks for dark navigation icons.
    statusUtils.navigationBarDarkIcon(getResources().getConfiguration()
                                    .uiMode
                                    != 33);
    // Called last so the options gathered above take effect together.
    statusUtils.init();
    ((ActivityBrowserBinding) binding).back.setOnClickListener(view -> onBackClick(view));
    CardUtils.setCornerRadii(
        context,
        ((ActivityBrowserBinding) binding).cardOne,
        18,
        18,
        0,
        0);
    CardUtils.setCornerRadii(
        context,
        ((ActivityBrowserBinding) binding).cardTwo,
        24,
        24,
        24,
        24);
    ((ActivityBrowserBinding) binding).title.setText(getIntent().getStringExtra(stringDecrypt("", 73)));
    // LayoutParams(-1, -1) means match parent both ways, so the web view fills the scroll
    // container. go() comes after the clients are set, so they see the first load.
    mAgentWeb =
        AgentWeb.with(this)
            .setAgentWebParent(
                ((ActivityBrowserBinding) binding).scroll,
                new LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(getResources().getColor(R.color.accent))
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(getIntent().getStringExtra(stringDecrypt("", 73)));
    mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    // Every download the page starts opens a three-button dialog instead of downloading at once.
    // The buttons get null listeners here and real ones in the show listener, because getButton
    // only returns them once the dialog is shown.
    mAgentWeb
        .getWebCreator()
        .getWebView()
        .setDownloadListener(
            (url, userAgent, contentDisposition, mimetype, contentLength) -> {
              AlertDialog dialog =
                  new MaterialAlertDialogBuilder(context)
                      .setPositiveButton(stringDecrypt("", 73), null)
                      .setNegativeButton(stringDecrypt("", 73), null)
                      .setNeutralButton(stringDecrypt("", 73), null)
                      .create();
              dialog.setTitle(stringDecrypt("", 73));
              dialog.setMessage(stringDecrypt("", 73));
              dialog.setOnShowListener(
                  (dialogInfterface) -> {
                    // A listener set directly on a button does not dismiss the dialog, so each
                    // handler below dismisses it itself.
                    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                    positiveButton.setOnClickListener(
                        (view) -> {
                          dialog.dismiss();
                          // Queues the file with Aria, skipping its permission and occupied-path
                          // checks. An Intent extra is stored as the extend field, and the file is
                          // saved under the storage root and the dowload string folder with the
                          // name from downloadFileName. DownActivity is opened right after.
                          Aria.download(context)
                              .load(url)
                              .ignoreCheckPermissions()
                              .ignoreFilePathOccupy()
                              .setExtendField(getIntent().getStringExtra(stringDecrypt("", 73)))
                              .setFilePath(
                                  StoragePaths.getRootPath()
                                      + stringDecrypt("", 73)
                                      + getString(R.string.dowload)
                                      + stringDecrypt("", 73)
                                      + downloadFileName(url, contentDisposition, mimetype))
                              .create();
                          startActivity(new Intent(context, DownActivity.class));
                        });

                    negativeButton.setOnClickListener(
                        (view) -> {
                          dialog.dismiss();
                          // Hands the URL to another app through an implicit Intent; a parse
                          // failure or no matching activity is caught and printed, so the tap does
                          // not crash.
                          try {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent();
                            intent.setAction(stringDecrypt("", 73));
                            intent.setData(uri);
                            startActivity(intent);
                          } catch (Exception e) {
                            e.printStackTrace();
                          }
                        });

                    neutralButton.setOnClickListener(
                        (view) -> copyLinkToClipboard(dialog, url, view));
                  });
              dialog.show();
              // The window width is set after show() to nine tenths of the screen. The division
              // comes first, so 1080 px gives 108 * 9 = 972, and 1085 px also gives 972.
              WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
              params.width =
                  getResources().getDisplayMetrics().widthPixels / 10 * 9;
              dialog.getWindow().setAttributes(params);
            });

    String[] titles =
        new String[] {
          stringDecrypt("", 73),
          stringDecrypt("", 73),
          stringDecrypt("", 73)
        };
    String[] values =
        new String[] {
          "",
          "",
          ""
        };

    ArrayList<HashMap<String, Object>> dongmans = new ArrayList<>();
    // One map per entry, each holding a title and a value under two keys; the bound of 3 matches
    // both arrays' length.
    for (int i = 0; i < 3; i++) {
      HashMap<String, Object> dongmanin = new HashMap<>();
      dongmanin.put(stringDecrypt("", 73), titles[i]);
      dongmanin.put(stringDecrypt("", 73), values[i]);
      dongmans.add(dongmanin);
    }

    BaseAdapter dongmanAdapter = new SwitchListAdapter(dongmans);
    // The handler gets the titles array, not values, along with the clicked map.
    dongmanAdapter.setOnItemClickListener(
        (view, position, item) -> onSwitchItemClick(titles, view, (HashMap) item, position));
    ((ActivityBrowserBinding) binding).switchRv.setAdapter(dongmanAdapter);
    ((ActivityBrowserBinding) binding)
        .switchLayout
        .setOnClickListener(view -> hideSwitchLayout(view));
    ((ActivityBrowserBinding) binding)
        .iconCard
        .setOnClickListener(view -> showSwitchLayout(view));

    initData();
  }

  @Override
  public void onBackPressed() {
    // Walks back through the web view's history and finishes the activity only when none is left.
    if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
      mAgentWeb.getWebCreator().getWebView().goBack(); // 返回上一页面
    } else {
      finish();
    }
  }
}
