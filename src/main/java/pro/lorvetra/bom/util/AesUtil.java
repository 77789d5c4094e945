/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key and IV held
 * as constants. The ciphertext travels as URL-safe Base64 with no line breaks. Because key and IV
 * never change, equal inputs always give equal outputs. Both methods get a fresh Cipher from
 * cipher(), so calls share no cipher state. Null input gives null, and failures are logged and
 * returned as null rather than thrown.
 */
package pro.lorvetra.bom.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 암호화/복호화 (AES-256 CBC, PKCS5, URL-safe Base64)
 * 결과는 URL 에 그대로 붙여 쓰므로 URL-safe 문자만 사용한다
 */
public class AesUtil {
    private static final String TAG = "AesUtil";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final byte[] KEY = "lorvetraBomApiBodyAesKey32Bytes!".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "lorvetraBomIv16!".getBytes(StandardCharsets.US_ASCII);
    private static final int BASE64_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP;

    /**
     * A new instance on each call, because a Cipher keeps state between init and doFinal and is
     * not safe to share across threads.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    /**
     * 암호화, 실패 시 null
     */
    public static String encryptAES256(String str) {
        if (str == null) {
            return null;
        }
        try {
            // PKCS5 pads to whole 16-byte blocks. So a 5-byte input gives 16 bytes of ciphertext
            // (24 Base64 characters), and a 16-byte input gives 32 bytes (44 characters).
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(str.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, BASE64_FLAGS);
        } catch (Exception e) {
            LogUtil.w(TAG, "암호화 오류 : " + e.toString());
            return null;
        }
    }

    /**
     * 복호화, null 이나 잘못된 값이면 null (메인 스레드에서 호출되므로 예외를 던지지 않는다)
     */
    public static String decryptAES256(String str) {
        if (str == null || str.trim().isEmpty()) {
            return null;
        }
        try {
            // Decoding must use the same flags as encoding so the URL-safe characters are read
            // back. Bad Base64, a length that is not whole blocks, or padding that fails the check
            // all throw and end in the catch.
            byte[] decoded = Base64.decode(str.trim(), BASE64_FLAGS);
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.w(TAG, "복호화 오류 : " + e.toString());
            return null;
        }
    }
}
