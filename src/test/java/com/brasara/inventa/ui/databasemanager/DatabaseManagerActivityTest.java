package com.brasara.inventa.ui.databasemanager;

import static com.brasara.inventa.ui.main.Screens.latestDialog;
import static com.brasara.inventa.ui.main.Screens.signInAndOpenMain;
import static com.brasara.inventa.ui.main.Screens.texts;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

public class DatabaseManagerActivityTest extends AppTest {

    @Test
    public void showsCountsAndDeletesAType() {
        signInAndOpenMain();
        DatabaseManagerActivity activity = Robolectric.buildActivity(DatabaseManagerActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.database_manager_recycler_view);
        await(() -> Collections.indexOfSubList(texts(rows), List.of("Positions", "6", "Proximities", "1")) >= 0);

        View positions = null;
        for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains("Positions")) positions = rows.getChildAt(i);
        positions.findViewById(R.id.count_remove).performClick();
        AlertDialog dialog = latestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("6 Positions are stored on this device."));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // "Everything" is preselected
        await(() -> Collections.indexOfSubList(texts(rows), List.of("Positions", "0", "Proximities", "1")) >= 0);
    }
}
