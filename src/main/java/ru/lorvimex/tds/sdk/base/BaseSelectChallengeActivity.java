package ru.lorvimex.tds.sdk.base;

import android.os.Bundle;
import android.widget.Button;

import ru.lorvimex.tds.sdk.R;

/**
 * A challenge screen whose question is a fragment put in challengeFragmentContainer, answered with
 * submitButton.
 */
public abstract class BaseSelectChallengeActivity extends BaseChallengeActivity {

    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.challenge_select_activity);
        setSupportActionBar(findViewById(R.id.toolbar));
        checkInitialized();
        submitButton = findViewById(R.id.submitButton);
    }
}
