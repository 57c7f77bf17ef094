/* Stand-in for BRVAH's IExpandable, written for this project from the app's calls: an item whose sub items expand below it. */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();
    void setExpanded(boolean expanded);
    List<T> getSubItems();
    int getLevel();
}
