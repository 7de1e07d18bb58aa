// Stand-in for Matisse (fork) com.zhihu.matisse.filter.Filter: an app rule that may refuse an item of its types.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    /** The refusal for an item of this filter's types, or null. */
    public final IncapableCause check(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.toString().equals(item.mimeType)) return filter(context, item);
        }
        return null;
    }
}
