/*
 * A small chooser dialog built in code: a tappable line that asks the caller to pick something, an
 * optional text input, and cancel and confirm buttons. Values can be set through the setters
 * before or after the dialog exists. showData pushes the stored name and input text into the views
 * once they are built. On confirm, the stored id and name go to the listener, and the typed text
 * is read separately through getEditTextInput.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 选择弹窗（转交人、共享人、上传文件等）：一行“请选择”交给调用方去选，选中结果由 setSelectId / setSelectName 回填，
 * 可选的输入框由 setSelectEditText 显示；确定时把所选 id 与名称交给 onClickSure。
 */
public class MeetingForwardDialogFragment extends DialogFragment {

    public interface OnClickListener {
        void onClickSelectPeople(MeetingForwardDialogFragment dialog);

        void onClickSure(MeetingForwardDialogFragment dialog, String selectId, String selectName);
    }

    /**
     * Set only through newInstance and kept in a plain field, so a dialog recreated by the system
     * has no listener and its taps do nothing.
     */
    private OnClickListener mListener;
    private String mTitle = "选择转交人";
    /**
     * Starts empty so onClickSure gets "" rather than null when nothing was picked, unless a
     * setter later passes null.
     */
    private String mSelectId = "";
    private String mSelectName = "";
    /**
     * Null keeps the input hidden. setSelectEditText turns null into "", so after any call to it
     * the input stays visible.
     */
    private String mEditText;
    /**
     * Both views exist only after onCreateDialog runs; until then showData skips them and the
     * values wait in the fields.
     */
    private TextView mSelectView;
    private EditText mEditView;

    public static MeetingForwardDialogFragment newInstance(OnClickListener listener) {
        MeetingForwardDialogFragment fragment = new MeetingForwardDialogFragment();
        fragment.mListener = listener;
        return fragment;
    }

    public static MeetingForwardDialogFragment newInstance(OnClickListener listener, String title) {
        MeetingForwardDialogFragment fragment = newInstance(listener);
        if (title != null) fragment.mTitle = title;
        return fragment;
    }

    /**
     * Dismisses every dialog of this class that the manager holds, such as one the system restored
     * without its listener.
     */
    public static void dismissAll(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof MeetingForwardDialogFragment) {
                ((MeetingForwardDialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels; at density 2.0 pad is 32px, so the top and the line's vertical
        // padding are 16px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, 0);
        mSelectView = new TextView(getActivity());
        mSelectView.setPadding(0, pad / 2, 0, pad / 2);
        mSelectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onClickSelectPeople(MeetingForwardDialogFragment.this);
            }
        });
        layout.addView(mSelectView);
        mEditView = new EditText(getActivity());
        mEditView.setHint("请输入");
        layout.addView(mEditView);
        // Applies values set before the dialog was created, such as a name chosen earlier or a
        // default input text.
        showData();
        return new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes only the selected id and name; the input text is not included,
                        // and the listener must call getEditTextInput for it.
                        if (mListener != null) mListener.onClickSure(MeetingForwardDialogFragment.this, mSelectId, mSelectName);
                    }
                })
                .create();
    }

    private void showData() {
        if (mSelectView != null) mSelectView.setText(mSelectName == null || mSelectName.isEmpty() ? "请选择" : mSelectName);
        if (mEditView != null) {
            mEditView.setVisibility(mEditText == null ? View.GONE : View.VISIBLE);
            if (mEditText != null) mEditView.setText(mEditText);
        }
    }

    /**
     * Does not refresh the view because the id is never shown; call setSelectName as well to
     * update the visible line.
     */
    public void setSelectId(String id) {
        mSelectId = id;
    }

    public void setSelectName(String name) {
        mSelectName = name;
        showData();
    }

    /**
     * 显示输入框并填入默认内容
     */
    public void setSelectEditText(String text) {
        mEditText = text == null ? "" : text;
        showData();
    }

    public String getEditTextInput() {
        // Before the view exists this returns the stored default, which is null if
        // setSelectEditText was never called.
        return mEditView == null ? mEditText : mEditView.getText().toString();
    }
}
