/*
 * Delivers a list of PayFailPromptBean entries through getPayFailPrompt; no failure method is
 * declared.
 */
package com.mitabex.jia.honey.model.callback.sys;

import com.mitabex.jia.honey.commot.bean.PayFailPromptBean;

import java.util.List;

public interface PayFailPromptCallBack {
    void getPayFailPrompt(List<PayFailPromptBean> prompt);
}
