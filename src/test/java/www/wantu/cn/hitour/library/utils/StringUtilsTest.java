/*
 * Checks StringUtils' email, mobile and digit validators on valid, malformed and null input, and
 * its number-to-Chinese conversion.
 */
package www.wantu.cn.hitour.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The form checks of the login, register and booking screens, and the number labels. */
public class StringUtilsTest {

    @Test
    public void emailsNeedANameADomainAndADottedEnding() {
        assertTrue(StringUtils.checkEmail("li.lei@mail.example.cn"));
        // A domain without a dot fails, and so does a missing name before the @.
        assertFalse(StringUtils.checkEmail("li.lei@mail"));
        assertFalse(StringUtils.checkEmail("@mail.example.cn"));
        // Null gives false rather than throwing.
        assertFalse(StringUtils.checkEmail(null));
    }

    @Test
    public void mobilesAreElevenDigitsStartingWithOneThenThreeToNine() {
        assertTrue(StringUtils.checkMobile("13800138000"));
        assertTrue(StringUtils.isMobileNO("19912345678"));
        // The second digit must be 3 to 9, so a number starting with 12 fails; 10 digits and a
        // trailing letter also fail.
        assertFalse(StringUtils.checkMobile("12800138000"));
        assertFalse(StringUtils.checkMobile("1380013800"));
        assertFalse(StringUtils.checkMobile("1380013800a"));
    }

    @Test
    public void idsAreDigitsOnly() {
        assertTrue(StringUtils.checkNonNegativeInteger("0"));
        // A minus sign makes the input fail, and so does an empty string.
        assertFalse(StringUtils.checkNonNegativeInteger("-1"));
        assertFalse(StringUtils.checkNonNegativeInteger(""));
    }

    @Test
    public void numbersReadInChinese() {
        // Ten reads as 十, not 一十, while twelve and twenty keep their other digit.
        assertEquals("十", StringUtils.transNumberToChinese("10"));
        assertEquals("十二", StringUtils.transNumberToChinese("12"));
        assertEquals("二十", StringUtils.transNumberToChinese("20"));
        // The zero inside 105 is read as 零.
        assertEquals("一百零五", StringUtils.transNumberToChinese("105"));
        // Input that is not a number comes back unchanged.
        assertEquals("x", StringUtils.transNumberToChinese("x"));
    }
}
