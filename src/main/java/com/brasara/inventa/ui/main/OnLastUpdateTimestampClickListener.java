/*
 * Shows a dialog listing object names with their last update timestamps. The dialog, its list and
 * its adapter are built once in the constructor. setData and setUseUtc then update the adapter and
 * texts in place, and each click shows that same dialog if it is not already visible.
 */
package com.brasara.inventa.ui.main;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.ObjectNameWithLastTimestamp;
import com.brasara.inventa.ui.UiUtil;
import com.brasara.inventa.ui.main.adapters.LastUpdateTimestampsAdapter;
import com.brasara.inventa.viewmodel.ViewType;

import java.util.List;

public class OnLastUpdateTimestampClickListener implements View.OnClickListener {

    private final LastUpdateTimestampsAdapter adapter;
    private final Context context;
    private final AlertDialog dialog;
    private final TextView explanation;

    public OnLastUpdateTimestampClickListener(final Context context, final boolean useUtc) {
        this.context = context;
        // Inflated without a parent because the view becomes the dialog's content.
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_synchronize_timestamps, null);
        final RecyclerView list = view.findViewById(R.id.synchronize_timestamps);
        explanation = view.findViewById(R.id.synchronize_explanation);
        UiUtil.initRecyclerViewWithManagerAndDividerWithoutFixedSize(list, context);
        adapter = new LastUpdateTimestampsAdapter(context, useUtc);
        list.setAdapter(adapter);

        // Created but not shown yet; the neutral button's null listener just lets the button close
        // the dialog.
        dialog = new AlertDialog.Builder(context).setView(view).setNeutralButton(R.string.close, null).create();
    }

    /**
     * Sets the data for this dialog.
     *
     * @param data     data to display in the list
     * @param viewType currently selected view, used to set strings
     */
    public void setData(final List<ObjectNameWithLastTimestamp> data, final ViewType viewType) {
        adapter.submitList(data);
        // Title and explanation change only when the view type has a plural string; otherwise they
        // keep their previous text, or stay empty if never set.
        if (viewType != null && viewType.getPluralStringRes() != null) {
            dialog.setTitle(context.getString(R.string.last_update_dialog_title, context.getString(viewType.getPluralStringRes())));
            explanation.setText(context.getString(R.string.last_synchronization_explanation, context.getString(viewType.getPluralStringRes())));
        }
    }

    public void setUseUtc(final boolean useUtc) {
        adapter.setUseUtc(useUtc);
    }

    @Override
    public void onClick(final View v) {
        // Skips show on a dialog that is already visible, for example after a repeated tap.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

}
