// Stand-in for android-wheel's WheelView: a vertical list of the items around the current
// one, the current item in the middle; a vertical drag moves the current item.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * A wheel to pick one of the adapter's items.
 */
public class WheelView extends LinearLayout {

    /** Drag distance per item when no item has been laid out yet. */
    private static final int DEFAULT_ITEM_HEIGHT = 40;

    private AbstractWheelTextAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Sets how many items are shown. */
    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    /** Sets the adapter of the items. */
    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        rebuild();
    }

    /** Sets the background drawable resource; 0 means none. */
    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /** Sets the foreground drawable resource; 0 means none. */
    public void setWheelForeground(int resource) {
        setForeground(resource == 0 ? null : getContext().getDrawable(resource));
    }

    /** Sets the shadow colours; the stand-in draws no shadow. */
    public void setShadowColor(int start, int middle, int end) {
    }

    /** Sets the current item, clamped to the adapter's items. */
    public void setCurrentItem(int index) {
        int item = clamp(index);
        if (item != currentItem) {
            currentItem = item;
            rebuild();
        }
    }

    /** Returns the current item. */
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up moves to the next item, one item per item height.
                int itemHeight = getChildCount() > 0 && getChildAt(0).getHeight() > 0
                        ? getChildAt(0).getHeight() : DEFAULT_ITEM_HEIGHT;
                int steps = (int) ((lastY - event.getY()) / itemHeight);
                if (steps != 0) {
                    lastY -= steps * itemHeight;
                    setCurrentItem(currentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int clamp(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        return Math.max(0, Math.min(index, count - 1));
    }

    /** Replaces the children with the items around the current one. */
    private void rebuild() {
        removeAllViews();
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int first = currentItem - visibleItems / 2;
        for (int i = first; i < first + visibleItems; i++) {
            boolean inRange = i >= 0 && i < adapter.getItemsCount();
            // Outside the items a blank (invisible) item keeps the current one in the middle.
            View item = adapter.getItem(inRange ? i : currentItem, null, this);
            if (!inRange) {
                item.setVisibility(INVISIBLE);
            }
            addView(item);
        }
    }
}
