/* Stand-in for Gensee's OnPlayListener: the player's events, exactly those PlayActivity implements, written for this project. */
package com.gensee.player;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;

import java.util.List;

public interface OnPlayListener {
    /** 6 joined, 7 joining, 8 connect failed, 10 server failed, 11 not started, 12 room full. */
    void onJoin(int result);
    /** 1 left, 2 kicked, 3 timeout, 4 live stopped, 5 left (check network), 14 joined elsewhere. */
    void onLeave(int reason);
    /** 0 no such number, 4 wrong password, -107 InitParam incomplete, ... */
    void onErr(int errCode);
    void onReconnecting();
    void onPublish(boolean isPlaying);
    void onVideoBegin();
    void onVideoEnd();
    void onCaching(boolean isCaching);
    void onPublicMsg(BroadCastMsg msg);
    void onLiveText(String language, String text);
    void onAudioLevel(int level);
    void onCameraNotify(int flag);
    void onMicNotify(int flag);
    void onDocSwitch(int docType, String docName);
    void onScreenStatus(boolean isAs);
    void onRollcall(int timeout);
    void onRosterTotal(int total);
    void onLottery(int cmd, String info);
    void onInvite(int type, boolean isOpen);
    void onVideoSize(int width, int height, boolean isAs);
    void onVideoDataNotify();
    void onRedBagTip(RewardResult result);
    void onUserJoin(UserInfo user);
    void onUserLeave(UserInfo user);
    void onUserUpdate(UserInfo user);
    void onGetUserInfo(UserInfo[] users);
    void onIdcList(List<PingEntity> list);
    void onLiveInfo(LiveInfo info);
    void onFileShare(int cmd, String fileName, String fileUrl);
    void onFileShareDl(int ret, String fileUrl, String fileSavePath);
    void onPageSize(int pos, int width, int height);
    void onGotoPay(PayInfo info);
    void onThirdVote(String url);
    void onModuleFocus(int type);
    void onSubject(String subject);
    void onRewordEnable(boolean enable, boolean multi);
}
