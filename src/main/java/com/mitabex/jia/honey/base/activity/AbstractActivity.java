package com.mitabex.jia.honey.base.activity;

import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 拥有生命周期的抽象模板
 */
public abstract class AbstractActivity extends AppCompatActivity {

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 请求/获取数据
     */
    protected abstract void obtainData();

    /**
     * 初始化事件
     */
    protected abstract void initEvent();

    /**
     * 在这里释放会影响ui的资源
     */
    public void destroy() {

    }

    /**
     * 处理有关的Handler命令
     */
    protected abstract void dealBaseHandlerMsg(Message msg);

}
