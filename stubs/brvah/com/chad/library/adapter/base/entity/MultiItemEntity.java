/* Stand-in for BRVAH's MultiItemEntity, written for this project from the app's calls: an item that names its view type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
