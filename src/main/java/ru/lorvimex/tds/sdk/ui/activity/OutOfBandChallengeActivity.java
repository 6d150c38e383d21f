/*
 * Shows an out-of-band challenge screen. onCreate reads the info text, additional info and label
 * from the intent, customizes each one when a UI customization exists, and passes them to an
 * OutOfBandFragment. The submit button sends no data from the screen: the payload is null and the
 * final send argument is true, where the other challenge activities pass false.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.base.BaseSelectChallengeActivity;
import ru.lorvimex.tds.sdk.model.MessageVersion;
import ru.lorvimex.tds.sdk.model.SubmitMode;

public class OutOfBandChallengeActivity extends BaseSelectChallengeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        String messageVersion = intent.getStringExtra("messageVersion");
        CharSequence challengeInfoText;
        CharSequence challengeAdditionalInfo;
        CharSequence txLabel;
        // The two text fields share the same customization call, while the label is customized
        // with a different last argument.
        if (uiCustomization != null) {
            challengeInfoText = applyLabelCustomization(
                    intent.getStringExtra("challengeInfoText"),
                    uiCustomization.getLabelCustomization(),
                    0
                    );
            challengeAdditionalInfo = applyLabelCustomization(
                    intent.getStringExtra("challengeAddInfo"),
                    uiCustomization.getLabelCustomization(),
                    0
            );
            txLabel = applyLabelCustomization(
                    intent.getStringExtra("challengeInfoLabel"),
                    uiCustomization.getLabelCustomization(),
                    1
            );
        } else {
            challengeInfoText = intent.getStringExtra("challengeInfoText");
            challengeAdditionalInfo = intent.getStringExtra("challengeAddInfo");
            txLabel = intent.getStringExtra("challengeInfoLabel");
        }

        Fragment fragment = new ru.lorvimex.tds.sdk.fragment.OutOfBandFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("challengeInfoText", challengeInfoText);
        bundle.putCharSequence("challengeAddInfo", challengeAdditionalInfo);

        // For any other or missing message version, the fragment receives no challengeInfoLabel
        // key, even though txLabel was computed.
        if (MessageVersion.V2_1_0.strValue.equals(messageVersion)) {
            bundle.putCharSequence("challengeInfoLabel", txLabel);
        }

        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.challengeFragmentContainer, fragment, null);
        fragmentTransaction.commit();

        submitButton.setOnClickListener(this::submitOutOfBand);
    }

    private void submitOutOfBand(@SuppressWarnings("unused") View theView) {
        // Nothing is read from the views before sending; only the final argument marks this
        // submission.
        prepareSubmission();
        resultSender.send(OutOfBandChallengeActivity.this, null, SubmitMode.NO, true);
    }
}
