// 서비스 서버의 대역(stand-in): 테스트와 시작(start)에서 쓰는 API 본문 암호화. 앱의 AesUtil은 쓰지 않는다.
package stub.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 공통 방식: AES/CBC/PKCS5Padding, 32바이트 키, 16바이트 IV, UTF-8 텍스트,
 * 출력은 '=' 패딩이 있는 URL-safe Base64 (줄바꿈 없음).
 */
public final class Aes {
    private static final byte[] KEY = "lorvetraBomApiBodyAesKey32Bytes!".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] IV = "lorvetraBomIv16!".getBytes(StandardCharsets.US_ASCII);

    private Aes() {
    }

    /** 암호화 (null 이면 null) */
    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 복호화: 비었거나 잘못된 입력이면 null */
    public static String decrypt(String encrypted) {
        if (encrypted == null || encrypted.trim().isEmpty()) {
            return null;
        }
        try {
            byte[] in = Base64.getUrlDecoder().decode(encrypted.trim());
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
