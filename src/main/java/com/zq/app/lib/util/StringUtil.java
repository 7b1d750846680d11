package com.zq.app.lib.util;

import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Text checks for forms.
 */
public class StringUtil {

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True when the text has content; with trim, white space alone does not count.
     */
    public static boolean isNotEmpty(String text, boolean trim) {
        if (text == null) {
            return false;
        }
        return (trim ? text.trim() : text).length() > 0;
    }

    public static boolean isNotEmpty(TextView textView, boolean trim) {
        return textView != null && isNotEmpty(textView.getText().toString(), trim);
    }

    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }
}
