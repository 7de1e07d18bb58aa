/*
 * Plain holder for one coin spending row: what it was for, the coin amount and the time, all kept
 * as strings.
 */
package com.mitabex.jia.honey.commot.bean;

/**
 * One row of GET honey/user/goldSpendRecord; all values are shown as text.
 */
public class CoinRecordBean {

    private String name;
    /**
     * Text, so any arithmetic on the amount needs parsing first.
     */
    private String coin;
    private String createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
