/*
 * Copies the text into a SpannableStringBuilder and sets a URLSpan over each match of Android's
 * WEB_URL pattern. The spans only react to taps when the text view showing them has a link
 * movement method.
 */
package com.selterel.seefood.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * Turns the web addresses in a moment's text into links.
 */
public class UrlUtils {

    /**
     * @return the text with each web address made a link (opened in the browser when the text view
     * handles links); empty for null text
     */
    public static SpannableStringBuilder formatUrlString(String contentStr) {
        // Empty text takes this branch too.
        if (TextUtils.isEmpty(contentStr)) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder sp = new SpannableStringBuilder(contentStr);
        Matcher matcher = Patterns.WEB_URL.matcher(contentStr);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.contains("://")) {
                url = "http://" + url;
            }
            sp.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
