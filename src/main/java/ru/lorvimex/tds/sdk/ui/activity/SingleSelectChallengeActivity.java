/*
 * Shows a single-select challenge. onCreate passes the label, customized when a UI customization
 * exists, and the options from the intent to a SingleSelectFragment. The submit button sends the
 * tag of the checked radio button, or null when none is checked. If the radio group is not found,
 * the challenge is cancelled instead.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.base.BaseSelectChallengeActivity;
import ru.lorvimex.tds.sdk.model.SubmitMode;

public class SingleSelectChallengeActivity extends BaseSelectChallengeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        CharSequence txLabel = (uiCustomization != null)
                ? applyLabelCustomization(
                intent.getStringExtra("challengeInfoLabel"),
                uiCustomization.getLabelCustomization(),
                0
        ) : intent.getStringExtra("challengeInfoLabel");

        Fragment fragment = new ru.lorvimex.tds.sdk.fragment.SingleSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence(
                "challengeInfoLabel", txLabel);
        bundle.putParcelableArrayList(
                "challengeSelectInfo",
                intent.getParcelableArrayListExtra("challengeSelectInfo")
        );
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.challengeFragmentContainer, fragment, null);
        fragmentTransaction.commit();

        submitButton.setOnClickListener(this::submitSelectedOption);
    }

    public void submitSelectedOption(@SuppressWarnings("unused") View theView) {
        RadioGroup radioGroup = findViewById(R.id.challengeSelectInfoRadioGroup);
        if (radioGroup != null) {
            // getCheckedRadioButtonId returns -1 when nothing is checked, which leaves result
            // null. A missing selection is therefore still sent as null rather than cancelled.
            int selectedId = radioGroup.getCheckedRadioButtonId();
            String result = null;
            if (selectedId >= 0) {
                // The button is looked up by its ID across the whole activity, and its tag holds
                // the option value.
                RadioButton checkedButton = findViewById(selectedId);
                if (checkedButton != null) {
                    result = (String) checkedButton.getTag();
                }
            }
            prepareSubmission();
            resultSender.send(SingleSelectChallengeActivity.this, result, SubmitMode.NO, false);
        } else {
            // If the radio group is not in the current view hierarchy, the challenge is cancelled.
            resultSender.cancel();
        }
    }
}
