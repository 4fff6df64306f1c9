/*
 * Static input checks: a mobile-number test against one precompiled pattern, and a scan for emoji
 * code points. Both return false for null.
 */
package com.galtaren.meirang.utils;

import java.util.regex.Pattern;

/**
 * 输入检查
 */
public class RegExpUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 大陆手机号：1 开头、第二位 3-9，共 11 位
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 是否含有表情符号
     */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F) {
                return true;
            }
            // Steps by code point, so a surrogate pair such as U+1F600 is tested whole and counted
            // once rather than as two halves.
            i += Character.charCount(cp);
        }
        return false;
    }
}
