// Stand-in for Matisse (fork) com.zhihu.matisse.internal.entity.SelectionSpec: the settings of the current selection,
// shared between SelectionCreator and the picker screen. capture/shoot/captureStrategy, theme, orientation, thumbnail
// scale, type and the original size cap are kept but not acted on by the stand-in picker.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static SelectionSpec current = new SelectionSpec();

    public Set<MimeType> mimeTypes;
    public int themeId;
    public final List<Filter> filters = new ArrayList<>();
    public boolean countable;
    public boolean capture;
    public boolean shoot;
    public CaptureStrategy captureStrategy;
    public boolean showSingleMediaType;
    public boolean originalable;
    public boolean originalChecked;
    public int maxSelectable = 1;
    public int spanCount = 3;
    public List<Item> selectedItems = new ArrayList<>();
    public int type;
    public int maxOriginalSize = Integer.MAX_VALUE;
    public int orientation;
    public float thumbnailScale = 0.5f;
    /**
     * Null by default here, so the picker loads no thumbnails unless an engine is set, whereas
     * Matisse defaults to its GlideEngine.
     */
    public ImageEngine imageEngine;
    public OnSelectedListener onSelectedListener;
    public OnCheckedListener onCheckedListener;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return current;
    }

    /**
     * Puts a new object in place, whereas Matisse clears its single instance where it is.
     */
    public static SelectionSpec reset() {
        current = new SelectionSpec();
        return current;
    }
}
