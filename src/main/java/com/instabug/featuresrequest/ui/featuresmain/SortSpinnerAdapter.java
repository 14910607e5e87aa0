/*
 * Adapter for the sort spinner. It inflates one layout for the closed spinner, showing the item's
 * text, and another for each dropdown row, showing a radio button with the item's text. The button
 * is checked only for the stored selected position. The adapter does not track selection itself,
 * so the caller must pass each new position to setSelectedPosition, as the spinner listener in
 * FeaturesMainFragment does.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.featuresrequest.R;

import java.util.ArrayList;

public final class SortSpinnerAdapter
        extends ArrayAdapter {
    private final ArrayList items;
    private final Context context;
    private final int dropDownLayoutRes;
    private final int layoutRes;
    /**
     * Stays 0 until set, so before any selection the first dropdown row shows as checked.
     */
    private int selectedPosition;

    public final void setSelectedPosition(int value){
        selectedPosition = value;

    }

    public SortSpinnerAdapter(Context context, int resource, int dropDownResourceId, ArrayList items) {
        super(context, resource, items);
        this.context = context;
        this.layoutRes = resource;
        this.dropDownLayoutRes = dropDownResourceId;
        this.items = items;
    }

    /**
     * Reuses the recycled view or inflates the dropdown layout, then sets the row's text and
     * checked state. It falls back to the base adapter's view only if there is still no view.
     */
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View dropDownView;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(this.dropDownLayoutRes, parent, false);
        }

        if (convertView != null) {
            RadioButton spinnerDropDownItemRadioButton = convertView.findViewById(R.id.spinnerDropDownItemRadioButton);
            if (spinnerDropDownItemRadioButton != null) {
                spinnerDropDownItemRadioButton.setText((CharSequence)this.items.get(position));
                spinnerDropDownItemRadioButton.setChecked(position == this.selectedPosition ? true : false);
            }
        }

        if (convertView == null) {
            dropDownView = super.getView(position, (View)null, parent);
        } else {
            dropDownView = convertView;
        }

        return dropDownView;
    }

    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(this.layoutRes, parent, false);
        }

        TextView itemTextView = null;
        if (convertView != null) {
            itemTextView = convertView.findViewById(R.id.spinnerItemTextView);
        }

        if (itemTextView != null) {
            itemTextView.setText((CharSequence)this.items.get(position));
        }
        if (convertView == null) {
            convertView = super.getView(position, (View) null, parent);
        }
        return convertView;
    }

}
