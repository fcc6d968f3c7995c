/*
 * Tests the collars, traps and animals screens. Each opens from the drawer after sign-in and waits
 * for the sample objects, groups and count line to be listed, then creates an object or group.
 * registerFromXml handles registration from a file: it writes the XML to a temporary file, grants
 * read permission and presses create. It then answers the file-chooser request with the file's URI
 * through receiveResult, sets the result dialog's autogenerate box and confirms with the neutral
 * button. It returns that dialog's lines, which the tests search for the registered id.
 */
package com.brasara.inventa.ui.main;

import static com.brasara.inventa.ui.main.Screens.latestDialog;
import static com.brasara.inventa.ui.main.Screens.open;
import static com.brasara.inventa.ui.main.Screens.signInAndOpenMain;
import static com.brasara.inventa.ui.main.Screens.tap;
import static com.brasara.inventa.ui.main.Screens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Collars, traps and animals with their groups (sample data of the stand-in server). */
public class ObjectScreensTest extends AppTest {

    @Test
    public void collarsWithGroupsAndRegistrationFromXml() throws Exception {
        MainActivity main = signInAndOpenMain();
        View screen = open(main, R.id.nav_collars);
        // Each screen lists its objects, their groups and a count line, and containsAll ignores
        // their order.
        await(() -> texts(screen).containsAll(List.of("Collar 1001 █", "Mila", "North ridge", "2 collars")));

        // the result dialog's autogenerate option deploys a new animal on the new collar
        assertTrue(registerFromXml(main, screen, "<collar ID=\"1003\"><key>9A8B7C6D5E4F3021</key></collar>", true)
                .contains("1003: registered"));
        // With autogenerate on, the list gains the new collar and also an animal named after it.
        await(() -> texts(screen).contains("Collar 1003 █") && texts(screen).contains("Animal with collar 1003"));
    }

    @Test
    public void trapsWithGroupsAndRegistrationFromXml() throws Exception {
        MainActivity main = signInAndOpenMain();
        View screen = open(main, R.id.nav_traps);
        await(() -> texts(screen).containsAll(List.of("Trap 2001", "Valley traps", "1 trap")));

        // Traps are registered from the same collar element with autogenerate off, so only the
        // trap is added.
        assertTrue(registerFromXml(main, screen, "<collar ID=\"2002\"><key>1122334455667788</key></collar>", false)
                .contains("2002: registered"));
        RecyclerView traps = screen.findViewById(R.id.recyclerview_objects1);
        // The trap list grows from one laid-out row to two.
        await(() -> traps.getChildCount() == 2);
    }

    @Test
    public void animalsWithGroupsAndCreateAnimal() {
        View screen = open(signInAndOpenMain(), R.id.nav_animals);
        await(() -> texts(screen).containsAll(List.of("Mila █", "Female", "Collar 1001", "Lynx", "1 animal")));

        screen.findViewById(R.id.create_object1).performClick();
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("Luna");
        // Only a name is filled in before the positive button creates the animal.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> texts(screen).contains("Luna █"));
    }

    @Test
    public void createCollarGroup() {
        View screen = open(signInAndOpenMain(), R.id.nav_collars);
        screen.findViewById(R.id.create_object2).performClick();
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.create_objectgroup_name)).setText("Pair");
        RecyclerView members = dialog.findViewById(R.id.create_objectgroup_recyclerview);
        tap(members, "Collar 1001 █");
        // With one member chosen the positive button is still disabled; choosing the second member
        // enables it.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        tap(members, "Collar 1002 █");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> texts(screen).contains("Pair"));
    }

    @Test
    public void animalDetailsShowItsDeployments() {
        View screen = open(signInAndOpenMain(), R.id.nav_animals);
        tap(screen.findViewById(R.id.recyclerview_objects1), "Mila █");
        AlertDialog details = latestDialog();
        // The details dialog's positive button opens a second dialog listing the animal's
        // deployments, so the test waits for a dialog other than the details one.
        details.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> ShadowDialog.getLatestDialog() != details);
        List<String> deployments = texts(ShadowDialog.getLatestDialog());
        assertTrue(deployments.toString(), deployments.containsAll(List.of("Deployments of Mila", "Collar: Collar 1001")));
    }

    /** Picks the XML file in the create button's file chooser; returns the result dialog's lines after confirming it. */
    private static List<String> registerFromXml(MainActivity main, View screen, String xml, boolean autogenerate) throws Exception {
        // The XML declaration is put in front of the given element, so each test passes only the
        // device element.
        File file = File.createTempFile("device", ".xml");
        Files.writeString(file.toPath(), "<?xml version=\"1.0\"?>" + xml);
        // Read permission is granted on the application before the click, since the chosen file is
        // read from storage.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.create_object1).performClick();
        // No chooser is shown. The test takes the intent started for a result and answers it with
        // RESULT_OK and the file's URI, as a picked file would.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AlertDialog result = latestDialog();
        ((CheckBox) result.findViewById(R.id.autogenerate_checkbox)).setChecked(autogenerate);
        // The neutral button confirms the result dialog, and its lines are read from the same
        // dialog object after the click.
        result.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        return texts(result);
    }
}
