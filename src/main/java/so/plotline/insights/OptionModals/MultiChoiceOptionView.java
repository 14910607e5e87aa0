/*
 * Reuses the single-choice option with its own layout and a checkbox that flips on every tap. It
 * calls no listener, so the state lives only in the view's selected flag and the checkbox.
 */
package so.plotline.insights.OptionModals;

import android.content.Context;
import android.widget.CheckBox;

import o.PlotlineResourceIds.Ids;
import o.PlotlineResourceIds.Layouts;

/** One option of a multiple-choice question: a tap selects or clears it. */
public class MultiChoiceOptionView extends SingleChoiceOptionView {
    public MultiChoiceOptionView(Context context, String optionId, String optionText, String iconUrl, int iconSize) {
        super(context, Layouts.plotline_multi_correct_option_layout, optionId, optionText, iconUrl, iconSize);
        setOnClickListener(v -> setSelected(!isSelected()));
    }

    @Override
    public void setSelected(boolean selected) {
        // This override also runs from the superclass constructor after inflation, so the checkbox
        // already exists when it is reached.
        super.setSelected(selected);
        ((CheckBox) findViewById(Ids.checkbox)).setChecked(selected);
    }
}
