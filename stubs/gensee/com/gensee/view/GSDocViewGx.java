/* Stand-in for Gensee's GSDocViewGx: an XML-inflatable placeholder view with no media, written for this project. */
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;

public class GSDocViewGx extends PlaceholderView {
    public GSDocViewGx(Context context) { this(context, null); }

    public GSDocViewGx(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public GSDocViewGx(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle, "Documents"); }

    /** Releases nothing (no renderer); kept for the app's onDestroy. */
    public void destroy() {}
}
