/*
 * Static helpers for dialogs, lists and pixel sizes. The list setups build on each other: the
 * divider variant calls the plain one and adds a vertical divider, and a third does the same
 * without fixed size.
 */
package com.brasara.inventa.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Small helpers shared by the screens: closing dialogs and setting up vertical lists.
 */
public class UiUtil {

    /**
     * Dismisses the dialog if there is one; a dialog that is not showing is left as it is by
     * Dialog.dismiss itself.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void initRecyclerViewWithManager(RecyclerView recyclerView, Context context) {
        // Fixed size lets RecyclerView skip re-measuring itself when items change; it fits only
        // lists whose own size does not depend on their items.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public static void initRecyclerViewWithManagerAndDivider(RecyclerView recyclerView, Context context) {
        initRecyclerViewWithManager(recyclerView, context);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    /**
     * Like the divider variant but leaves fixed size off, for lists whose size follows their
     * content.
     */
    public static void initRecyclerViewWithManagerAndDividerWithoutFixedSize(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    public static int dpToPx(int dp, Activity activity) {
        // Rounds to the nearest pixel: 5 dp at density 2.75 is 13.75 and gives 14.
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }
}
