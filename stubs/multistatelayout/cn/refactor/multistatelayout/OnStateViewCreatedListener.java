/* Stand-in for MultiStateLayout's OnStateViewCreatedListener, written for this project from the app's calls. */
package cn.refactor.multistatelayout;

import android.view.View;

public interface OnStateViewCreatedListener {
    /** Called once for each state view (1 empty, 2 loading, 3 error, 4 network error) when it is built. */
    void onViewCreated(View view, int state);
}
