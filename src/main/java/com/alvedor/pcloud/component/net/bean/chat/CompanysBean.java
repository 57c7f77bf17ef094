/*
 * Response whose only own field is a list of company records.
 */
package com.alvedor.pcloud.component.net.bean.chat;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

public class CompanysBean extends HttpResponse{
    public List<UserInfoBean.CompanyBean> list;
}
