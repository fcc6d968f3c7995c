package com.brasara.inventa.ui.authentication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.R;
import com.brasara.inventa.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AuthenticationActivityTest extends AppTest {

    @Test
    public void signInOpensMainActivity() {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        ((android.widget.EditText) activity.findViewById(R.id.username)).setText(USERNAME);
        ((android.widget.EditText) activity.findViewById(R.id.password)).setText(PASSWORD);
        activity.findViewById(R.id.sign_in_or_register).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
