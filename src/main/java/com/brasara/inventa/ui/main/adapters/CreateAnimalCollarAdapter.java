/*
 * Supplies collars to a spinner. The closed view and each dropdown row are inflated from the
 * platform's simple spinner layouts, whose root is a TextView, and show the collar's name. The
 * list is held as given, not copied, and a null list counts as empty.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.brasara.inventa.database.queryresult.useraccount.CollarWithDetails;

import java.util.List;

public class CreateAnimalCollarAdapter extends BaseAdapter {
    private final Context context;
    private final List<CollarWithDetails> data;

    public CreateAnimalCollarAdapter(Context context, List<CollarWithDetails> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public CollarWithDetails getItem(int position) {
        // Positions at or past the end give null instead of throwing.
        if (getCount() <= position) {
            return null;
        } else {
            return data.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions get id 0; any other position gets the collar's own id.
        return getItem(position) == null ? 0 : getItem(position).collarId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewByResource(
                position,
                convertView,
                parent,
                android.R.layout.simple_spinner_item
        );
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getViewByResource(
                position,
                convertView,
                parent,
                android.R.layout.simple_spinner_dropdown_item
        );
    }

    private View getViewByResource(int position, View convertView, ViewGroup parent, @LayoutRes int resource) {
        // A recycled convertView is reused as is. A new one is inflated without attaching it to
        // the parent, as adapters must.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        CollarWithDetails collar = getItem(position);
        if (collar != null) {
            ((TextView)convertView).setText(collar.name);
        }
        return convertView;
    }
}
