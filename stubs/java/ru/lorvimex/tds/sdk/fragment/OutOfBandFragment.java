// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** An out-of-band challenge: its label, what to do elsewhere, and more about it. */
public class OutOfBandFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        for (String key : new String[]{"challengeInfoLabel", "challengeInfoText", "challengeAddInfo"}) {
            CharSequence text = requireArguments().getCharSequence(key);
            if (text != null) {
                TextView line = new TextView(inflater.getContext());
                line.setText(text);
                content.addView(line);
            }
        }
        return content;
    }
}
