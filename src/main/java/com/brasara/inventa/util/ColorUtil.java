/*
 * Static helpers for #RRGGBB color strings: generating random ones, formatting color ints, padding
 * short codes and building text that ends in a colored block.
 */
package com.brasara.inventa.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

import java.util.Random;

public class ColorUtil {

    private static final Random random = new Random();

    /**
     * Null or empty input gives black. Shorter codes get zeros inserted after the first character,
     * e.g. #FFF becomes #000FFF.
     */
    public static String getCorrectlyFormattedRGBCode(String rgbCode) {
        if (rgbCode == null || rgbCode.length() == 0) {
            return "#000000";
        }
        while (rgbCode.length() < 7) {
            rgbCode = "#0" + rgbCode.substring(1);
        }
        return rgbCode;
    }

    public static String createRandomRGBCode() {
        return formatColorIntegerToRGBCode(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
    }

    /**
     * Alpha is masked off, so 0x80112233 gives #112233.
     */
    public static String formatColorIntegerToRGBCode(@ColorInt int color) {
        return String.format("#%06X", (0xFFFFFF & color));
    }

    /**
     * The span covers only the block character at index header.length() + 1, e.g. with the header
     * Color it colors index 6.
     */
    public static Spannable getSpannableWithColorBlockAtTheEnd(String header, String rgbCode) {
        Spannable spannable = new SpannableString(header + " █");
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(ColorUtil.getCorrectlyFormattedRGBCode(rgbCode))),
                header.length() + 1,
                header.length() + 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannable;
    }

}
