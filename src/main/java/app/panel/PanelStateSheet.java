package app.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.panel.inject.PanelStateSheetHilt;
import com.privatix.taxiritm.R;

/**
 * One intro page; its position (KEY_POSITION, 0 to 2) picks the title and text.
 */
public class PanelStateSheet extends PanelStateSheetHilt {
    private static final int[] TITLES = {
            R.string.intro_page_1_title, R.string.intro_page_2_title, R.string.intro_page_3_title};
    private static final int[] TEXTS = {
            R.string.intro_page_1_text, R.string.intro_page_2_text, R.string.intro_page_3_text};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_intro_page, container, false);
        int position = requireArguments().getInt("KEY_POSITION");
        ((TextView) view.findViewById(R.id.intro_page_title)).setText(TITLES[position]);
        ((TextView) view.findViewById(R.id.intro_page_text)).setText(TEXTS[position]);
        return view;
    }
}
