/*
 * Feeds a wheel picker with sixty text labels, each item inflated from layout_wheel with its text
 * placed in the wheel_name view.
 */
package com.talratia.chakramusic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talratia.chakramusic.R;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelAdapter extends AbstractWheelTextAdapter {
    /**
     * Index i holds "(i+1) Minutes", so index 0 reads "1 Minutes" and index 59 reads "60 Minutes";
     * getItemText indexes this array directly and expects 0 to 59.
     */
    final String wheelValues[] = new String[60];

    public WheelAdapter(Context context) {
        super(context, R.layout.layout_wheel, NO_RESOURCE);
        setItemTextResource(R.id.wheel_name);
        for (int i=0;i<wheelValues.length;i++){
            wheelValues[i]=(i+1)+" Minutes";
        }
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        return super.getItem(index, cachedView, parent);
    }

    @Override
    public int getItemsCount() {
        return wheelValues.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return wheelValues[index];
    }


}
