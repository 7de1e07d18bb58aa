package com.mitabex.jia.honey.commot.bean.event;

// 修改资料成功
public class ChangedData {
}
