/*
 * Plain mutable holder; both values stay null until their setters run, and nothing checks them.
 */
package com.alvedor.pcloud.ui.homepage.mode;

/**
 * 首页网格/横向列表的一格：图片和标题
 */
public class MainAdapterMode {

    private String img;
    private String title;

    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
