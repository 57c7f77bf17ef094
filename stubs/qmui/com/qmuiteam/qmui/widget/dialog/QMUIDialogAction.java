/* Stand-in for QMUI's QMUIDialogAction, written for this project from the app's calls: a dialog button whose click runs its listener. */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

public class QMUIDialogAction {
    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final Context mContext;
    private final int mIconRes;
    private final CharSequence mText;
    private final int mProp;
    private final ActionListener mListener;

    public QMUIDialogAction(Context context, int iconRes, CharSequence text, int prop, ActionListener listener) {
        mContext = context;
        mIconRes = iconRes;
        mText = text;
        mProp = prop;
        mListener = listener;
    }

    public View buildActionView(final QMUIDialog dialog, final int index) {
        // A plain platform Button; QMUI builds a styled action view and takes the negative
        // action's colour from its dialog theme rather than a fixed red.
        Button button = new Button(mContext);
        button.setText(mText);
        if (mIconRes != 0) button.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        if (mProp == ACTION_PROP_NEGATIVE) button.setTextColor(Color.RED);
        button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mListener != null) mListener.onClick(dialog, index);
            }
        });
        return button;
    }
}
