/*
 * A LinearLayout holding one single-line EditText, built in code, that passes its whole text to a
 * listener after every edit. The listener can be set or replaced at any time. Edits made while it
 * is null are not reported later.
 */
package com.alvedor.pcloud.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvedor.pcloud.R;

/**
 * 搜索框：输入变化时通知 OnTextChangeListener
 */
public class SearchBar extends LinearLayout {

    private OnTextChangeListener mListener;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        EditText input = new EditText(context);
        // The fixed resource id lets other code find the field with findViewById and lets the
        // EditText save and restore its text across recreation.
        input.setId(R.id.et_search_layout);
        input.setHint("搜索");
        input.setSingleLine(true);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This fires after every change, including setText from code and clearing the
                // field to an empty string.
                if (mListener != null) {
                    mListener.onTextChange(s.toString());
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
