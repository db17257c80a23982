/*
 * Takes a string array from an asynchronous request and posts it, with the name given at
 * construction, to the activity's UI thread in an AddDataRunnable; failures are ignored. A static
 * helper turns hex text into a string by XOR chaining.
 */
package com.app.media;

import util.Callback;

public final class AtlasCallback extends Callback {
   public final AtlasActivity outer;
   public final String name;

   @Override
   public final void onSuccess(int code, Object data) {
      String[] names = (String[])data;
      // Posting to the UI thread means names are handled on the main thread whatever thread
      // delivered the result.
      this.outer.runOnUiThread(new AddDataRunnable(this, this.name, names));
   }

   public AtlasCallback(AtlasActivity outer, String name) {
      super(0);
      this.outer = outer;
      this.name = name;
   }

   public static String decrypt(String encryptedOriginal) {
      try {
         // Two hex characters make one byte, so an odd trailing character is dropped; empty or
         // null input throws inside the try and ends in the empty-string return.
         int len = encryptedOriginal.length() / 2;
         char[] chars = encryptedOriginal.toCharArray();
         byte[] bytes = new byte[len];
         String hex = "0123456789abcdef";
         byte key = 40;

         for (int i = 0; i < len; i++) {
            // Only lower-case digits are found in hex.
            int nibble = hex.indexOf(chars[i * 2]);
            bytes[i] = (byte) ((nibble << 4) | hex.indexOf(chars[i * 2 + 1]));
         }

         // 第一字节用 0x08 异或解密
         bytes[0] = (byte) (bytes[0] ^ 0x08);

         // 后续字节用前一字节解密 + key 异或解码
         for (int i = 1; i < len; i++) {
            // The loop runs upward and writes in place, so bytes[i - 1] is already decoded: a
            // decoded 0x41 followed by a stored 0x00 with key 40 (0x28) gives 0x69.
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
