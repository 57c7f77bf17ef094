/* Stand-in for QMUI's QMUIDialogBuilder, written for this project from the app's calls: builds a QMUIDialog with a title, the subclass's content and a row of action buttons. */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class QMUIDialogBuilder<T extends QMUIDialogBuilder<T>> {
    protected final Context mContext;
    protected CharSequence mTitle;
    protected final List<QMUIDialogAction> mActions = new ArrayList<>();
    protected QMUIDialog mDialog;

    public QMUIDialogBuilder(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    public T setTitle(CharSequence title) {
        mTitle = title;
        return self();
    }

    public T addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
        return addAction(0, text, QMUIDialogAction.ACTION_PROP_POSITIVE, listener);
    }

    public T addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
        mActions.add(new QMUIDialogAction(mContext, iconRes, text, prop, listener));
        return self();
    }

    public QMUIDialog create() {
        mDialog = new QMUIDialog(mContext);
        // Padding and the title's size and weight are fixed here, while QMUI takes them from its
        // dialog theme attributes.
        int pad = QMUIDialog.dp(mContext, 16);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        if (mTitle != null && mTitle.length() > 0) {
            TextView title = new TextView(mContext);
            title.setId(android.R.id.title);
            title.setText(mTitle);
            title.setTextSize(18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, pad / 2);
            root.addView(title);
        }
        onCreateContent(mDialog, root, mContext);
        if (!mActions.isEmpty()) {
            LinearLayout bar = new LinearLayout(mContext);
            bar.setGravity(Gravity.END);
            // Buttons go into one plain right-aligned row; QMUI lays out and styles its action bar
            // from its theme.
            for (int i = 0; i < mActions.size(); i++) bar.addView(mActions.get(i).buildActionView(mDialog, i));
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mDialog.setContentView(root);
        return mDialog;
    }

    /** Creates the dialog and shows it through Dialog.show(). */
    public QMUIDialog show() {
        QMUIDialog dialog = create();
        dialog.show();
        return dialog;
    }

    protected abstract void onCreateContent(QMUIDialog dialog, LinearLayout parent, Context context);
}
