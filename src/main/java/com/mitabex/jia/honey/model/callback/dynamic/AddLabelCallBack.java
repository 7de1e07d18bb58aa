/*
 * Receives the add flag and the DynamicLabelBean for a label requested through
 * DynamicModel.addLabel.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

import com.mitabex.jia.honey.commot.bean.dynamic.DynamicLabelBean;

public interface AddLabelCallBack {

    void addLabel(boolean add, DynamicLabelBean labelBean);

}
