/*
 * Returns tuition endpoint addresses, each formed by appending a fixed tuition path to the Urls
 * base URL at call time.
 */
package com.alvedor.pcloud.component.net.urls;

import com.alvedor.pcloud.component.net.Urls;

/**
 * Description： 课程缴费的URL
 */
public class UrlsClassFee {
    public static String getClassFeeList() {
        return Urls.getBaseUrl() + "tuition/index";
    }

    public static String getClassFeeAdd() {
        return Urls.getBaseUrl() + "tuition/add";
    }

    public static String getClassFeeDetails(){
        return Urls.getBaseUrl() + "tuition/verify";
    }

    /**
     * Differs from getClassFeeDetails only in its last path segment, verifyup instead of verify.
     */
    public static String getClassFeeCer(){
        return Urls.getBaseUrl() + "tuition/verifyup";
    }

}
