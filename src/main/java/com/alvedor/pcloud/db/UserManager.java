/*
 * Holds the current user and their permission detail in static fields backed by PersistenceUtils,
 * loading them in init or lazily on first get. Every change is written to both memory and storage.
 * Login state is derived from the stored session token. updateUserInfo refreshes the user's detail
 * from the server and merges it into the stored user, while checkPermission reports whether a
 * permission id appears in the two-level permission tree.
 */
package com.alvedor.pcloud.db;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.User;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.ui.login.mode.PermissionDetail;
import com.alvedor.pcloud.ui.login.mode.PermissionItem;
import com.alvedor.pcloud.ui.login.mode.PermissionItemChilds;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class UserManager {


    private static UserManager mInstance;

    /**
     * These fields are static, so the cached values are shared regardless of the instance; the
     * singleton itself carries no other state.
     */
    private static User mUser; //用户信息
    private static PermissionDetail mPermissionDetail; //模块权限+用户权限

    public static UserManager get() {
        if (mInstance == null) {
            synchronized (UserManager.class) {
                if (mInstance == null) {
                    mInstance = new UserManager();
                }
            }
        }
        return mInstance;
    }


    /**
     * 更新用户的详细资料
     */
    public static void updateUserInfo(Context context){

        final UserManager lUserManager = UserManager.get();

        // get never returns null here, so only the login check can stop the request.
        if (lUserManager == null || !lUserManager.isLogin()) return;

        RequestParams params = new RequestParams();
        final String uid = lUserManager.getUid();
        // The uid is captured now so the response can later be matched to the same account.
        params.put("userid",uid);

        PostRequest request = OkGo.<UserInfoBean>post(Urls.getUserInfoUrl()).tag(context)
                .params(params.getParams());

        request.execute(new JsonCallback<UserInfoBean>(UserInfoBean.class) {
            @Override
            public void onSuccess(Response<UserInfoBean> response) {
                try{
                    UserInfoBean userInfoBean = response.body();

                    // Drops the response if the user logged out or switched accounts while the
                    // request was in flight, so another account's detail is never saved.
                    if (!lUserManager.isLogin() || !TextUtils.equals(uid, lUserManager.getUid())) return;
                    User oldUser = lUserManager.getUser();
                    // Only userDetail is replaced; the session and the other fields of the stored
                    // user stay as they were.
                    oldUser.userDetail = userInfoBean;

                    UserManager.get().saveUser(oldUser);

                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                // Only hides the progress indicator and leaves the stored user unchanged.
                ProgressTools.stopProgress();
            }

        });

    }

    /**
     * Call init before reading login state, because isLogin and the getters built on it read mUser
     * directly, without the lazy load in getUser.
     */
    public void init() {
        mUser = PersistenceUtils.getUser();
        mPermissionDetail = PersistenceUtils.getPermission();
    }

    @Nullable
    public String getUsername() {
        // Returns null when not logged in, even if a cleared user object is held.
        return  isLogin()?mUser.name:null;
    }

    @Nullable
    public String getUid() {
        return  isLogin()?mUser.user_id:null;
    }

    @Nullable
    public String getToken() {
        return isLogin()?mUser.usersession:null;
    }

    @Nullable
    public User getCurrentUser() {
        return mUser;
    }

    public boolean isLogin() {
        // A user parsed from the stored "{}" has no session, so it counts as logged out.
        return mUser != null && !TextUtils.isEmpty(mUser.usersession);
    }

    public User getUser() {
        if (mUser == null) {
            mUser = PersistenceUtils.getUser();
        }
        return mUser;
    }

    public void saveUser(@NonNull User user) {
        mUser = user;
        PersistenceUtils.setUser(user);
    }

    public void clearUser() {
        mUser = null;
        PersistenceUtils.setUser(null);
    }

    public void clearPermission(){
        // Memory becomes null while storage holds "{}", so the next getPermissionDetail reloads an
        // empty detail.
        mPermissionDetail = null; PersistenceUtils.savePermission(null);
    }

    public void savePermission(PermissionDetail detail){
        mPermissionDetail = detail; PersistenceUtils.savePermission(detail);
    }

    public PermissionDetail getPermissionDetail() {
        if (mPermissionDetail == null) {
            mPermissionDetail = PersistenceUtils.getPermission();
        }
        return mPermissionDetail;
    }

    /**
     * 校验权限
     * @return -1,异常
     */
    public int  checkPermission(String permission){
        // Returns -1 for an empty id, 1 when there is no permission list, 2 when the id matches,
        // and 3 when the list exists but does not contain the id.
        if(TextUtils.isEmpty(permission)) return  -1;
        int state = 3;
        PermissionDetail detail = getPermissionDetail();
        if(null== detail||detail.getList()==null||detail.getList().size()==0) return 1;

        boolean hasFind = false;
        for(PermissionItem item:detail.getList()){

            // The inner break leaves only the child loop, so this flag ends the outer loop on its
            // next pass: a match among the second item's children sets state 2 and stops the scan
            // before the third item.
            if(hasFind) break;

            if(permission.equals(item.getId()) ){
                hasFind = true;
                state = 2;
                break;
            }
            if(item.getChildren() !=null&&item.getChildren().size()>0){

                // 查找对应的
                for(PermissionItemChilds items:item.getChildren()){
                    if(permission.equals( items.getId())){
                        hasFind = true;
                        state = 2;
                        break;
                    }
                }

            }

        }
        return state;
    }

}
