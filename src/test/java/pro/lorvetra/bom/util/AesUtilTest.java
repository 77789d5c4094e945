package pro.lorvetra.bom.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesUtilTest {

    @Test
    public void roundTripIsUrlSafe() {
        String plain = "{\"api_id\":\"app2bld.auth.sps\",\"name\":\"홍길동 ?&=/+\"}";
        String encrypted = AesUtil.encryptAES256(plain);
        assertFalse(encrypted.matches(".*[+/\\s].*"));
        assertEquals(plain, AesUtil.decryptAES256(encrypted));
    }

    @Test
    public void nullBlankAndGarbageDecryptToNull() {
        assertNull(AesUtil.decryptAES256(null));
        assertNull(AesUtil.decryptAES256("  "));
        assertNull(AesUtil.decryptAES256("not-a-cipher-text"));
        assertNull(AesUtil.decryptAES256("<html>502 Bad Gateway</html>"));
    }
}
