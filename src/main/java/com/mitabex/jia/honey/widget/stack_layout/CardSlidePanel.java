/*
 * Keeps a fixed set of card views stacked on top of each other and binds them, through the
 * adapter, to the items from showIndex onward. The views never change places in the list; only
 * their data does. Touch handling leaves taps to the children and intercepts once a drag from the
 * draggable area passes the touch slop; it then moves the top view with the finger and either
 * throws it or springs it back. A throw runs an animation, then onVanished advances showIndex,
 * rebinds every view and reports to the listener, and animating blocks new throws until that
 * happens.
 */
package com.mitabex.jia.honey.widget.stack_layout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of cards: the top one is dragged with the finger, or thrown by vanishOnBtnClick, to the
 * left (type 0) or to the right (type 1). Each card thrown away is reported through
 * CardSwitchListener.onCardVanish with its index and direction, then the next one through onShow.
 */
public class CardSlidePanel extends ViewGroup {
    /** Dislike: the card leaves to the left. */
    public static final int VANISH_TYPE_LEFT = 0;
    /** Like: the card leaves to the right. */
    public static final int VANISH_TYPE_RIGHT = 1;
    /**
     * Number of card views kept; only the first VIEW_COUNT - 1 are stepped, and the last one sits
     * exactly under the one above it.
     */
    private static final int VIEW_COUNT = 4;
    /**
     * Scale lost per level down the stack, so level 2 is drawn at 92%.
     */
    private static final float SCALE_STEP = 0.04f;

    private final List<View> cards = new ArrayList<>(); // cards.get(0) is the top card
    private CardAdapter adapter;
    private CardSwitchListener cardSwitchListener;
    private int showIndex = 0;
    /**
     * resetData is one-shot: the next data change clears it and goes back to the first card.
     * animating stays true from the start of a throw until its end action runs.
     */
    private boolean isMove = true, resetData = false, animating = false;
    /**
     * Per-gesture state, reset on every ACTION_DOWN. dragging is set once the slop is passed with
     * the stack unlocked, noMoveReported makes noMove fire once per gesture, and downOnCard is set
     * when the press began inside the draggable area.
     */
    private boolean dragging = false, noMoveReported = false, downOnCard = false;
    private float downX, downY;
    private final int touchSlop, yStep;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (resetData) {
                resetData = false;
                showIndex = 0;
            }
            bindCards();
            if (showIndex < adapter.getCount() && cardSwitchListener != null) {
                cardSwitchListener.onShow(showIndex);
            }
        }
    };

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSlidePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Vertical offset between stacked cards, 10dp converted to pixels.
        yStep = (int) (10 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(CardAdapter cardAdapter) {
        if (adapter != null) {
            // Detaches from the previous adapter so its later changes no longer rebind this panel.
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = cardAdapter;
        adapter.registerDataSetObserver(observer);
        removeAllViews();
        cards.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < VIEW_COUNT; i++) {
            View card = inflater.inflate(adapter.getLayoutId(), this, false);
            cards.add(card);
            // The top card is added last so that it is drawn above the others.
            addView(card, 0);
        }
        showIndex = 0;
        bindCards();
    }

    public void setCardSwitchListener(CardSwitchListener cardSwitchListener) {
        this.cardSwitchListener = cardSwitchListener;
    }

    public boolean isMove() {
        return isMove;
    }

    /**
     * false locks the stack: a drag then only calls CardSwitchListener.noMove.
     */
    public void setMove(boolean move) {
        isMove = move;
    }

    /**
     * true makes the next data change start again from the first card.
     */
    public void setResetData(boolean resetData) {
        this.resetData = resetData;
    }

    public int getCurShowIndex() {
        return showIndex;
    }

    private void bindCards() {
        for (int i = 0; i < cards.size(); i++) {
            View card = cards.get(i);
            card.setVisibility(VISIBLE);
            card.setTranslationX(0);
            card.setRotation(0);
            // Example: views 0 to 3 get levels 0, 1, 2, 2, so their translationY is 0, 1, 2 and 2
            // steps and their scale is 1, 0.96, 0.92 and 0.92.
            int level = Math.min(i, VIEW_COUNT - 2);
            card.setTranslationY(level * yStep);
            card.setScaleX(1 - level * SCALE_STEP);
            card.setScaleY(1 - level * SCALE_STEP);
            // Views past the last item are hidden, so the stack thins out as the data runs out.
            if (adapter != null && showIndex + i < adapter.getCount()) {
                adapter.bindView(card, showIndex + i);
            } else {
                card.setVisibility(INVISIBLE);
            }
        }
    }

    private View topCard() {
        return cards.isEmpty() ? null : cards.get(0);
    }

    private boolean hasCard() {
        // True only while an item remains at showIndex; with no adapter, or past the last item,
        // the panel accepts no drags or throws.
        return adapter != null && !cards.isEmpty() && showIndex < adapter.getCount();
    }

    /**
     * Throws the top card away as if swiped: 0 to the left (dislike), 1 to the right (like).
     */
    public void vanishOnBtnClick(int type) {
        if (!hasCard() || animating) {
            return;
        }
        vanish(type);
    }

    private void vanish(final int type) {
        animating = true;
        final View top = topCard();
        // One and a half widths carries the card fully out; 2000 px is used before the panel has
        // been laid out.
        float distance = getWidth() > 0 ? getWidth() * 1.5f : 2000;
        top.animate()
                .translationX(type == VANISH_TYPE_RIGHT ? distance : -distance)
                .rotation(type == VANISH_TYPE_RIGHT ? 20 : -20)
                .setDuration(200)
                .withEndAction(() -> onVanished(type))
                .start();
    }

    private void onVanished(int type) {
        animating = false;
        int index = showIndex;
        showIndex++;
        // Rebinding first resets the top view's translation and rotation and shows the next item
        // in it, so the listeners already see the new stack.
        bindCards();
        if (cardSwitchListener != null) {
            // Clears any drag feedback before reporting the vanished index, which is the value
            // showIndex had before this throw.
            cardSwitchListener.onMove(null, 0);
            cardSwitchListener.onCardVanish(index, type);
            if (showIndex < adapter.getCount()) {
                cardSwitchListener.onShow(showIndex);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every card fills the content area exactly, so all views are the same size and only scale
        // and offset set them apart.
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                noMoveReported = false;
                // The area is asked for only when a card can be thrown. The down itself is never
                // intercepted, so children still receive taps.
                Rect area = hasCard() && !animating ? adapter.obtainDraggableArea(topCard()) : null;
                downOnCard = area != null && area.contains((int) downX, (int) downY);
                return false;
            case MotionEvent.ACTION_MOVE:
                return downOnCard && startDrag(ev);
            default:
                return false;
        }
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        // Below the slop on both axes, the gesture may still be a tap.
        if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
            return false;
        }
        if (!isMove) {
            if (!noMoveReported && cardSwitchListener != null) {
                noMoveReported = true;
                cardSwitchListener.noMove();
            }
            return false;
        }
        dragging = true;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!downOnCard) {
            return false;
        }
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Reached when no child took the down, so the slop check happens here instead of
                // in onInterceptTouchEvent.
                if (!dragging && !startDrag(ev)) {
                    return true;
                }
                View top = topCard();
                top.setTranslationX(dx);
                top.setTranslationY(dy);
                // Tilt grows with horizontal distance: a drag of a full panel width turns the card
                // 15 degrees.
                top.setRotation(getWidth() > 0 ? dx / getWidth() * 15 : 0);
                if (cardSwitchListener != null) {
                    cardSwitchListener.onMove(dx == 0 ? null : dx > 0, progress(dx));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A card dragged past a quarter of the panel's width is thrown that way.
                    if (Math.abs(dx) > getWidth() / 4f) {
                        // The throw animates onward from where the finger left the card.
                        vanish(dx > 0 ? VANISH_TYPE_RIGHT : VANISH_TYPE_LEFT);
                    } else {
                        topCard().animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
                        if (cardSwitchListener != null) {
                            cardSwitchListener.onMove(null, 0);
                        }
                    }
                }
                downOnCard = false;
                return true;
            default:
                return true;
        }
    }

    private float progress(float dx) {
        // Progress reaches 1 at the same quarter width that decides a throw; for example, width
        // 1000 and dx -125 give 0.5.
        float full = getWidth() > 0 ? getWidth() / 4f : 1;
        return Math.min(Math.abs(dx) / full, 1f);
    }

    public interface CardSwitchListener {
        /**
         * The card at index is now on top.
         */
        void onShow(int index);

        /**
         * The card at index was thrown away: type 0 to the left, 1 to the right.
         */
        void onCardVanish(int index, int type);

        /**
         * While dragging: like is true towards the right, false towards the left, null when back
         * in place; progress goes from 0 to 1 at the throwing distance.
         */
        void onMove(Boolean like, float progress);

        /**
         * A drag was tried while the stack is locked (setMove(false)).
         */
        void noMove();
    }
}
