/*
 * Checks strings against fixed patterns (email, mainland mobile, digits only). It also spells a
 * number from 0 to 9999 in Chinese numerals by walking its digits from the highest place down.
 */
package www.wantu.cn.hitour.library.utils;

import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** Mainland mobile numbers: 11 digits, starting 13-19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NON_NEGATIVE_INTEGER = Pattern.compile("^\\d+$");

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean checkEmail(String email) {
        // Email and mobile are trimmed before matching; checkNonNegativeInteger is not, so " 12"
        // fails it.
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isMobileNO(String mobile) {
        return checkMobile(mobile);
    }

    public static boolean checkNonNegativeInteger(String s) {
        return s != null && NON_NEGATIVE_INTEGER.matcher(s).matches();
    }

    /**
     * "10" gives "十", "12" "十二", "20" "二十", "105" "一百零五". Numbers from 0 to 9999; anything else
     * is returned as it is.
     */
    public static String transNumberToChinese(String number) {
        // Allowing at most nine digits keeps parseInt within int range. The parse drops leading
        // zeros, so "007" gives "七".
        if (!checkNonNegativeInteger(number) || number.length() > 9) {
            return number;
        }
        int n = Integer.parseInt(number);
        if (n > 9999) {
            return number;
        }
        if (n == 0) {
            return DIGITS[0];
        }
        String digits = String.valueOf(n);
        StringBuilder builder = new StringBuilder();
        boolean pendingZero = false;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            // unit indexes UNITS by place, from 3 for thousands down to 0 for ones.
            int unit = digits.length() - 1 - i;
            if (d == 0) {
                // A zero is held back and written once, only before the next non-zero digit: 1005
                // gives 一千零五, and 1000 gives just 一千.
                pendingZero = builder.length() > 0;
                continue;
            }
            if (pendingZero) {
                builder.append(DIGITS[0]);
                pendingZero = false;
            }
            // 10-19 read "十", "十一"..., not "一十"
            if (!(d == 1 && unit == 1 && builder.length() == 0)) {
                builder.append(DIGITS[d]);
            }
            builder.append(UNITS[unit]);
        }
        return builder.toString();
    }
}
