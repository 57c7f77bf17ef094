/*
 * Joins a live broadcast room as a viewer, using room details passed in the launching Intent, and
 * reports the player's events as short toasts. onCreate reads the extras and builds an InitParam
 * from the domain, room number, the current user's name and the KEY_KOULING value as join
 * password. It attaches the bound video view to a new Player and calls join with this activity as
 * the OnPlayListener. The Player then reports back through the listener methods below, which turn
 * integer codes into messages and send them through toastMsg. onDestroy leaves the room, and the
 * inner pager adapter hands the same Player to each tab fragment.
 */
package com.alvedor.pcloud.ui.work.videomeeting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.gensee.common.ServiceType;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.view.GSVideoView;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.work.videomeeting.fragment.ChatFragment;
import com.alvedor.pcloud.ui.work.videomeeting.fragment.DocFragment;
import com.alvedor.pcloud.ui.work.videomeeting.fragment.QaFragment;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

import java.util.List;

public class PlayActivity extends BaseActivity implements OnPlayListener {

    /**
     * Intent extra keys read in onCreate. A missing extra comes back as null, and that null is
     * passed into InitParam unchanged.
     */
    public static final String KEY_KOULING = "key_kouling";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_ROOM_NUM = "key_room_num";
    public static final String KEY_DOMAIN = "key_domain";
    public static final String TYPE_JIABING = "type_jiabing";
    public static final String TYPE_PUTONG = "type_putong";
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private String mKouLing;
    private String mType, mRoomNum, mDomain;
    /**
     * Created in onCreate and shared with every fragment built by ViewPagerAdapter. onDestroy
     * calls leave on it, which ends the session opened by join.
     */
    private Player mPlayer;
    /**
     * onCreate hands this view to the player right after super.onCreate, so it relies on the
     * binding having been done by then.
     */
    @BindView(R.id.imvideoview)
    GSVideoView mGSViedoView;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_player;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras are read without defaults, so the caller must supply all of them.
        mKouLing = getIntent().getStringExtra(KEY_KOULING);
        mType = getIntent().getStringExtra(KEY_TYPE);
        mRoomNum = getIntent().getStringExtra(KEY_ROOM_NUM);
        mDomain = getIntent().getStringExtra(KEY_DOMAIN);
        // The video view is attached before join is called.
        mPlayer = new Player();

        mPlayer.setGSVideoView(mGSViedoView);
        InitParam initParam = new InitParam();
        initParam.setDomain(mDomain);
        initParam.setNumber(mRoomNum);

        // The nickname shown in the room is the username held by UserManager.
        String nickName = UserManager.get().getUsername();
        initParam.setNickName(nickName);
        initParam.setJoinPwd(mKouLing);
        initParam.setServiceType(ServiceType.ST_CASTLINE);

        // The result of joining is reported back through onJoin or onErr on this listener.
        mPlayer.join(this.getApplicationContext(), initParam, this);

        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void onDestroy() {
        // The view reference is dropped before leave is called on the player.
        super.onDestroy();
        mGSViedoView = null;
        mPlayer.leave();
    }

    @Override
    public void onAudioLevel(int level) {

    }

    @Override
    public void onCameraNotify(int flagCode) {

    }

    /**
     * Maps the join status code to a message. Listed codes get fixed text, and any other code
     * falls to the default. For example, 9 yields the generic prefix followed by "9".
     */
    @Override
    public void onJoin(int error) {
        String msg = null;
        switch (error) {
            case 6:
                msg = "加入成功";
                break;
            case 7:
                msg = "正在加入";
                break;
            case 8:
                msg = "连接失败";
                break;
            case 10:
                msg = "连接服务器失败";
                break;
            case 11:
                msg = "直播还未开始";
                break;
            case 12:
                msg = "人数已满";
                break;
            default:
                msg = "加入返回错误" + error;
                break;
        }
        // msg is never null here, because every branch of the switch assigns a string.
        toastMsg(msg);
    }

    /**
     * Posts the toast with runOnUiThread so it can be called from any thread. A null message is
     * ignored.
     */
    private void toastMsg(String msg) {
        if (msg != null) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), msg,
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onDocSwitch(int docType, String serial) {

    }

    @Override
    public void onMicNotify(int flagCode) {

    }

    @Override
    public void onReconnecting() {
        toastMsg("断线重连中。。");
    }

    /**
     * Unlisted reason codes set msg to null, so nothing is shown. For example, reason 6 produces
     * no toast.
     */
    @Override
    public void onLeave(int reason) {
        String msg = null;
        switch (reason) {
            case 1:
                msg = "您已经退出直播间";
                break;
            case 2:
                msg = "您已被踢出直播间";
                break;
            case 3:
                msg = "连接超时，您已经退出直播间";
                break;
            case 4:
                msg = "直播已经停止";
                break;
            case 5:
                msg = "您已退出直播间，请检查网络、直播间等状态";
                break;
            case 14:
                msg = "被踢出直播间（相同用户在其他设备上加入）";
                break;
            default:
                msg = null;
                break;
        }
        if (msg != null) {
            toastMsg(msg);
        }
    }

    /**
     * Unlike onLeave, every code produces a message: an unknown code such as -102 becomes the
     * errCode text ending in -102. The null check below therefore never skips.
     */
    @Override
    public void onErr(int error) {
        String errMsg = null;
        switch (error) {
            case 0:
                errMsg = "编号不存在";
                break;
            case 4:
                errMsg = "口令错误";
                break;
            case 5:
                errMsg = "站点登录帐号或登录密码错误";
                break;
            case -100:
                errMsg = "域名domain不正确";
                break;
            case -101:
                errMsg = "请求超时，稍后重试";
                break;
            case -103:
                errMsg = "站点不可用，请联系客服或相关人员";
                break;
            case -104:
                errMsg = "网络不可用，请检查网络连接正常后再试";
                break;
            case -106:
                errMsg = "service  错误，请确认是webcast还是training";
                break;
            case -107:
                errMsg = "initparam参数不全";
                break;
            case -108:
                errMsg = "第三方认证失败";
                break;
            default:
                errMsg = "错误：errCode = " + error;
                break;
        }
        if (errMsg != null) {
            toastMsg(errMsg);
        }

    }

    @Override
    public void onPublish(boolean flag) {
        // The flag selects one of two fixed texts.
        toastMsg(flag ? "直播中" : "直播暂停");
    }

    @Override
    public void onScreenStatus(boolean flag) {

    }

    @Override
    public void onRollcall(int rollcallTimes) {

    }

    @Override
    public void onRosterTotal(int total) {

    }

    @Override
    public void onLottery(int type, String nickName) {

    }

    @Override
    public void onInvite(int type, boolean bUp) {

    }

    @Override
    public void onVideoSize(int width, int height, boolean isLandscape) {

    }

    @Override
    public void onVideoBegin() {
        toastMsg("视频开始");
    }

    @Override
    public void onVideoEnd() {
        toastMsg("视频已停止");
    }

    @Override
    public void onVideoDataNotify() {

    }

    @Override
    public void onPublicMsg(BroadCastMsg broadCastMsg) {
        // The message object is concatenated directly, so the text shown is whatever its toString
        // returns.
        toastMsg("广播消息：" + broadCastMsg);
    }

    @Override
    public void onCaching(boolean begin) {
        // begin true marks the start of buffering, and false marks its end.
        toastMsg(begin ? "正在缓冲" : "缓冲完成");
    }

    @Override
    public void onRedBagTip(RewardResult reward) {
    }

    @Override
    public void onUserJoin(UserInfo userInfo) {

    }

    @Override
    public void onUserLeave(UserInfo userInfo) {

    }

    @Override
    public void onUserUpdate(UserInfo userInfo) {

    }

    @Override
    public void onGetUserInfo(UserInfo[] userInfos) {

    }

    @Override
    public void onIdcList(List<PingEntity> list) {

    }

    @Override
    public void onLiveInfo(LiveInfo liveInfo) {

    }

    @Override
    public void onFileShare(int status, String fileId, String fileName) {

    }

    @Override
    public void onFileShareDl(int progress, String fileId, String downloadFileName) {

    }

    @Override
    public void onPageSize(int selectSize, int pageCount, int currentPage) {

    }

    @Override
    public void onGotoPay(PayInfo payInfo){

    }

    @Override
    public void onLiveText(String language, String liveText) {
        // The language and the content are placed on separate lines of one toast.
        toastMsg("文字直播\n语言：" + language + "\n内容：" + liveText);
    }

    @Override
    public void onThirdVote(String voteInfo) {

    }

    @Override
    public void onModuleFocus(int docs) {

    }

    @Override
    public void onSubject(String subject) {

    }

    @Override
    public void onRewordEnable(boolean enable, boolean multi) {

    }

    /**
     * Supplies the tab pages: both getCount and getPageTitle come from titles, so the array sets
     * the number of pages. FragmentStatePagerAdapter may destroy and recreate pages, so getItem
     * can run more than once for the same position.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private String[] titles = {"聊天", "文档", "问答"};

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // Each call builds a fresh fragment around the shared mPlayer. The branch taken
            // depends only on pos.
            if (pos == 0) {
                return new ChatFragment(mPlayer);
            } else if (pos == 1) {
                return new DocFragment(mPlayer);
            } else if (pos == 2) {
                return new QaFragment(mPlayer);
            } else {
                return new ChatFragment(mPlayer);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly; a position of 3 or more would throw
            // ArrayIndexOutOfBoundsException. The pager only asks for positions below getCount.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

}
