/*
 * Lenient number conversions that return a default instead of throwing, plus a random integer in a
 * range.
 */
package com.mitabex.jia.honey.commot.utils.conversion;

import java.util.Random;

public class NumberUtils {

    /**
     * 0 when the text is not a whole number.
     */
    public static int toInt(String str) {
        return toInt(str, 0);
    }

    public static int toInt(String str, int def) {
        try {
            // A null string throws on trim, which is caught like a parse error, so null also gives
            // def. Example: " 12 " gives 12, and "1.5" gives def.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * Takes a String or a Number (e.g. an animator value); 0 when it is neither parseable nor a
     * number.
     */
    public static float toFloat(Object obj) {
        if (obj instanceof Number) {
            return ((Number) obj).floatValue();
        }
        try {
            // null becomes the text "null", which fails to parse and gives 0.
            return Float.parseFloat(String.valueOf(obj).trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * A random int from min (included) to max (excluded), as an index into a list of size max.
     */
    public static int getRandomInteger(int min, int max) {
        // nextInt needs a positive bound, so max must be greater than min. Example: min 0 and max
        // 5 give a value from 0 to 4.
        return min + new Random().nextInt(max - min);
    }
}
