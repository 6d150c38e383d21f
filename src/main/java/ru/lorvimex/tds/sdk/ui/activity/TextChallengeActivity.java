/*
 * Shows a free-text challenge. onCreate passes the label to a TextFragment, customizing it first
 * when a UI customization exists. onStart styles the fragment's edit text from the text-box
 * customization, covering border tint, underline, background, height and input type. The submit
 * button sends the typed text as is; a missing view or null text cancels the challenge instead.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.base.BaseSelectChallengeActivity;
import ru.lorvimex.tds.sdk.model.SubmitMode;
import ru.lorvimex.tds.sdk.ui.customization.SdkTextBoxCustomization;
import ru.lorvimex.tds.sdk.ui.customization.SdkUiCustomization;
import ru.lorvimex.tds.sdk.ui.view.SdkEditText;

public class TextChallengeActivity extends BaseSelectChallengeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        SdkUiCustomization customization = uiCustomization;
        CharSequence txLabel = intent.getStringExtra("challengeInfoLabel");
        if (customization != null) {
            txLabel = applyLabelCustomization(
                    txLabel,
                    customization.getLabelCustomization(),
                    1
            );
        }

        Fragment fragment = new ru.lorvimex.tds.sdk.fragment.TextFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("challengeInfoLabel", txLabel);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.challengeFragmentContainer, fragment, null);
        fragmentTransaction.commit();

        submitButton.setOnClickListener(this::submitText);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The edit text belongs to the fragment's layout. If it is not in the view hierarchy yet,
        // no styling is applied.
        EditText editText = findViewById(R.id.challengeData);
        if (editText != null) {
            SdkUiCustomization customization = uiCustomization;
            if (customization != null && customization.getTextBoxCustomization() != null) {
                SdkTextBoxCustomization textCustomization = uiCustomization.getTextBoxCustomization();
                // Color strings go through Color.parseColor, which throws IllegalArgumentException
                // for a value it cannot parse.
                if (textCustomization.getBorderColor() != null) {
                    editText.setBackgroundTintList(ColorStateList.valueOf(
                            Color.parseColor(textCustomization.getBorderColor())
                    ));
                }
                // The order matters. The border tint applies to the default background, disabling
                // the line removes that background, and a background color set after that installs
                // a plain color background.
                if (textCustomization.getDisableLine()) {
                    editText.setBackgroundDrawable(null);
                }
                if (textCustomization.getBackgroundColor() != null) {
                    editText.setBackgroundColor(Color.parseColor(textCustomization.getBackgroundColor()));
                }
                if (textCustomization.getHeight() != 0) {
                    // Height is treated as dp and converted to pixels with rounding. For example,
                    // 48 at density 2.0 gives 48 * 2 + 0.5 = 96.5, which becomes 96 pixels.
                    float scale = this.getResources().getDisplayMetrics().density;
                    editText.setHeight(
                            (int) (textCustomization.getHeight() * scale + .5f));
                }
                // The input type is set whenever a text-box customization exists, regardless of
                // the other fields.
                editText.setInputType(textCustomization.getInputType());
                applyTextBoxCustomization(editText, textCustomization);
            }
        }
    }

    private void submitText(@SuppressWarnings("unused") View theView) {
        SdkEditText editText = findViewById(R.id.challengeData);
        // Empty input is still sent as an empty string; only a missing view or null text cancels.
        if (editText != null && editText.getText() != null) {
            prepareSubmission();
            String result = editText.getText().toString();
            resultSender.send(TextChallengeActivity.this, result, SubmitMode.NO, false);
        } else {
            resultSender.cancel();
        }
    }
}
