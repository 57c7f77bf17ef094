/* Stand-in for FlowLayout's TagView, written for this project from the app's calls: the checkable frame TagFlowLayout puts around each tag. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagView extends FrameLayout implements Checkable {
    private boolean checked;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean c) {
        if (checked == c) return;
        checked = c;
        setSelected(c);
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
