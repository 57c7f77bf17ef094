/* Stand-in for JMessage's Message: one chat message of the in-memory stand-in, written for this project. */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final long id = ImStore.nextMessageId();
    private final UserInfo from;
    private final ConversationType targetType;
    private final String targetId;
    private final MessageContent content;
    private final long createTime = System.currentTimeMillis();
    boolean sent;
    BasicCallback onSendComplete;

    Message(UserInfo from, ConversationType targetType, String targetId, MessageContent content) {
        this.from = from;
        this.targetType = targetType;
        this.targetId = targetId;
        this.content = content;
    }

    public long getId() { return id; }

    public UserInfo getFromUser() { return from; }

    public ConversationType getTargetType() { return targetType; }

    /** The peer's user name, or the group id as a string. */
    public String getTargetId() { return targetId; }

    /** A UserInfo for a single chat, a GroupInfo for a group chat. */
    public Object getTargetInfo() {
        return targetType == ConversationType.single ? ImStore.user(targetId) : ImStore.group(Long.parseLong(targetId));
    }

    public MessageContent getContent() { return content; }

    public ContentType getContentType() { return content.getContentType(); }

    public long getCreateTime() { return createTime; }

    public MessageDirect getDirect() {
        return from.getUserName().equals(ImStore.currentUser()) ? MessageDirect.send : MessageDirect.receive;
    }

    public boolean isSent() { return sent; }

    public void setOnSendCompleteCallback(BasicCallback callback) { onSendComplete = callback; }
}
