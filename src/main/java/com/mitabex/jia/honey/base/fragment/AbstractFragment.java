/*
 * Declares the hooks that the base fragments call: view setup, data loading, event wiring, cleanup
 * and handler message dispatch.
 */
package com.mitabex.jia.honey.base.fragment;

import android.os.Message;

import androidx.fragment.app.Fragment;

public abstract class AbstractFragment extends Fragment {
    protected abstract void initView();

    protected abstract void obtainData();

    protected abstract void initEvent();

    protected void destroy() {
    }

    protected abstract void dealBaseHandlerMsg(Message msg);
}
