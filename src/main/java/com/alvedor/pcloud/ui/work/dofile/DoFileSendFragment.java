/*
 * A fragment with five tappable rows for sent-document work. Four rows start an activity using the
 * fragment's context. The draft row instead shows SendMenuDialogFragment through the activity's
 * fragment manager. DoFileSendFragment_ViewBinding fills the five count TextViews and routes the
 * row clicks to these handlers. Each handler does nothing while the fragment is detached, because
 * getActivity or getContext is null then.
 */
package com.alvedor.pcloud.ui.work.dofile;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.work.dofile.send.create.SendMenuDialogFragment;
import com.alvedor.pcloud.ui.work.dofile.send.draft.CreateDocumentActivity;
import com.alvedor.pcloud.ui.work.dofile.send.handle.HandleSendFileActivity;
import com.alvedor.pcloud.ui.work.dofile.send.todosend.SendFileWaitDoActivity;
import com.alvedor.pcloud.ui.work.dofile.send.waitread.SendFileWaitReadActivity;

public class DoFileSendFragment extends BaseFragment {

    /**
     * 发文拟稿
     */
    @BindView(R.id.tv_fwng_num)
    TextView tv_fwng_num;
    /**
     * 外部起草
     */
    @BindView(R.id.tv_wgqc_num)
    TextView tv_wgqc_num;
    /**
     * 发文呈批
     */
    @BindView(R.id.tv_fwdy_num)
    TextView tv_fwdy_num;
    /**
     * 经办发文
     */
    @BindView(R.id.tv_jbfw_num)
    TextView tv_jbfw_num;
    /**
     * 待办待发
     */
    @BindView(R.id.tv_dbfw_num)
    TextView tv_dbfw_num;

    @Override
    public int onCreateLayoutId() {
        // This layout must hold all ten ids the binding class looks up.
        return R.layout.fragment_do_file_send;
    }

    public static DoFileSendFragment newInstance() {
        return new DoFileSendFragment();
    }

    /***************************************
     * 事件处理
     *************************************/
    //发文拟稿
    @OnClick(R.id.rl_fwng)
    void fwng() {
        // A new dialog instance is created on every tap.
        SendMenuDialogFragment menuDialog = SendMenuDialogFragment.newInstance();
        if (getActivity() != null) {
            // The timestamp makes each tag distinct, so repeated taps add separate dialogs.
            // commitAllowingStateLoss commits even after the state has been saved instead of
            // throwing, so the dialog may not come back after a restore.
            getActivity().getSupportFragmentManager().beginTransaction().add(menuDialog, "ADDialogFragment" + System.currentTimeMillis()).commitAllowingStateLoss();
        }

    }

    //外部起草
    @OnClick(R.id.rl_wgqc)
    void wgqc() {
        // getContext is null once the fragment is detached, and the tap is then ignored.
        if (getContext() != null) {
            CreateDocumentActivity.launchActivity(getContext());
        }
    }


    //待办发文
    @OnClick(R.id.rl_dbfw)
    void dbfw() {
        if (getContext() != null) {
            // The same null guard applies as in wgqc.
            SendFileWaitDoActivity.launchActivity(getContext());
        }
    }

    //发文呈批
    @OnClick(R.id.rl_fwdy)
    void fwdy() {
        if (getContext() != null) {
            SendFileWaitReadActivity.launchActivity(getContext());
        }
    }

    //经办发文
    @OnClick(R.id.rl_jbfw)
    void jbfw() {
        if (getContext() != null) {
            HandleSendFileActivity.launchActivity(getContext());
        }
    }


}
