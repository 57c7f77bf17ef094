/* Stand-in for Gensee's Player: joins a room without any media, reports through OnPlayListener and echoes chat and questions back to their listeners, all on the main thread; written for this project from the app's calls. */
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QaMsg;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;

public class Player {
    private final Handler main = new Handler(Looper.getMainLooper());
    private GSVideoView videoView;
    private GSDocViewGx docView;
    private OnPlayListener listener;
    private OnChatListener chatListener;
    private OnQaListener qaListener;
    private String nickName;
    private boolean joined;

    public void setGSVideoView(GSVideoView view) { videoView = view; }

    public void setGSDocViewGx(GSDocViewGx view) { docView = view; }

    public void setOnChatListener(OnChatListener l) { chatListener = l; }

    public void setOnQaListener(OnQaListener l) { qaListener = l; }

    public boolean isJoined() { return joined; }

    /** Reports onJoin(7), then onErr(-107) when the domain or number is missing, else onJoin(6). */
    public void join(Context context, final InitParam param, final OnPlayListener l) {
        listener = l;
        main.post(() -> {
            l.onJoin(7);
            if (param == null || isEmpty(param.getDomain()) || isEmpty(param.getNumber())) {
                l.onErr(-107);
                return;
            }
            nickName = isEmpty(param.getNickName()) ? "guest" : param.getNickName();
            joined = true;
            if (videoView != null) videoView.setLabel("Room " + param.getNumber());
            if (docView != null) docView.setLabel("Documents of room " + param.getNumber());
            l.onJoin(6);
        });
    }

    /** Leaves the room; a joined player reports onLeave(1). */
    public void leave() {
        final OnPlayListener l = listener;
        final boolean was = joined;
        joined = false;
        videoView = null;
        docView = null;
        if (was && l != null) main.post(() -> l.onLeave(1));
    }

    /** Sends a public chat message; it comes back to the chat listener. False when not joined or empty. */
    public boolean chatWithPublic(String text) {
        if (!joined || isEmpty(text)) return false;
        final ChatMsg msg = new ChatMsg(nickName, text);
        final OnChatListener l = chatListener;
        if (l != null) main.post(() -> l.onChatMessage(msg));
        return true;
    }

    /** Asks a question; it comes back to the Q&A listener. False when not joined or empty. */
    public boolean question(String text) {
        if (!joined || isEmpty(text)) return false;
        final QaMsg msg = new QaMsg(nickName, text);
        final OnQaListener l = qaListener;
        if (l != null) main.post(() -> l.onQuestion(msg));
        return true;
    }

    private static boolean isEmpty(String s) { return s == null || s.trim().isEmpty(); }
}
