/*
 * Produces Base64 text of hashes taken from the app's signing certificates. getHashKey reads the
 * signatures from PackageManager, and getSha1HashKey encodes a fixed 20-byte array.
 */
package pro.lorvetra.bom.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

/**
 * PackageInfo로부터 HashKey 구하기
 */
public class GetHashKeyUtil {
    private static final String TAG = GetHashKeyUtil.class.getSimpleName();

    public static String getHashKey(Context context) {
        String key = null;

        try {
            // With several signatures the loop keeps only the last hash. Base64.DEFAULT adds a
            // trailing newline.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" names the SHA-1 algorithm, which gives a 20-byte digest.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                LogUtil.d(TAG, "keyHash \uad6c\ud558\uae30 : " + key);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "keyHash \uad6c\ud558\uae30 \uc5d0\ub7ec : " + e.toString());
        }

        // Returns null if the package lookup or the digest throws, or if the signature array is
        // empty.
        return key;
    }

    public static String getSha1HashKey() {
        String sha1 = "";

        try {
            // 앱 서명 SHA-1 값 (placeholder)
            byte[] sha1Key = new byte[20];
            // NO_WRAP keeps the result on one line without the trailing newline that getHashKey's
            // output carries. Twenty bytes encode to 28 characters.
            sha1 = Base64.encodeToString(sha1Key, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e(TAG, "SHA1 \ud574\uc2dc\ud0a4 \uad6c\ud558\uae30 \uc624\ub958 : " + e.toString());
        }

        return sha1;
    }
}
