/*
 * Describes one menu entry as a title, an icon URL and the click action run when its row is
 * tapped, and any of the three may be null.
 */
package com.alvedor.pcloud.ui.main.bean;

import android.support.annotation.Nullable;
import android.view.View;

import com.alvedor.pcloud.bean.BaseBean;

public class MenuItem extends BaseBean{

    public String title;

    public View.OnClickListener onClickListener;

    public String iconImageUrl;

    public MenuItem(@Nullable String title,
                    @Nullable String iconImageUrl,
                    @Nullable View.OnClickListener _onClickListener) {
        this.title = title;
        this.iconImageUrl = iconImageUrl;
        onClickListener = _onClickListener;
    }
}
