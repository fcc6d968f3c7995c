/*
 * Shows a user account passed in as a JSON string extra, lets the user edit its name, phone and
 * organisation, and returns the edited account as JSON in the activity result. onCreate parses the
 * extra and binds the account to the layout. The save menu item and the Done key on the
 * organisation field both call action(), which compares the fields and finishes. A missing extra,
 * a parse failure, cancel or unchanged data all end with RESULT_CANCELED.
 */
package com.brasara.inventa.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brasara.inventa.R;
import com.brasara.inventa.databinding.ActivityProfileBinding;

import de.brasara.wildlife.inventa.dto.web.UserAccountDto;

public class ProfileActivity extends AppCompatActivity {

    private UserAccountDto userAccount;

    private ActivityProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        // The same extra key carries the result in action(), so the caller reads the edited
        // account back under it.
        String number = getIntent().getStringExtra("com.brasara.inventa.PROFILE");
        if (number == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ObjectMapper mapper = new ObjectMapper();

        try {
            // Malformed JSON throws JsonProcessingException and lands in the catch below, which
            // cancels before any listener is attached.
            this.userAccount = mapper.readValue(number, UserAccountDto.class);
            binding.setUserAccount(this.userAccount);

            // Done on the last field saves just like the save menu item; other IME actions return
            // false so default handling still runs.
            binding.profileOrganisation.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    action();
                    return true;
                }
                return false;
            });
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile_options, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void action() {
        boolean dataChanged;

        String name = binding.profileName.getText().toString();
        String phone = binding.profilePhone.getText().toString();
        String organisation = binding.profileOrganisation.getText().toString();

        // The data counts as changed if any of the three texts differs from the stored value, e.g.
        // only the phone edited gives true.
        dataChanged = !(name.equals(this.userAccount.getName()) && phone.equals(this.userAccount.getPhone()) && organisation.equals(this.userAccount.getOrganisation()));

        if (dataChanged) {
            try {
                // The bound DTO is updated in place before it is serialized.
                userAccount.setName(name);
                userAccount.setPhone(phone);
                userAccount.setOrganisation(organisation);

                Intent data = new Intent();
                data.putExtra("com.brasara.inventa.PROFILE", new ObjectMapper().writeValueAsString(userAccount));
                setResult(RESULT_OK, data);
                finish();
                return;
            } catch (JsonProcessingException e) {
                // A serialization failure falls through to RESULT_CANCELED, although the in-memory
                // account was already updated.
                e.printStackTrace();
            }
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_cancel) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_save) {
            action();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
