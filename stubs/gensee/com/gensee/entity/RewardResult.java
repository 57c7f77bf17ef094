/* Stand-in for Gensee's RewardResult: an empty bean named in OnPlayListener, written for this project (the stand-in never sends one). */
package com.gensee.entity;

public class RewardResult {
}
