package com.mitabex.jia.honey.commot.bean.event;

// 支付充金币成功
public class PayCoinSuc {
}
