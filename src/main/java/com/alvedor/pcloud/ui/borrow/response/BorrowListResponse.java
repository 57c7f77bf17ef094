/*
 * Borrow-list reply: a total count plus the BorrowBill entries, extending HttpResponse.
 */
package com.alvedor.pcloud.ui.borrow.response;

import cn.jiguang.net.HttpResponse;

import com.alvedor.pcloud.ui.borrow.response.bean.BorrowBill;

import java.util.List;

public class BorrowListResponse extends HttpResponse {
    public int count;
    public List<BorrowBill> list;
}
