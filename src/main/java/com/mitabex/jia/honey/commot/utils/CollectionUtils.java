/*
 * Null-tolerant emptiness checks for collections and maps, and a lookup of a string's position in
 * an array.
 */
package com.mitabex.jia.honey.commot.utils;

import java.util.Collection;
import java.util.Map;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * The index of str in array, or the last index when it is not there (FilterActivity's open-ended "300+").
     */
    public static int isContains(String[] array, String str) {
        // A null array or null element throws. Example: {"0","100","300+"} with "50" gives 2, and
        // an empty array gives -1.
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(str)) {
                return i;
            }
        }
        return array.length - 1;
    }
}
