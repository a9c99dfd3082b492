package com.daltatec.spoc.payapp.mvp.view.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A row of buttons made from its model (one button a label); a tapped button goes to the listener
 * with the model and the button's index.
 */
public class ButtonsView extends LinearLayout {
    private Model model;
    private OnSizeChangedListener listener;

    /** Hears a button of the view tapped: the view's model and the button's index in it. */
    public interface OnSizeChangedListener {
        void onButtonClick(Model model, int index);
    }

    /** The buttons' labels, and what they act on (the tag the listener gets back). */
    public static class Model {
        public final Object tag;
        public final List<String> labels;

        public Model(Object tag, String... labels) {
            this.tag = tag;
            this.labels = Collections.unmodifiableList(Arrays.asList(labels));
        }
    }

    public ButtonsView(Context context) {
        super(context);
    }

    public ButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the buttons of the model, replacing the former ones; a null model leaves none. */
    public void setModel(Model model) {
        this.model = model;
        removeAllViews();
        if (model == null) {
            return;
        }
        for (int i = 0; i < model.labels.size(); i++) {
            int index = i;
            Button button = new Button(getContext());
            button.setText(model.labels.get(i));
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onButtonClick(this.model, index);
                }
            });
            addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Sets who hears the view's buttons tapped. */
    public void setOnClickListener(OnSizeChangedListener listener) {
        this.listener = listener;
    }
}
