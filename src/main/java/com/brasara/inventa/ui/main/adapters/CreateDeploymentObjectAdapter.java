/*
 * Feeds objects of any UaObject type to a spinner from the adapter's own list. submitList replaces
 * that list and notifies the spinner. getView and getDropDownView render each object's name
 * through defaultText in the platform's simple spinner layouts, and ids come from each object's
 * getId.
 */
package com.brasara.inventa.ui.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.brasara.inventa.database.queryresult.useraccount.UaObject;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.util.NotifiableAdapter;

import java.util.ArrayList;
import java.util.List;

public class CreateDeploymentObjectAdapter<T extends UaObject> extends BaseAdapter
        implements NotifiableAdapter<List<T>> {
    private final Context context;
    /**
     * Owned by the adapter and changed only in submitList, so later changes to a list the caller
     * submitted do not reach the spinner.
     */
    private final List<T> data = new ArrayList<>();

    public CreateDeploymentObjectAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // At or past the end there is no object, so getItem gives null and getItemId gives 0.
        if (data.size() <= position) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (data.size() <= position) {
            return 0;
        }
        return data.get(position).getId();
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

    private View getViewByResource(int position, View convertView, ViewGroup parent, @LayoutRes int resource) {
        // The size check comes before inflation, so no view is created for a position without
        // data.
        if (data.size() <= position) {
            return null;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        T object = getItem(position);
        ((TextView)convertView).setText(DataToDisplayTranslator.defaultText(object.getName(), context));
        return convertView;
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

    @Override
    public void submitList(List<T> list) {
        // Clearing and then adding copies the elements, so the caller keeps its own list. The
        // notify makes the spinner redraw.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }
}
