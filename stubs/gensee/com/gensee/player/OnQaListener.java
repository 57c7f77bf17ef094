/* Part of the Gensee stand-in: receives a room's questions (Player.setOnQaListener), written for this project. */
package com.gensee.player;

import com.gensee.entity.QaMsg;

public interface OnQaListener {
    void onQuestion(QaMsg msg);
}
