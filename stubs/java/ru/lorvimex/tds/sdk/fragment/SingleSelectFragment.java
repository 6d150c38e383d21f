// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ru.lorvimex.tds.sdk.R;

/**
 * A single-select challenge: one radio button an option. Each option of "challengeSelectInfo" is a
 * Bundle with the "name" shown and the "value" sent, kept as the button's tag.
 */
public class SingleSelectFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(inflater.getContext());
        label.setText(requireArguments().getCharSequence("challengeInfoLabel"));
        content.addView(label);
        RadioGroup options = new RadioGroup(inflater.getContext());
        options.setId(R.id.challengeSelectInfoRadioGroup);
        ArrayList<Bundle> choices = requireArguments().getParcelableArrayList("challengeSelectInfo");
        if (choices != null) {
            for (Bundle choice : choices) {
                RadioButton button = new RadioButton(inflater.getContext());
                button.setId(View.generateViewId());
                button.setText(choice.getString("name"));
                button.setTag(choice.getString("value"));
                options.addView(button);
            }
        }
        content.addView(options);
        return content;
    }
}
