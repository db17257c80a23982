/*
 * One static helper: Base64-decode the text, decrypt it with AES in CBC mode and PKCS5 padding,
 * then read the bytes as UTF-8.
 */
package crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The config's decryption: AES/CBC with a key and an IV over Base64 text. */
public final class Decryptor {

    private Decryptor() {
    }

    // null when the text cannot be decrypted (an empty or wrong key included), so the caller's
    // failure path runs.
    public static String decrypt(String text, String key, String iv) throws UnsupportedEncodingException {
        byte[] plain;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Key and IV are their raw UTF-8 bytes; AES needs a 16, 24 or 32 byte key and a 16
            // byte IV, so other lengths throw and end in null.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv.getBytes("UTF-8")));
            // Bad Base64 throws IllegalArgumentException and a wrong key usually fails the padding
            // check; both reach the catch.
            plain = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        return new String(plain, "UTF-8");
    }
}
