// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import ru.lorvimex.tds.sdk.R;

/**
 * A multi-select challenge: one check box an option, in challengeSelectInfoGroup. Each option of
 * "challengeSelectInfo" is a Bundle with the "name" shown and the "value" sent, kept as the box's
 * tag.
 */
public class MultiSelectFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(inflater.getContext());
        label.setText(requireArguments().getCharSequence("challengeInfoLabel"));
        content.addView(label);
        LinearLayout options = new LinearLayout(inflater.getContext());
        options.setOrientation(LinearLayout.VERTICAL);
        options.setId(R.id.challengeSelectInfoGroup);
        ArrayList<Bundle> choices = requireArguments().getParcelableArrayList("challengeSelectInfo");
        if (choices != null) {
            for (Bundle choice : choices) {
                CheckBox box = new CheckBox(inflater.getContext());
                box.setText(choice.getString("name"));
                box.setTag(choice.getString("value"));
                options.addView(box);
            }
        }
        content.addView(options);
        return content;
    }
}
