/* Stand-in for Android-PickerView's OptionsPickerBuilder: the options of an OptionsPickerView. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title = "";
    private int titleSize = 18;
    private int buttonSize = 17;
    private int contentSize = 18;
    private int cancelColor = 0xff057dff;
    private int submitColor = 0xff057dff;
    private int textColorCenter = 0xff2a2a2a;
    private int option1, option2, option3;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        title = text;
        return this;
    }

    /** Accepted: the wheels draw the platform's own selection divider. */
    public OptionsPickerBuilder setDividerColor(int color) {
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    /** Accepted: the wheels show the platform's three rows. */
    public OptionsPickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    /** Accepted: the wheels keep the platform's row height. */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sp) {
        contentSize = sp;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int sp) {
        titleSize = sp;
        return this;
    }

    /** The size of the cancel and submit buttons' text. */
    public OptionsPickerBuilder setSubCalSize(int sp) {
        buttonSize = sp;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, listener, title, titleSize, buttonSize, contentSize,
                cancelColor, submitColor, textColorCenter, new int[]{option1, option2, option3});
    }
}
