package com.mitabex.jia.honey.commot.bean.event;

// 支付会员成功
public class OpenVip {
}
