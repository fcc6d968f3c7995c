/*
 * Manual launch check: resolves the app's launcher activity from the manifest, starts it under
 * Robolectric against the test server, prints a text outline of the visible views and writes a PNG
 * of the screen. The outline walks the view tree depth first. The screenshot is drawn from the
 * same decor view once setup has laid it out.
 */
package com.brasara.inventa;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric: the stand-in server runs on its sample data (see AppTest), the
 * app (MyApplication) opens the activity that the manifest names for the launcher, and this prints what its
 * first screen shows and saves a screenshot of it to target/first-screen.png.
 * Not part of the normal test run (excluded in pom.xml); run it with -Dtest=StartApp (see README).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Querying MAIN/LAUNCHER within this package finds the activity the manifest names, so the
        // test follows manifest changes; any number of matches other than one fails.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        String name = found.get(0).activityInfo.name;
        // Makes the intent explicit, so the activity receives the same intent a launcher would
        // send.
        launcher.setClassName(app, name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(name);
        // setup drives the activity through create, start, resume and becoming visible, so its
        // views are laid out before they are drawn.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        // A condition that is always true still runs one idle pass of the main looper, which
        // flushes work posted during startup.
        await(() -> true);

        View root = activity.getWindow().getDecorView();
        System.out.println("App " + app.getClass().getSimpleName() + ", server "
                + System.getProperty("tracking.server.url") + ", first screen " + name + ":");
        print(root);

        // Sized to the laid-out decor view; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target directory must already exist,
        // or FileOutputStream throws.
        File png = new File("target", "first-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot (" + root.getWidth() + "x" + root.getHeight() + "): " + png);
    }

    /** The shown views' texts: fields by their hint, buttons in brackets, check boxes with their state. */
    private static void print(View view) {
        // A view that is not shown is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        // Order matters: TextInputLayout is a ViewGroup, so matching it first prints the field
        // once instead of its inner views; CompoundButton extends Button and Button extends
        // TextView, so the more specific types come first.
        if (view instanceof TextInputLayout) {
            TextInputLayout field = (TextInputLayout) view;
            // getEditText is null for a layout without an edit text, and then an empty value is
            // printed.
            String text = field.getEditText() == null ? "" : field.getEditText().getText().toString();
            System.out.println("  " + field.getHint() + ": ____" + text);
        } else if (view instanceof CompoundButton) {
            CompoundButton box = (CompoundButton) view;
            System.out.println("  " + (box.isChecked() ? "[x] " : "[ ] ") + box.getText());
        } else if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]" + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Only containers reach this loop; a TextView with empty text matches no branch and
            // prints nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
