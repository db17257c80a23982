/*
 * Closes the shared loading dialog, parses the response into a map, and starts an Aria download of
 * one URL from it. The file path is built under the storage root from the activity's file
 * location, two params entries and the selected quality. A snackbar with an action then reports
 * the download. On failure only the dialog is closed.
 */
package com.app.media;

import com.app.movie.activity.MultiActionClickListener;
import com.app.wzrjk.databinding.ActivityMusicKgBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import util.Callback;
import utils.CardUtils;
import utils.StoragePaths;
import com.google.gson.JsonParseException;
import com.google.gson.Gson;

public final class MusicDownloadCallback extends Callback {
   public final MusicKgCallback outer;
   public final HashMap params;

   @Override
   public final void onSuccess(int code, Object data) {
      String text = (String)data;
      HashMap params = this.params;
      // The dialog is dismissed before parsing, so it closes even when the code below throws.
      CardUtils.loadingDialog.dismiss();

      try {
         // A malformed body raises JsonParseException and a null parse result makes result.get
         // throw NullPointerException; both are caught, which skips the download and the snackbar.
         HashMap result = (HashMap)new Gson().fromJson(text, (new HashMapTypeToken()).getType());
         MusicKgActivity activity = outer.owner;
         // The quality index must lie within getQualities, since ArrayIndexOutOfBoundsException is
         // not among the caught exceptions; a missing key becomes the text "null" through
         // String.valueOf or string concatenation.
         Aria.download(activity.context).load(String.valueOf(result.get(decrypt("350e100c1c2a3c1108")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(decrypt("b1603a4c5d25")).setFilePath(StoragePaths.getRootPath() + decrypt("77") + activity.getString(R.string.file_location) + decrypt("77d0603a4c5d25a8") + params.get(decrypt("2c0b0b0e1f")) + decrypt("781b1b") + params.get(decrypt("2b0c111f1401")) + decrypt("76") + MusicKgActivity.getQualities(activity)[MusicKgActivity.getQualityIndex(activity)]).create();
         Snackbar snackbar = Snackbar.make(((ActivityMusicKgBinding)activity.binding).getRoot(), decrypt("bd441342471a48793c537b2e424a257543164e7b09695f1f"), Snackbar.LENGTH_LONG);
         snackbar.setAnchorView(((ActivityMusicKgBinding)activity.binding).bottom);
         // The action listener is built with kind 3 and this callback.
         snackbar.setAction(decrypt("bd7a127e4d28"), new MultiActionClickListener(3, this));
         snackbar.show();
      } catch (JsonParseException | NullPointerException e) {
         e.printStackTrace();
      }
   }

   public static String decrypt(String original) {
      try {
         // Two hex characters make one byte and an odd last character is ignored; empty or null
         // input ends in the catch with an empty string.
         int len = original.length() / 2;
         char[] chars = original.toCharArray();
         byte[] bytes = new byte[len];
         String hex = "0123456789abcdef";
         byte key = 22;

         for (int i = 0; i < len; i++) {
            int nibble = hex.indexOf(chars[i * 2]);
            bytes[i] = (byte) ((nibble << 4) | hex.indexOf(chars[i * 2 + 1]));
         }

         // 第一字节用 0x58 异或解密
         bytes[0] = (byte) (bytes[0] ^ 0x58);

         // 后续字节用前一字节 + key 异或解密
         for (int i = 1; i < len; i++) {
            // bytes[i - 1] is already decoded here: a decoded 0x20 before a stored 0x10 with key
            // 22 (0x16) gives 0x26.
            bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
         }

         return new String(bytes, "UTF-8");
      } catch (Exception e) {
         e.printStackTrace();
      }
      return "";
   }

   public MusicDownloadCallback(MusicKgCallback outer, HashMap params) {
      super(1);
      this.outer = outer;
      this.params = params;
   }

   @Override
   public final void onFailure(Exception error) {
      CardUtils.loadingDialog.dismiss();
   }
}
