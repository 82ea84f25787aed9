/*
 * Static string helpers: one reports whether any character lies in a CJK ideograph, CJK
 * punctuation or full-width Unicode block, the other strips square brackets; both take null
 * without throwing.
 */
package com.obdania.baselibrary.utils;

/**
 * 字符串工具。
 */
public class StringUtils {

    /**
     * The private constructor keeps this class a holder of static methods only.
     */
    private StringUtils() {
    }

    /**
     * 是否含有中文 (any CJK ideograph, CJK punctuation or full-width form).
     */
    public static boolean isChinese(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(str.charAt(i));
            // The test runs per char, so one full-width comma is enough: "abc，" gives true, "abc,"
            // gives false.
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                return true;
            }
        }
        return false;
    }

    /**
     * 去掉方括号: "[1, 2, 3]" gives "1, 2, 3". Other characters, spaces included, stay.
     */
    public static String removeBracket(String str) {
        // Null in gives null out, so callers may pass an unset value straight through.
        if (str == null) {
            return null;
        }
        return str.replace("[", "").replace("]", "");
    }
}
