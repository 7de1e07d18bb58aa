/*
 * Reports a deletion outcome flag together with the list position given to
 * DynamicModel.delDynamic.
 */
package com.mitabex.jia.honey.model.callback.dynamic;

public interface DynamicDelCallBack {

    void onDelDynamic(boolean is, int position);

}
