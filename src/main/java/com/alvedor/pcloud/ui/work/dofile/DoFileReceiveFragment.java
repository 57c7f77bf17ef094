/*
 * A fragment whose four tappable rows each open a different received-file screen in the hosting
 * activity. The base class takes the layout from onCreateLayoutId.
 * DoFileReceiveFragment_ViewBinding fills the four count TextViews and routes each row's click to
 * the matching handler.
 */
package com.alvedor.pcloud.ui.work.dofile;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.work.dofile.receive.receivefilecheckin.ReceiveFileCheckInActivity;
import com.alvedor.pcloud.ui.work.dofile.receive.receivefilehandle.ReceiveFileHandleActivity;
import com.alvedor.pcloud.ui.work.dofile.receive.receivefilewaitdo.ReceiveFileWaitDoActivity;
import com.alvedor.pcloud.ui.work.dofile.receive.receivefilewaitread.ReceiveFileWaitReadActivity;

public class DoFileReceiveFragment extends BaseFragment {

    /**
     * Set by the binding class. They must stay non-private so that class can assign them.
     */
    @BindView(R.id.tv_swdj_num)
    TextView tv_swdj_num;

    @BindView(value = R.id.tv_dbsw_num)
    TextView tv_dbsw_num;

    @BindView(value = R.id.tv_dysw_num)
    TextView tv_dysw_num;

    @BindView(value = R.id.tv_jbsw_num)
    TextView tv_jbsw_num;


    @Override
    public int onCreateLayoutId() {
        // This layout must contain every id the binding class looks up, or binding throws.
        return R.layout.fragment_do_file_receive;
    }

    /**
     * Takes no arguments, so no Bundle is attached.
     */
    public static DoFileReceiveFragment newInstance() {
        return new DoFileReceiveFragment();
    }

    /***************************************
     * 事件处理
     *************************************/
    //收文登记
    @OnClick(R.id.rl_swdj)
    void swdj() {
        // The handler is package-private so the binding in the same package can call it. It passes
        // getActivity() straight to the launch helper with no null check.
        ReceiveFileCheckInActivity.launchActivity(getActivity());

    }

    //待办收文
    @OnClick(R.id.rl_dbsw)
    void dbsw() {
        ReceiveFileWaitDoActivity.launchActivity(getActivity());
    }

    //待阅收文
    @OnClick(R.id.rl_dysw)
    void dysw() {
        ReceiveFileWaitReadActivity.launchActivity(getActivity());
    }

    //经办收文
    @OnClick(R.id.rl_jbsw)
    void jbsw() {
        ReceiveFileHandleActivity.launchActivity(getActivity());
    }
}
