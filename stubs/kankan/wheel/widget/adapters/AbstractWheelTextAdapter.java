// Stand-in for android-wheel's AbstractWheelTextAdapter: makes item views for a WheelView
// from a layout and the text of each item.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Adapter whose items are texts shown in an inflated layout.
 */
public abstract class AbstractWheelTextAdapter {

    /** No resource: the item layout itself is the text view. */
    public static final int NO_RESOURCE = 0;

    private final Context context;
    private final int itemResource;
    private int itemTextResource;

    /**
     * @param context the context
     * @param itemResource layout of an item
     * @param itemTextResource id of the text view in that layout, or {@link #NO_RESOURCE}
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    /** Sets the id of the text view in the item layout. */
    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    /**
     * Returns the view of an item, reusing {@code convertView} when given.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = itemResource == NO_RESOURCE
                    ? new TextView(context)
                    : LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        TextView text = null;
        if (itemTextResource != NO_RESOURCE) {
            text = view.findViewById(itemTextResource);
        } else if (view instanceof TextView) {
            text = (TextView) view;
        }
        if (text != null) {
            text.setText(getItemText(index));
        }
        return view;
    }

    /** Returns the number of items. */
    public abstract int getItemsCount();

    /** Returns the text of an item. */
    protected abstract CharSequence getItemText(int index);
}
