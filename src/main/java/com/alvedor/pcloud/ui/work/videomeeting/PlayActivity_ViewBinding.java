/*
 * Assigns PlayActivity's four @BindView fields from views looked up by id, and clears them again.
 * The one-argument constructor searches the activity's decor view. Each lookup uses
 * findRequiredViewAsType, so a missing or wrongly typed view fails during binding, with the field
 * name in the message. unbind nulls the same fields and may be called only once.
 */
package com.alvedor.pcloud.ui.work.videomeeting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gensee.view.GSVideoView;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class PlayActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private PlayActivity target;

    @UiThread
    public PlayActivity_ViewBinding(PlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayActivity_ViewBinding(PlayActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mGSViedoView = Utils.findRequiredViewAsType(source, R.id.imvideoview, "field 'mGSViedoView'", GSVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayActivity target = this.target;
        // A second call to unbind throws here instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mGSViedoView = null;
    }
}
