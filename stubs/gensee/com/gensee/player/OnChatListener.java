/* Part of the Gensee stand-in: receives a room's public chat messages (Player.setOnChatListener), written for this project. */
package com.gensee.player;

import com.gensee.entity.ChatMsg;

public interface OnChatListener {
    void onChatMessage(ChatMsg msg);
}
