// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

import ru.tinkoff.acquiring.sdk.models.LoadState;

/** The SDK's 3-D Secure screen; it shows no loading states of its own. */
public class ThreeDsActivity extends AppCompatActivity {
    public static void p(ThreeDsActivity activity, LoadState state) {
    }
}
