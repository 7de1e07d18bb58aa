// Stand-in for Matisse (fork) com.zhihu.matisse.listener.OnCheckedListener: the "original" box was toggled.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
