/* Part of the Gensee stand-in: one question of a room's Q&A (unanswered in this stand-in), written for this project (for the Q&A tab). */
package com.gensee.entity;

public class QaMsg {
    private final String asker, question;
    private final long time = System.currentTimeMillis();

    public QaMsg(String asker, String question) {
        this.asker = asker;
        this.question = question;
    }

    public String getAsker() { return asker; }
    public String getQuestion() { return question; }
    public long getTime() { return time; }

    @Override
    public String toString() { return asker + ": " + question; }
}
