/*
 * Lists the current user's chat groups from the JMessage IM client and lets the user start a new
 * group chat. initData fetches the group id list, then each group's info, and hands the shared
 * infoList to a GroupListAdapter once every lookup has replied. searchBy filters that same list in
 * place, rebuilding it from the untouched copy infoListSearch. The title bar's right button opens
 * SelectFriendsActivity. On an OK result, createGroupChat reads the picks from the
 * SelectedFriendsManager singleton, creates the group and adds the members, and createGroup then
 * opens ChatActivity for the new group and closes this screen.
 */
package com.alvedor.pcloud.ui.chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.StringCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsActivity;
import com.alvedor.pcloud.ui.chat.adapter.GroupListAdapter;
import com.alvedor.pcloud.ui.chat.entity.Event;
import com.alvedor.pcloud.ui.chat.entity.EventType;
import com.alvedor.pcloud.ui.chat.utils.HandleResponseCode;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.SearchBar;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class MyGroupChatsActivity extends BaseChatActivity {

    /**
     * Request code for SelectFriendsActivity; onActivityResult only acts on results that carry
     * this code.
     */
    public static final int REQUEST_CREATE_GROUP_CHAT_SELECT = 1010;

    private Context mContext;
    private ListView mGroupList;
    private GroupListAdapter mGroupListAdapter;
    //是否是从转发消息界面跳转过来的
    private boolean isFromForward = false;
    // 是否是从个人名片跳转过来的
    private boolean isBusinessCard = false;
    private String mUserName;
    private String mAppKey;
    private String mAvatarPath;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.search_bar)
    SearchBar searchBar;
    /**
     * Users parsed from the server reply on createGroupChat's id-based path; the list is cleared
     * on each reply and then read by createGroupChatWithUserBean.
     */
    private List<UserInfoBean> mUserList;

    /**
     * Dereferences mTitleBar and searchBar, so both must already be bound when onCreate calls
     * this.
     */
    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                // The multi-select extra allows several friends to be picked; the picks are later
                // read from SelectedFriendsManager, not from the result intent.
                Intent intent = new Intent(MyGroupChatsActivity.this, SelectFriendsActivity.class);
                intent.putExtra("SelectFriendsActivityIsMutileSelect", true);
                startActivityForResult(intent, REQUEST_CREATE_GROUP_CHAT_SELECT);
            }
        });

        searchBar.setOnTextChangeListener(new SearchBar.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // Every text change re-filters the list.
                searchBy(text);
            }
        });
    }

    /**
     * infoList is the list handed to the adapter and is edited in place by searchBy;
     * infoListSearch keeps every loaded group so any filter can be rebuilt from it.
     */
    List<GroupInfo> infoList = new ArrayList<>();
    List<GroupInfo> infoListSearch = new ArrayList<>();
    /**
     * Nothing happens until at least one group has loaded and setAdapter has created the adapter.
     */
    private void searchBy(String text){
        if (infoListSearch.size() == 0 || mGroupListAdapter == null)
            return;
        // An empty query restores the full list from infoListSearch.
        if (TextUtils.isEmpty(text)){
            infoList.clear();
            infoList.addAll(infoListSearch);
            mGroupListAdapter.notifyDataSetChanged();
            return;
        }
        infoList.clear();
        // Matching is a case-sensitive substring test on the group name, so "Team" matches "Team
        // A" but not "team a"; a group with a null name never matches a non-empty query.
        for (GroupInfo info : infoListSearch){
            if (info.getGroupName() != null && info.getGroupName().contains(text)){
                infoList.add(info);
            }
        }
        // The adapter holds infoList itself, so a notify is enough to show the filtered rows.
        mGroupListAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        mContext = this;
        mGroupList = (ListView) findViewById(R.id.group_list);
        // These three extras are passed unchanged to GroupListAdapter in setAdapter.
        mUserName = getIntent().getStringExtra("userName");
        mAppKey = getIntent().getStringExtra("appKey");
        mAvatarPath = getIntent().getStringExtra("avatar");

        // Runs after mGroupList is assigned, since setAdapter attaches the adapter to it.
        initData();
    }

    private void initData() {
        // The progress started here is stopped on an empty list, on an error code, or in
        // setAdapter after the last group reply.
        ProgressTools.startProgress(this);
        JMessageClient.getGroupIDList(new GetGroupIDListCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, List<Long> list) {
                if (responseCode == 0) {
                    // 剩余待获取信息的群组数，全部返回后再设置适配器
                    final int[] count = {list.size()};
                    // count is a one-element array so the anonymous callbacks below can change a
                    // counter captured from this scope.
                    if (list.size() > 0){
                        for (Long groupId : list) {
                            JMessageClient.getGroupInfo(groupId, new GetGroupInfoCallback() {
                                @Override
                                public void gotResult(int responseCode, String responseMessage, GroupInfo info) {
                                    // The count drops on every reply, so a failed lookup is
                                    // skipped and the adapter is still set.
                                    count[0]--;
                                    if (responseCode == 0){
                                        infoList.add(info);
                                        infoListSearch.add(info);
                                    }
                                    // With three group ids, the adapter is set once, after the
                                    // third reply; the list it receives is the same
                                    // infoList that searchBy later edits.
                                    if (count[0] == 0)
                                        setAdapter(infoList);
                                }
                            });
                        }
                    }else {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(MyGroupChatsActivity.this, "您还没有群组");
                    }
                } else {
                    ProgressTools.stopProgress();
                    // A non-zero code is handed to HandleResponseCode with mContext.
                    HandleResponseCode.onHandle(mContext, responseCode, false);
                }
            }
        });
    }

    /**
     * Stops the progress started in initData and builds the adapter over the shared list. A flag
     * value of exactly 1 sets isFromForward and exactly 2 sets isBusinessCard; any other value,
     * including combined flag bits, leaves both false.
     */
    @SuppressLint("WrongConstant")
    public void setAdapter(List<GroupInfo> infoList) {
        ProgressTools.stopProgress();
        if (getIntent().getFlags() == 1) {
            isFromForward = true;
        }
        if (getIntent().getFlags() == 2) {
            isBusinessCard = true;
        }
        mGroupListAdapter = new GroupListAdapter(mContext, infoList, isFromForward, mWidth, isBusinessCard, mUserName, mAppKey,mAvatarPath);
        mGroupList.setAdapter(mGroupListAdapter);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_my_group_chats;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result for REQUEST_CREATE_GROUP_CHAT_SELECT starts group creation. Exceptions
        // thrown directly by createGroupChat are printed and swallowed, but this does not cover
        // its asynchronous callbacks.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CREATE_GROUP_CHAT_SELECT) {
            try {
                createGroupChat();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes one of two paths based on the first selected username. If it is empty, the users are
     * looked up on the server by their ids and creation continues in createGroupChatWithUserBean;
     * otherwise the usernames go straight to JMessage. A null or empty selection only shows a
     * toast.
     */
    void createGroupChat() {
        SelectedFriendsManager selectedFriendsManager = SelectedFriendsManager.getInstance();
        List<String> selectedUser = selectedFriendsManager.getSelectedUsernames();

        if (selectedUser == null || selectedUser.size() == 0) {
            ToastUtil.shortToast(mContext, "没有选择任何成员！");
            return;
        }
        if (TextUtils.isEmpty(selectedUser.get(0))) {
            // 传个String 类型的userids
            ProgressTools.startProgress(this);
            String ids = SelectedFriendsManager.getInstance().getSelectedIds();

            RequestParams params = new RequestParams();
            params.put("userids", ids);
            // Each value of the reply's JSON object is re-serialised and parsed by Gson into one
            // UserInfoBean, so {"a":{...},"b":{...}} yields two beans.
            OkGo.<String>post(Urls.getUserMuliteInfoUrl()).tag(this).params(params.getParams()).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (mUserList == null)
                        mUserList = new ArrayList<>();
                    mUserList.clear();
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response.body());
                        Iterator<String> iterator = jsonObject.keys();

                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            Object data = jsonObject.get(key);

                            UserInfoBean userInfoBean = new Gson().fromJson(data.toString(), UserInfoBean.class);
                            mUserList.add(userInfoBean);
                        }
                    } catch (Exception e) {
                        ProgressTools.stopProgress();
                        e.printStackTrace();
                    }

                    // With no users parsed, the progress is stopped and nothing else happens.
                    if (mUserList.size() == 0) {
                        ProgressTools.stopProgress();
                    } else {
                        createGroupChatWithUserBean();
                    }
                }
            });

            // Returns here, so the code below runs only on the username path.
            return;
        }
        ProgressTools.startProgress(this);

        // The group name joins the first three names with commas, e.g. "Ann,Bo,Cy". With only two
        // users the third get throws, the exception is caught, and the name stays "Ann,Bo,".
        StringBuffer nickName = new StringBuffer();
        List<UserInfoBean> userInfoBeans = SelectedFriendsManager.getInstance().getSelectedUsers();
        try {
            nickName.append(userInfoBeans.get(0).getName() + ",");
            nickName.append(userInfoBeans.get(1).getName() + ",");
            nickName.append(userInfoBeans.get(2).getName());

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Drops the current user's own username, so the creator is not passed to
            // addGroupMembers.
            selectedUser.remove(UserManager.get().getUser().username);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JMessageClient.createGroup(nickName.toString(), "", new CreateGroupCallback() {
            @Override
            public void gotResult(final int status, String desc, final long groupID) {
                if (0 == status) {
                    // If nothing is left after the current user is removed, the progress stops and
                    // no chat opens.
                    if (selectedUser.size() > 0) {
                        JMessageClient.addGroupMembers(groupID, selectedUser, new BasicCallback() {
                            @Override
                            public void gotResult(int status, String desc) {

                                ProgressTools.stopProgress();
                                if (0 == status) {
                                    // The count adds one for the current user removed from
                                    // selectedUser, so two friends give 3.
                                    createGroup(groupID, selectedUser.size() + 1);
                                } else if (status == 810007) {
                                    ToastUtil.shortToast(mContext, "不能添加自己");
                                } else {
                                    ToastUtil.shortToast(mContext, "添加失败");
                                }
                            }
                        });
                    } else {
                        ProgressTools.stopProgress();
                    }
                } else {
                    ProgressTools.stopProgress();
                    // When creation fails, the SDK's desc is shown as the toast text.
                    ToastUtil.shortToast(mContext, desc);
                }
            }
        });
    }


    /**
     * Follows the same flow as createGroupChat's username path, but takes usernames from
     * mUserList. Beans with a null username are skipped as members, yet the group name still uses
     * the first three beans, so such a user can still appear in the name.
     */
    private void createGroupChatWithUserBean() {
        final List<String> selectedUser = new ArrayList<>();
        StringBuffer nickName = new StringBuffer();
        List<UserInfoBean> userInfoBeans = mUserList;
        for (UserInfoBean userInfo : userInfoBeans) {
            if (userInfo.getUsername() != null) {
                selectedUser.add(userInfo.getUsername());
            }
        }

        try {
            nickName.append(userInfoBeans.get(0).getName() + ",");
            nickName.append(userInfoBeans.get(1).getName() + ",");
            nickName.append(userInfoBeans.get(2).getName());

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            selectedUser.remove(UserManager.get().getUser().username);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JMessageClient.createGroup(nickName.toString(), "", new CreateGroupCallback() {
            @Override
            public void gotResult(final int status, String desc, final long groupID) {
                if (0 == status) {
                    if (selectedUser.size() > 0) {
                        JMessageClient.addGroupMembers(groupID, selectedUser, new BasicCallback() {
                            @Override
                            public void gotResult(int status, String desc) {

                                ProgressTools.stopProgress();
                                if (0 == status) {
                                    createGroup(groupID, selectedUser.size() + 1);
                                } else if (status == 810007) {
                                    ToastUtil.shortToast(mContext, "不能添加自己");
                                } else {
                                    ToastUtil.shortToast(mContext, "添加失败");
                                }
                            }
                        });
                    } else {
                        ProgressTools.stopProgress();
                    }
                } else {
                    ProgressTools.stopProgress();
                    ToastUtil.shortToast(mContext, desc);
                }
            }
        });
    }

    /**
     * Reuses the existing group conversation or creates one, posting a createConversation event on
     * the JMessage EventBus only when it is new. Then opens ChatActivity with the title, member
     * count and group id, and finishes this activity.
     */
    private void createGroup(long groupID, int memberCount) {
        Conversation conv = JMessageClient.getGroupConversation(groupID);
        if (conv == null) {
            conv = Conversation.createGroupConversation(groupID);
            EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation).setConversation(conv).build());
        }
        Intent intent = new Intent();
        intent.putExtra("fromGroup", true);
        intent.putExtra("conv_title", conv.getTitle());
        intent.putExtra("membersCount", memberCount);
        intent.putExtra("groupId", groupID);
        intent.setClass(MyGroupChatsActivity.this, ChatActivity.class);
        mContext.startActivity(intent);
        finish();
    }
}
