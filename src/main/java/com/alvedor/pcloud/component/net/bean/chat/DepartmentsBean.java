/*
 * Response with department records and a separate list of manager user records.
 */
package com.alvedor.pcloud.component.net.bean.chat;

import com.alvedor.pcloud.component.net.HttpResponse;

import java.util.List;

public class DepartmentsBean extends HttpResponse{
    public List<UserInfoBean.DepartmentBean> list;
    public List<UserInfoBean> managers;
}
