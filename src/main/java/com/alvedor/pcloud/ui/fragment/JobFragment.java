/*
 * Shows the party-work tile menu with a message badge in the title bar. A tap on any tile first
 * checks for a login token and sends users without one to LoginActivity; otherwise the tile's id
 * picks the activity to open. Each onResume re-runs checkPermission, which hides tiles whose
 * permission check returns 3 and remembers the user id it did this for. When a uid is present,
 * onResume also fetches the message count for the badge. mTitleBar is injected by the view
 * binding, so setupViews and the request callback rely on the view existing.
 */
package com.alvedor.pcloud.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.login.LoginActivity;
import com.alvedor.pcloud.ui.noticemessage.NoticeMessageListActivity;
import com.alvedor.pcloud.ui.noticemessage.model.NoticeMessageResponse;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.PartyDocumentaryActivity;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.PartyAssessmentActivity;
import com.alvedor.pcloud.ui.partyjob.exam.OnlineExamActivity;
import com.alvedor.pcloud.ui.partyjob.jiguandangwei.CommitteeActivity;
import com.alvedor.pcloud.ui.partyjob.questionnaire.QuestionnaireListActivity;
import com.alvedor.pcloud.ui.partyjob.study.OnlineStudyActivity;
import com.alvedor.pcloud.utils.PermissionsUtils;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class JobFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    /**
     * Uid for which tile visibility was last applied; reset to null when no token is present, so
     * the next logged-in resume applies the checks again.
     */
    private String mCheckedUserId;

    /**
     * No arguments are set; the fragment needs no input.
     */
    public static JobFragment newInstance() {
        return new JobFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Configures the title bar once the fragment's view exists.
        setupViews();
    }

    private void setupViews() {
        // The right image opens the message list; its count is filled in later by getNewMsgList.
        mTitleBar.showRightImage(R.drawable.ic_new_msg);

        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickRight() {
                // Skips the launch when the fragment is detached or its activity is finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Intent intent = new Intent(getActivity(), NoticeMessageListActivity.class);
                    getActivity().startActivity(intent);
                }
            }

            @Override
            public void onClickLeft() {

            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_job;
    }

    /**
     * All eight tile ids share this handler, and the clicked view's id decides the target.
     */
    @OnClick({R.id.v_dangwei_layout, R.id.v_dangjiankaohe_layouts, R.id.v_jishi_layout, R.id.v_wenjuandiaocha_layout
    , R.id.v_zaixianxuexi_layout, R.id.v_zaixiankaoshi_layout, R.id.v_dangxiaogongzuo_layout , R.id.v_dangzhibu_layout})
    void onClick(View view) {
        // An empty or null token means no logged-in user, so every tile leads to login instead of
        // its own screen.
        if (TextUtils.isEmpty(UserManager.get().getToken())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            switch (view.getId()) {
                case R.id.v_dangwei_layout:
                    Intent intent = new Intent(getActivity(), CommitteeActivity.class);
                    // This tile and the next both open CommitteeActivity; only the key_type extra
                    // tells them apart.
                    intent.putExtra("key_type", "type_jifuandangwei");
                    getActivity().startActivity(intent);
                    break;
                case R.id.v_dangzhibu_layout:
                    Intent intent1 = new Intent(getActivity(), CommitteeActivity.class);
                    intent1.putExtra("key_type", "type_dangzhibu");
                    getActivity().startActivity(intent1);
                    break;
                case R.id.v_dangjiankaohe_layouts:
                    Intent intent2 = new Intent(getActivity(), PartyAssessmentActivity.class);
                    getActivity().startActivity(intent2);
                    break;
                case R.id.v_jishi_layout:
                    Intent intent3 = new Intent(getActivity(), PartyDocumentaryActivity.class);
                    getActivity().startActivity(intent3);
                    break;
                case R.id.v_wenjuandiaocha_layout:
                    Intent intent4 = new Intent(getActivity(), QuestionnaireListActivity.class);
                    getActivity().startActivity(intent4);
                    break;

                case R.id.v_zaixianxuexi_layout:
                    // These two screens supply their own launch helpers instead of an explicit
                    // Intent.
                    OnlineStudyActivity.launchActivity(getActivity());
                    break;
                case R.id.v_zaixiankaoshi_layout:
                    OnlineExamActivity.launchActivity(getActivity());
                    break;
                case R.id.v_dangxiaogongzuo_layout:

                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so that a login or user switch made on another screen is reflected
        // on return.
        checkPermission();

        // The badge request is skipped while no uid is stored.
        if (!TextUtils.isEmpty(UserManager.get().getUid())) {
            getNewMsgList();
        }
    }

    public void checkPermission() {
        // With no view there are no tiles to look up, so nothing is checked or recorded.
        if (getView() == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(UserManager.get().getToken())) {
                mCheckedUserId = null;
            } else {
                // permissions were already applied for this user
                if (!TextUtils.isEmpty(mCheckedUserId) && mCheckedUserId.equals(UserManager.get().getUid())) {
                    // Same user as last time: the tiles already reflect that user's permissions,
                    // so the lookups are skipped.
                    return;
                }

                // Each tile and its paired view follow the tile's permission (PermissionsUtils.showTile).
                PermissionsUtils.showTile("31034", getView().findViewById(R.id.v_dangwei_layout), getView().findViewById(R.id.v_shiwu_1_view));

                PermissionsUtils.showTile("31112", getView().findViewById(R.id.v_dangjiankaohe_layouts), getView().findViewById(R.id.v_shiwu_3_view));

                //党建工作--纪实
                PermissionsUtils.showTile("31111", getView().findViewById(R.id.v_jishi_layout), getView().findViewById(R.id.v_shiwu_4_view));

                //在线学习
                PermissionsUtils.showTile("10732", getView().findViewById(R.id.v_zaixianxuexi_layout), getView().findViewById(R.id.v_jiaoyu_1_view));

                //在线考试
                PermissionsUtils.showTile("10350", getView().findViewById(R.id.v_zaixiankaoshi_layout), getView().findViewById(R.id.v_jiaoyu_2_view));

                //问卷调查
                PermissionsUtils.showTile("30021", getView().findViewById(R.id.v_wenjuandiaocha_layout), getView().findViewById(R.id.v_jiaoyu_3_view));


                // Recorded only after every check completes; if one throws, the id stays unset and
                // the checks run again on the next resume.
                mCheckedUserId = UserManager.get().getUid();
            }
        } catch (Exception e) {
        }
    }

    private void getNewMsgList() {
        RequestParams params = new RequestParams();
        // Only the first message is requested, because the badge uses the response's count field
        // rather than the size of the list.
        params.put("limit", 1);
        params.put("start", 0);

        // The request is tagged with this fragment so OkGo can find or cancel it by that tag.
        OkGo.<NoticeMessageResponse>post(Urls.getNewMsgList())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<NoticeMessageResponse>(NoticeMessageResponse.class) {
                    @Override
                    public void onSuccess(Response<NoticeMessageResponse> response) {
                        // A null response or body leaves the badge unchanged.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        mTitleBar.setRightCount(response.body().getCount());
                    }

                    @Override
                    public void onError(@NonNull Error error) {

                    }
                });
    }
}
