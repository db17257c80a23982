/*
 * Receives a string array from a request and posts a ShortVideoRunnable carrying it and the stored
 * name to the UI thread of the activity's context; failures are ignored. Its static decrypt, which
 * other classes also call, turns hex text into a string using XOR chaining.
 */
package com.app.media;

import android.annotation.SuppressLint;
import android.app.Activity;

import util.Callback;

public final class ShortVideoCallback extends Callback {
   public final ShortVideoActivity outer;
   public final String name;

   @SuppressLint({"SetTextI18n"})
   @Override
   public final void onSuccess(int code, Object data) {
      String[] names = (String[])data;
      ((Activity)this.outer.context).runOnUiThread(new com.app.wzrjk.ShortVideoRunnable(this, names, this.name));
   }

   public ShortVideoCallback(ShortVideoActivity outer, String name) {
      super(0);
      this.outer = outer;
      this.name = name;
   }

   public static String decrypt(String encryptedOriginal) {
      try {
         // An odd trailing hex character is dropped, and empty or null input ends in the catch
         // with an empty string.
         int len = encryptedOriginal.length() / 2;
         char[] chars = encryptedOriginal.toCharArray();
         byte[] bytes = new byte[len];
         String hex = "0123456789abcdef";
         byte key = 88;

         for (int i = 0; i < len; i++) {
            int nibble = hex.indexOf(chars[i * 2]);
            bytes[i] = (byte) ((nibble << 4) | hex.indexOf(chars[i * 2 + 1]));
         }

         // 第一字节用 0x46 异或解密
         bytes[0] = (byte) (bytes[0] ^ 0x46);

         // 后续字节用前一字节解密 + key 异或解密
         for (int i = 1; i < len; i++) {
            // bytes[i - 1] is the decoded previous byte: a decoded 0x01 before a stored 0x58 with
            // key 88 (0x58) gives 0x01.
            bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
         }

         return new String(bytes, "UTF-8");
      } catch (Exception e) {
         e.printStackTrace();
      }
      return "";
   }

   @Override
   public final void onFailure(Exception error) {
   }
}
