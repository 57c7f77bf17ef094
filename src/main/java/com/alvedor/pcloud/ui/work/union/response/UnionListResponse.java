/*
 * Holds a total count and the list of Union records parsed from one list response, extending
 * cn.jiguang.net.HttpResponse.
 */
package com.alvedor.pcloud.ui.work.union.response;

import cn.jiguang.net.HttpResponse;

import com.alvedor.pcloud.ui.work.union.response.bean.Union;

import java.util.List;

public class UnionListResponse extends HttpResponse {

    public int count;
    public List<Union> list;


}
