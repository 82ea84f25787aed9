/*
 * Shows one or two option lists on NumberPicker wheels. setPicker stores the lists and refills the
 * wheels; fill turns each list into display texts with its label and clamps the chosen index,
 * which is kept in selected. With linkage, the second wheel shows the sublist at the first wheel's
 * index and is rebuilt whenever the first wheel moves; otherwise it always shows the first
 * sublist. On confirm, returnData reads the wheels' current values.
 */
package com.obdania.baselibrary.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.obdania.baselibrary.R;
import com.obdania.baselibrary.pickerview.model.IPickerViewData;

import java.util.ArrayList;

/**
 * Picker of one or two linked levels of options (the third level of the listener is always 0), shown as a dialog at the bottom of the screen.
 * Items implementing IPickerViewData show getPickerViewText(), others toString(). On confirm the
 * listener gets the chosen index of each level (unused levels report 0).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[2];

    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private boolean linkage;
    private final String[] labels = new String[]{"", ""};
    /**
     * Holds the chosen index of each wheel; the refresh methods use it as the value to restore and
     * store back the clamped value.
     */
    private final int[] selected = new int[2];
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context, R.layout.pickerview_options);
        wheels[0] = (NumberPicker) view.findViewById(R.id.options1);
        wheels[1] = (NumberPicker) view.findViewById(R.id.options2);
        for (NumberPicker wheel : wheels) {
            // Blocking descendant focus keeps the wheel's text field from taking focus, so the
            // keyboard does not open for typing.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
        }
        // The second wheel stays hidden until setPicker is given second-level items.
        wheels[1].setVisibility(View.GONE);
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selected[0] = newVal;
                // Without linkage, the second wheel does not depend on the first and is left
                // alone.
                if (linkage && options2Items != null) {
                    // The second level follows the first: a new first choice starts its list at 0.
                    selected[1] = 0;
                    refreshSecondLevel();
                }
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selected[1] = newVal;
            }
        });
    }

    /**
     * 单级选项
     */
    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, false);
    }

    /**
     * 两级选项，linkage为true时第二级随第一级变化
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.linkage = linkage;
        // A new set of lists starts both wheels at their first entry.
        selected[0] = 0;
        selected[1] = 0;
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        // The first level is filled first because a linked second level reads selected[0].
        refreshFirstLevel();
        refreshSecondLevel();
    }

    public void setSelectOptions(int option1) {
        // Only the first index changes; the second keeps its previous index, clamped to the new
        // sublist's length.
        selected[0] = option1;
        refreshFirstLevel();
        refreshSecondLevel();
    }

    public void setSelectOptions(int option1, int option2) {
        selected[0] = option1;
        selected[1] = option2;
        refreshFirstLevel();
        refreshSecondLevel();
    }

    /**
     * 单位，显示在每个选项后面
     */
    public void setLabels(String label1) {
        labels[0] = label1 == null ? "" : label1;
        refreshFirstLevel();
    }

    public void setLabels(String label1, String label2) {
        labels[0] = label1 == null ? "" : label1;
        labels[1] = label2 == null ? "" : label2;
        refreshFirstLevel();
        refreshSecondLevel();
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setWrapSelectorWheel(cyclic1);
        wheels[1].setWrapSelectorWheel(cyclic2);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    @Override
    protected void returnData() {
        dismiss();
        // Nothing is reported while there is nothing to choose from.
        if (optionsSelectListener != null && options1Items != null && options1Items.size() > 0) {
            int option1 = wheels[0].getValue();
            // A hidden second wheel reports 0, as does a single-level picker.
            int option2 = wheels[1].getVisibility() == View.VISIBLE ? wheels[1].getValue() : 0;
            optionsSelectListener.onOptionsSelect(option1, option2, 0);
        }
    }

    private void refreshFirstLevel() {
        selected[0] = fill(wheels[0], options1Items, labels[0], selected[0]);
    }

    private void refreshSecondLevel() {
        if (options2Items == null) {
            return;
        }
        // With linkage, a first index past the end of options2Items leaves items null, so the
        // second wheel shows a single blank entry.
        ArrayList<T> items = null;
        if (linkage) {
            if (selected[0] < options2Items.size()) {
                items = options2Items.get(selected[0]);
            }
        } else if (options2Items.size() > 0) {
            items = options2Items.get(0);
        }
        selected[1] = fill(wheels[1], items, labels[1], selected[1]);
    }

    /**
     * Puts the items' texts into the wheel and selects the given index, kept within range.
     */
    private int fill(NumberPicker wheel, ArrayList<T> items, String label, int index) {
        int count = items == null ? 0 : items.size();
        // A wheel needs at least one value, so an empty or null list becomes one blank entry. For
        // example, items A, B, C with label "kg" give the texts "Akg", "Bkg", "Ckg" and the range
        // 0..2.
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            texts[i] = getText(items.get(i)) + label;
        }
        // Displayed values are cleared before the range changes, so the previous, possibly
        // shorter, array never has to cover the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // The requested index is clamped: index 5 on three items selects 2, and -1 selects 0.
        int value = Math.max(0, Math.min(index, texts.length - 1));
        wheel.setValue(value);
        return value;
    }

    private String getText(Object item) {
        // Null items show as empty text.
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
