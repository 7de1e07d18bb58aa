/*
 * Delivers a list of CertificationCenterBean entries in a single call; no failure method is
 * declared.
 */
package com.mitabex.jia.honey.model.callback.user;

import com.mitabex.jia.honey.commot.bean.CertificationCenterBean;

import java.util.List;

public interface CertificationCenterCallBack {
    void getCertificationCenter(List<CertificationCenterBean> certificationCenterBeans);
}
