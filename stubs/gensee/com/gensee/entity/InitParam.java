/* Stand-in for Gensee's InitParam: the room to join, written for this project from the app's calls. */
package com.gensee.entity;

import com.gensee.common.ServiceType;

public class InitParam {
    private String domain, number, nickName, joinPwd;
    private ServiceType serviceType;

    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getJoinPwd() { return joinPwd; }
    public void setJoinPwd(String joinPwd) { this.joinPwd = joinPwd; }
    public ServiceType getServiceType() { return serviceType; }
    public void setServiceType(ServiceType serviceType) { this.serviceType = serviceType; }
}
