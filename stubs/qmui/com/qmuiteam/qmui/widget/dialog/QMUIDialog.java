/* Stand-in for QMUI's QMUIDialog, written for this project from the app's calls: real dialogs (android.app.Dialog) built from plain views; their builders hand back what was typed or picked. */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The dialogs here are plain platform Dialogs built from default widgets, without QMUI's own
 * styled layouts and theme attributes.
 */
public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Puts a list of rows under the title, scrolling when long. */
    static LinearLayout addList(LinearLayout parent, Context context) {
        ScrollView scroll = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        parent.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return list;
    }

    /** A title, a message and actions. */
    public static class MessageDialogBuilder extends QMUIDialogBuilder<MessageDialogBuilder> {
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) { super(context); }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override protected void onCreateContent(QMUIDialog dialog, LinearLayout parent, Context context) {
            if (mMessage == null || mMessage.length() == 0) return;
            TextView tv = new TextView(context);
            tv.setId(android.R.id.message);
            tv.setText(mMessage);
            tv.setTextSize(15);
            tv.setPadding(0, 0, 0, dp(context, 12));
            parent.addView(tv);
        }
    }

    /** A title, one EditText (id android.R.id.edit) and actions; the actions read getEditText(). */
    public static class EditTextDialogBuilder extends QMUIDialogBuilder<EditTextDialogBuilder> {
        private final EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new EditText(context);
            mEditText.setId(android.R.id.edit);
        }

        public EditTextDialogBuilder setPlaceholder(CharSequence placeholder) {
            mEditText.setHint(placeholder);
            return this;
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        public EditTextDialogBuilder setDefaultText(CharSequence text) {
            mEditText.setText(text);
            if (text != null) mEditText.setSelection(mEditText.getText().length());
            return this;
        }

        public EditText getEditText() { return mEditText; }

        @Override protected void onCreateContent(QMUIDialog dialog, LinearLayout parent, Context context) {
            if (mEditText.getParent() != null) ((ViewGroup) mEditText.getParent()).removeView(mEditText);
            parent.addView(mEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Single choice: radio rows; a tap checks its row and calls the items' listener. */
    public static class CheckableDialogBuilder extends QMUIDialogBuilder<CheckableDialogBuilder> {
        private CharSequence[] mItems = new CharSequence[0];
        private DialogInterface.OnClickListener mListener;
        private int mCheckedIndex = -1;
        private final List<RadioButton> mRows = new ArrayList<>();

        public CheckableDialogBuilder(Context context) { super(context); }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mListener = listener;
            return this;
        }

        public CheckableDialogBuilder setCheckedIndex(int index) {
            mCheckedIndex = index;
            for (int i = 0; i < mRows.size(); i++) mRows.get(i).setChecked(i == index);
            return this;
        }

        public int getCheckedIndex() { return mCheckedIndex; }

        @Override protected void onCreateContent(final QMUIDialog dialog, LinearLayout parent, Context context) {
            LinearLayout list = addList(parent, context);
            mRows.clear();
            for (int i = 0; i < mItems.length; i++) {
                final int index = i;
                RadioButton row = new RadioButton(context);
                row.setText(mItems[i]);
                row.setChecked(i == mCheckedIndex);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        setCheckedIndex(index);
                        if (mListener != null) mListener.onClick(dialog, index);
                    }
                });
                mRows.add(row);
                list.addView(row);
            }
        }
    }

    /** Multiple choice: check-box rows; getCheckedItemIndexes() gives the ticked ones in ascending order. */
    public static class MultiCheckableDialogBuilder extends QMUIDialogBuilder<MultiCheckableDialogBuilder> {
        private CharSequence[] mItems = new CharSequence[0];
        private DialogInterface.OnClickListener mListener;
        private final TreeSet<Integer> mChecked = new TreeSet<>();
        private final List<CheckBox> mRows = new ArrayList<>();

        public MultiCheckableDialogBuilder(Context context) { super(context); }

        public MultiCheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mListener = listener;
            return this;
        }

        public MultiCheckableDialogBuilder setCheckedItems(int[] indexes) {
            mChecked.clear();
            if (indexes != null) for (int i : indexes) mChecked.add(i);
            for (int i = 0; i < mRows.size(); i++) mRows.get(i).setChecked(mChecked.contains(i));
            return this;
        }

        public int[] getCheckedItemIndexes() {
            int[] out = new int[mChecked.size()];
            int n = 0;
            for (int i : mChecked) out[n++] = i;
            return out;
        }

        @Override protected void onCreateContent(final QMUIDialog dialog, LinearLayout parent, Context context) {
            LinearLayout list = addList(parent, context);
            mRows.clear();
            for (int i = 0; i < mItems.length; i++) {
                final int index = i;
                CheckBox row = new CheckBox(context);
                row.setText(mItems[i]);
                row.setChecked(mChecked.contains(i));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (((CompoundButton) v).isChecked()) mChecked.add(index);
                        else mChecked.remove(index);
                        if (mListener != null) mListener.onClick(dialog, index);
                    }
                });
                mRows.add(row);
                list.addView(row);
            }
        }
    }

    /** A menu: one clickable text row per item, each calling its own listener with the dialog and its index. */
    public static class MenuDialogBuilder extends QMUIDialogBuilder<MenuDialogBuilder> {
        private final List<CharSequence> mTexts = new ArrayList<>();
        private final List<DialogInterface.OnClickListener> mListeners = new ArrayList<>();

        public MenuDialogBuilder(Context context) { super(context); }

        public MenuDialogBuilder addItem(CharSequence text, DialogInterface.OnClickListener listener) {
            mTexts.add(text);
            mListeners.add(listener);
            return this;
        }

        @Override protected void onCreateContent(final QMUIDialog dialog, LinearLayout parent, Context context) {
            LinearLayout list = addList(parent, context);
            int pad = dp(context, 12);
            for (int i = 0; i < mTexts.size(); i++) {
                final int index = i;
                TextView row = new TextView(context);
                row.setText(mTexts.get(i));
                row.setTextSize(16);
                row.setPadding(0, pad, 0, pad);
                row.setClickable(true);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        DialogInterface.OnClickListener l = mListeners.get(index);
                        if (l != null) l.onClick(dialog, index);
                    }
                });
                list.addView(row);
            }
        }
    }
}
