/*
 * Tabs are built once in the constructor, one equally weighted TextView per title, and are
 * recoloured only through updateTabs. selectedIndex is the only selection state. Both a tap and a
 * call from code go through selectTab, which is the single place that changes that state and
 * notifies the listener. setTypeface reaches only the tabs that exist when it is called.
 */
package syranor.photoedit.chaprimaker.bottomMenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import crop.CropStepListener;

/**
 * The app's bottom tab bar: a row of text tabs whose titles come from android:entries. Selecting
 * another tab (by tap or selectTab) reports onStepChanged(previous, index); selecting the tab
 * already selected reports onStepSelected(index).
 */
public class AnimatedBottomBar extends LinearLayout {
    /**
     * Selected tabs get this colour as their background, with white text; unselected tabs get
     * UNSELECTED_COLOR text on a transparent background.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#3F51B5");
    private static final int UNSELECTED_COLOR = Color.parseColor("#757575");

    private CropStepListener listener;
    /**
     * This starts at 0, so tab 0 is drawn as selected before anything is chosen. A first tap on
     * tab 0 therefore reports onStepSelected(0) rather than onStepChanged.
     */
    private int selectedIndex;

    public AnimatedBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] titles = typedArray.getTextArray(0);
        typedArray.recycle();
        // Without android:entries the bar has no tabs, and updateTabs and setTypeface then loop
        // over nothing.
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                TextView tab = new TextView(context);
                tab.setText(titles[i]);
                tab.setGravity(Gravity.CENTER);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // The value is copied into a final local so that each click lambda captures its
                // own index rather than the loop variable.
                final int index = i;
                tab.setOnClickListener(v -> selectTab(index, true));
                // A width of 0 with weight 1 shares the row equally; for example, three titles
                // give each tab a third of the width.
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
        updateTabs();
    }

    public void setTypeface(Typeface typeface) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(typeface);
        }
    }

    public void setOnTabSelectListener(CropStepListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Selects the tab and reports it as a tap does; animate only names how the change is drawn.
     */
    public void selectTab(int index, boolean animate) {
        int previousIndex = this.selectedIndex;
        // The index is not checked against the tab count. An out-of-range value is stored and
        // reported, and then no tab is drawn as selected.
        if (index == previousIndex) {
            if (this.listener != null) {
                this.listener.onStepSelected(index);
            }
            return;
        }
        this.selectedIndex = index;
        // Tabs are recoloured before the listener is called, so a listener that reads the tabs or
        // getSelectedIndex already sees the new state.
        updateTabs();
        if (this.listener != null) {
            this.listener.onStepChanged(previousIndex, index);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == this.selectedIndex;
            tab.setTextColor(selected ? Color.WHITE : UNSELECTED_COLOR);
            tab.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
        }
    }
}
