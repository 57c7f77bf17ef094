/*
 * Plain holder of a failure's response code and message text, with a readable toString for logs.
 */
package com.alvedor.pcloud.component.net;

/**
 * 请求失败：服务器的 msg，或网络 / 解析错误的说明
 */
public class Error {

    public int code;
    public String text;

    public Error(int code, String text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ", text='" + text + "'}";
    }
}
