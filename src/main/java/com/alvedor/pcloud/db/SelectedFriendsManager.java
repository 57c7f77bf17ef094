/*
 * Tracks the friends picked in a selection screen as a process-wide singleton holding three
 * index-aligned lists: the user beans, their names and their ids. addData and removeData keep the
 * three lists in step and then tell registered listeners that the count changed. postFinish tells
 * listeners and the EventBus that selection ended. The lists are created lazily on the first add,
 * so the getters return null before then, and clearData empties both the selection and the
 * listener list, so screens must register again afterwards.
 */
package com.alvedor.pcloud.db;

import cn.jpush.im.android.eventbus.EventBus;

import com.alvedor.pcloud.component.event.Event;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedFriendsManager {
    /**
     * Action string carried by the Event that postFinish posts on the EventBus.
     */
    public static final String SELECTED_FRIENDS_MANAGER_EVENT_ACTION_FINISH = "selected_friends_manager_event_action_finish";


    private static SelectedFriendsManager mInstance;

    /**
     * Index i in all three lists refers to the same selected user; removeData relies on this.
     */
    private List<UserInfoBean> selectedUsers;
    private List<String> selectedUsersNames;
    private List<String> selectedUsersIds;

    private List<SelectedFriendsListener> listeners;

    private SelectedFriendsManager() {
    }

    public static SelectedFriendsManager getInstance() {
        if (mInstance == null) {
            synchronized (SelectedFriendsManager.class) {
                if (mInstance == null) {
                    mInstance = new SelectedFriendsManager();
                }
            }
        }
        return mInstance;
    }

    public void addData(UserInfoBean friendsListBean) {
        if (friendsListBean == null) return;
        if (selectedUsers == null) {
            selectedUsers = new ArrayList<>();
        }
        if (selectedUsersNames == null) {
            selectedUsersNames = new ArrayList<>();
        }
        if (selectedUsersIds == null) {
            selectedUsersIds = new ArrayList<>();
        }

        // Duplicates are detected by id, so adding the same user again neither grows the lists nor
        // notifies listeners.
        if(selectedUsersIds.contains(friendsListBean.getId())) return;

        selectedUsers.add(friendsListBean);
        selectedUsersNames.add(friendsListBean.getName());
        selectedUsersIds.add(friendsListBean.getId());

        postUpdate();
    }

    public void removeData(UserInfoBean friendsListBean) {
        if(friendsListBean == null) return;
        try{
            // The position is found by id in selectedUsers and then removed at that same index
            // from all three lists.
            int removeIndex = -1;
            int listSize = selectedUsers.size();
            for(int i=0;i<listSize;i++){
                if( selectedUsers.get(i).getId().equals(friendsListBean.getId())){
                    removeIndex = i;
                    break;
                }
            }
            // Listeners are notified only when something was removed; before any add the lists are
            // null, and the resulting exception is caught and printed.
            if(removeIndex != -1){
                selectedUsers.remove(removeIndex);
                selectedUsersNames.remove(removeIndex);
                selectedUsersIds.remove(removeIndex);
                postUpdate();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void clearData() {
        if (selectedUsers != null){
            selectedUsers.clear();
        }
        if (selectedUsersNames != null){
            selectedUsersNames.clear();
        }
        if (selectedUsersIds != null){
            selectedUsersIds.clear();
        }
        // Registered listeners are dropped together with the data.
        if(listeners != null){
            listeners.clear();
        }
    }

    public List<UserInfoBean> getSelectedUsers() {
        return selectedUsers;
    }

    public List<String> getSelectedNames() {

        return selectedUsersNames;
    }

    public String getSelectedNameString() {
        // Joins the names with commas and cuts the final comma: ["Ann","Bo"] builds "Ann,Bo," and
        // returns "Ann,Bo".
        if(selectedUsersNames == null || selectedUsersNames.size() == 0) return null;
        StringBuffer   buffer = new StringBuffer();
        for(String s :selectedUsersNames){
            buffer.append(s);
            buffer.append(",");
        }
        if(buffer.length()>1){
            return buffer.substring(0,buffer.length()-1);
        }else{
            return buffer.toString();
        }

    }

    public String getSelectedId() {
        if (selectedUsersIds == null || selectedUsersIds.size() == 0) return null;
        // Returns the earliest-added id that is still selected.
        return selectedUsersIds.get(0);
    }

    public String getSelectedIds(){
        if (selectedUsersIds == null || selectedUsersIds.size() == 0) return null;
        StringBuffer buffer = new StringBuffer();
        if(selectedUsersIds != null && selectedUsersIds.size()>0 ){
            for(String s : selectedUsersIds){
                buffer.append(s);
                buffer.append(",");
            }
        }
        // Same joining as getSelectedNameString, except that a joined text of one character or
        // less gives null.
        if(buffer.length()>1){
            return buffer.substring(0,buffer.length()-1);
        }else{
            return  null;
        }
    }

    /**
     * Builds a new list from each selected user's username field, separate from the stored name
     * list; gives null when nothing is selected.
     */
    public List<String> getSelectedUsernames(){
        if (selectedUsers == null || selectedUsers.size() == 0) return null;
        List<String> selectedUsernames = new ArrayList<>();
        for(UserInfoBean friendsListBean:selectedUsers){
            selectedUsernames.add(friendsListBean.getUsername());
        }
        return selectedUsernames;
    }

    public void addSelectedFriendsListener(SelectedFriendsListener listener) {
        if (listeners == null){
            listeners = new ArrayList<>();
        }
        // Null listeners and listeners already registered are ignored.
        if (listener != null && !listeners.contains(listener))listeners.add(listener);
    }

    public void removeSelectedFriendsListener(SelectedFriendsListener listener){
        try{
            listeners.remove(listener);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    public void postFinish(){
        try{
            // The EventBus post runs only after every listener's onFinish returns without
            // throwing; any exception, including one from a null listener list, skips the post and
            // is printed.
            for(SelectedFriendsListener listener: listeners){
                listener.onFinish();
            }
            EventBus.getDefault().post(new Event(SELECTED_FRIENDS_MANAGER_EVENT_ACTION_FINISH));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void postUpdate() {
        try{
            // With no listener ever registered the list is null; the exception is caught, so the
            // add or remove still takes effect without notifying anyone.
            for(SelectedFriendsListener listener: listeners){
                listener.onUpdateSelectedNum();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * onUpdateSelectedNum fires after each add or remove that changes the selection; onFinish
     * fires from postFinish.
     */
    public interface SelectedFriendsListener{
        void onUpdateSelectedNum();
        void onFinish();
    }
}
