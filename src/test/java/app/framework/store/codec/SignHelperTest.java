package app.framework.store.codec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Request signatures are MD5 hex of the UTF-8 text, the form the server checks. */
public class SignHelperTest {

    @Test
    public void signIsLowercaseMd5HexOfUtf8Text() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SignHelper.sign("abc"));
        // 中文 in UTF-8 (e4 b8 ad e6 96 87)
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", SignHelper.sign("中文"));
        assertEquals(32, SignHelper.sign("42" + "paper" + "1.0" + "1").length());
    }
}
