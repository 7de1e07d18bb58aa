/*
 * Shows a column of text rows centred on currentItem, drawing each row at its slot plus a pixel
 * drag offset. Touch moves add to that offset and turn every whole item height into a change of
 * currentItem, keeping the remainder. On release the remainder is rounded to the nearest item, the
 * offset is cleared and the listener gets the index. setItems and setCurrentItem both clamp the
 * index into the list and reset the offset.
 */
package com.mitabex.jia.honey.widget.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the one in the middle is the current item. Dragging turns the
 * wheel and it settles on the nearest item, which is then reported to the OnItemSelectedListener.
 */
public class WheelView extends View {
    /**
     * The wheel is measured itemHeight times this tall unless the parent fixes the height.
     */
    private static final int VISIBLE_ITEMS = 5;

    private List<?> items = new ArrayList<>();
    private String label = "";
    private int currentItem = 0;
    private float offset = 0; // drag distance in px not yet turned into items
    private float lastY;
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint();
    private final float itemHeight;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        paintCenter.setColor(Color.parseColor("#2a2a2a"));
        paintCenter.setTextSize(17 * density);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(Color.parseColor("#a8a8a8"));
        paintOuter.setTextSize(15 * density);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintLine.setColor(Color.parseColor("#d5d5d5"));
    }

    public void setItems(List<?> items) {
        // null becomes an empty list; the old index is clamped to the new size, so a shorter list
        // moves the selection to its last item.
        this.items = items == null ? new ArrayList<>() : items;
        setCurrentItem(currentItem);
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * Text drawn after every item (e.g. "年"); empty for none.
     */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setCurrentItem(int index) {
        // With an empty list, min gives -1 and max lifts it to 0, so currentItem is 0 even with
        // nothing to show.
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public Object getCurrentValue() {
        return items.isEmpty() ? null : items.get(currentItem);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintLine);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintLine);
        // half is 3, so seven rows are drawn: the extra row above and below can slide into view
        // while offset is not zero.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // A row uses the centre paint while it is within half an item of the middle, so the
            // highlight passes to the next row halfway through a drag.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenter : paintOuter;
            // Shifting the baseline by half of ascent plus descent centres the text vertically on
            // y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(index) + label, getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A positive offset means the finger moved down, which brings earlier items to the
                // middle; hence currentItem - steps below.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Whole items dragged past the middle become the current item; the first and
                // last item stop the wheel.
                int steps = (int) (offset / itemHeight);
                if (steps != 0) {
                    int target = Math.max(0, Math.min(currentItem - steps, items.size() - 1));
                    // Only the steps actually taken are removed: with itemHeight 40, offset 90 at
                    // item 5 gives steps 2, item 3 and offset 10.
                    offset -= (currentItem - target) * itemHeight;
                    currentItem = target;
                    if (currentItem == 0 && offset > 0 || currentItem == items.size() - 1 && offset < 0) {
                        offset = 0;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With offset 25 and itemHeight 40 at item 3, round(2.375) picks item 2.
                int target = Math.round(currentItem - offset / itemHeight);
                setCurrentItem(target);
                if (onItemSelectedListener != null) {
                    // The listener is called on every release, even when the item did not change.
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
