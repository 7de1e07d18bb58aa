/*
 * Declares the callback that hands the chosen filter settings, as an ordered string-keyed map,
 * back to a listener.
 */
package com.mitabex.jia.honey.ui.dialog.listener;

import java.util.LinkedHashMap;

public interface OnFilterListener {
    void onFilter(LinkedHashMap<String, Object> linkedHashMap);
}
