/*
 * Holds fifteen public mutable fields and no methods. Callers read and assign them directly, and
 * any field never assigned stays 0 or null.
 */
package com.mitabex.jia.honey.commot.bean;

public class UserSimInfo {
    public int authNum;
    public int isVip;
    public String name;
    public String headPortrait;
    public String infoPercent;
    public int vipLevel;
    public int checkStatus;
    public int checkManually;
    public String privilegeDays;
    public String vipExpireTime;
    public int unReadNum;
    public int dynamicUnRead;
    public int isApprove;
    public String authExpireTime;
    public int videoAuthen;
}
