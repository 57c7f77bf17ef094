/* Stand-in for Gensee's GSVideoView: an XML-inflatable placeholder view with no media, written for this project. */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;

public class GSVideoView extends PlaceholderView {
    public GSVideoView(Context context) { this(context, null); }

    public GSVideoView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public GSVideoView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle, "Video"); }
}
