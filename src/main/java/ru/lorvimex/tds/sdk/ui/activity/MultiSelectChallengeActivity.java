/*
 * Shows a multi-select challenge. onCreate passes the label, customized when a UI customization
 * exists, and the selectable options from the intent to a MultiSelectFragment. The submit button
 * gathers the tags of every checked box in the fragment's option group, joins them into one string
 * and sends it. If the group is not found, the challenge is cancelled instead.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.base.BaseSelectChallengeActivity;
import ru.lorvimex.tds.sdk.model.SubmitMode;
import ru.lorvimex.tds.sdk.util.SystemServiceLookup;

public class MultiSelectChallengeActivity extends BaseSelectChallengeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // Without a UI customization, the raw label extra is passed on unchanged.
        CharSequence labelText = (uiCustomization != null)
                ? applyLabelCustomization(
                intent.getStringExtra("challengeInfoLabel"),
                uiCustomization.getLabelCustomization(),
                0
        ) : intent.getStringExtra("challengeInfoLabel");

        Bundle bundle = new Bundle();
        bundle.putCharSequence(
                "challengeInfoLabel", labelText);
        bundle.putParcelableArrayList(
                "challengeSelectInfo",
                intent.getParcelableArrayListExtra("challengeSelectInfo")
        );

        Fragment fragment = new ru.lorvimex.tds.sdk.fragment.MultiSelectFragment();
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.challengeFragmentContainer, fragment, null);
        fragmentTransaction.commit();

        submitButton.setOnClickListener(this::submitSelection);
    }

    public void submitSelection(@SuppressWarnings("unused") View theView) {
        // Null when the option group is not in the current view hierarchy; that case cancels
        // instead of sending.
        LinearLayout layout = findViewById(R.id.challengeSelectInfoGroup);
        if (layout != null) {
            List<String> values = new ArrayList<>();
            for (int i = 0; i < layout.getChildCount(); i++) {
                // Every child of the group is cast to CheckBox, so the group has to contain only
                // check boxes. Each box's tag holds its option value.
                CheckBox checkBox = (CheckBox) layout.getChildAt(i);
                if (checkBox.isChecked()) {
                    String value = (String) checkBox.getTag();
                    values.add(value);
                }
            }
            prepareSubmission();
            @SuppressWarnings("SpellCheckingInspection")
            String result = SystemServiceLookup.join(values);
            resultSender.send(MultiSelectChallengeActivity.this, result, SubmitMode.NO, false);
        } else {
            resultSender.cancel();
        }
    }
}
