/*
 * Checks that ProfileActivity shows an account it receives as a JSON string extra. On save it must
 * set RESULT_OK and return the edited account as JSON under the same extra key. Fields the screen
 * does not show, such as the organisation and the id, must come back as they went in.
 */
package com.brasara.inventa.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brasara.inventa.R;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Uses Robolectric alone without extending AppTest, because the account is handed over in the
 * intent.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void showsTheAccountAndReturnsTheEditedOne() throws Exception {
        String json = "{\"id\":7,\"email\":\"ranger@example.org\",\"name\":\"Ada Ranger\",\"phone\":\"+49 30 5550123\",\"organisation\":\"Northern Forest Survey\"}";
        Intent intent = new Intent().putExtra("com.brasara.inventa.PROFILE", json);
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.profile_name);
        assertEquals("Ada Ranger", name.getText().toString());
        assertEquals("ranger@example.org", ((EditText) activity.findViewById(R.id.profile_email)).getText().toString());
        assertEquals("+49 30 5550123", ((EditText) activity.findViewById(R.id.profile_phone)).getText().toString());

        name.setText("Ada Lovelace");
        // Triggers save through the options handler with a menu item carrying only the save id, so
        // no menu has to be inflated.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonNode returned = new ObjectMapper().readTree(shadowOf(activity).getResultIntent().getStringExtra("com.brasara.inventa.PROFILE"));
        assertEquals("Ada Lovelace", returned.get("name").asText());
        assertEquals("Northern Forest Survey", returned.get("organisation").asText());
        // The id 7 must survive the round trip as a number.
        assertEquals(7, returned.get("id").asLong());
    }
}
