package ru.lorvimex.tds.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A section of a challenge screen whose first child is its title: a click on the title shows or
 * hides the rest.
 */
public class ExpandableSection extends LinearLayout {
    private boolean expanded;

    public ExpandableSection(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static void a(ExpandableSection section, View title) {
        section.expanded = !section.expanded;
        for (int i = 1; i < section.getChildCount(); i++) {
            section.getChildAt(i).setVisibility(section.expanded ? VISIBLE : GONE);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }
}
