/*
 * Stand-in for Android-PickerView's OptionsPickerView: a dialog at the bottom of the screen with a
 * title bar (cancel, title, submit) over one wheel (a NumberPicker) per option level passed to
 * setPicker (1 to 3). The second level's wheel lists the options under the first wheel's pick,
 * the third those under the first two. Submit hands the picked indexes to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int titleSize, buttonSize, contentSize, cancelColor, submitColor, textColorCenter;
    private final int[] selected;
    private List<T> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int titleSize,
                             int buttonSize, int contentSize, int cancelColor, int submitColor,
                             int textColorCenter, int[] selected) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.titleSize = titleSize;
        this.buttonSize = buttonSize;
        this.contentSize = contentSize;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
        this.textColorCenter = textColorCenter;
        this.selected = selected;
    }

    /** The option levels; options2 and options3 may be null for fewer wheels. */
    public void setPicker(List<T> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /**
     * Shows the picker in a Dialog pinned to the bottom of the window. Android-PickerView instead
     * lays its picker over the activity's decor view by default, with a slide-in animation. The
     * wheels are platform NumberPickers, not the library's WheelView.
     */
    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        final TextView cancel = text("取消", buttonSize, cancelColor);
        TextView titleView = text(title, titleSize, Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        final TextView submit = text("确定", buttonSize, submitColor);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        int levels = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < levels; i++) {
            final int level = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // Text size and the centre colour take effect only from API 29, the first level with
            // these NumberPicker setters, so older devices show the platform defaults; the
            // library's own wheels honour both settings on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentSize,
                        context.getResources().getDisplayMetrics()));
                wheel.setTextColor(textColorCenter);
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[level] = newVal;
                for (int below = level + 1; below < 3; below++) selected[below] = 0;
                fill(level + 1);
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);
        fill(0);

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            listener.onOptionsSelect(picked(0), picked(1), picked(2), submit);
            dialog.dismiss();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /** Lists the options of this level (and those below it) under the picks above it. */
    private void fill(int level) {
        if (level > 2 || wheels[level] == null) return;
        List<?> items = level == 0 ? options1
                : level == 1 ? at(options2, selected[0])
                : at(at(options3, selected[0]), selected[1]);
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        selected[level] = Math.max(0, Math.min(selected[level], count - 1));
        NumberPicker wheel = wheels[level];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selected[level]);
        fill(level + 1);
    }

    private int picked(int level) {
        return wheels[level] != null ? wheels[level].getValue() : 0;
    }

    private static List<?> at(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size() ? (List<?>) list.get(index) : null;
    }

    private TextView text(String s, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
