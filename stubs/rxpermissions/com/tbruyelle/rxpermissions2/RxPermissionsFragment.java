// Stand-in for RxPermissions 0.10's headless fragment (com.tbruyelle.rxpermissions2): asks the Activity for permissions
// and hands the answer back to RxPermissions.
package com.tbruyelle.rxpermissions2;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {
    interface OnAnswer {
        void onAnswer(String[] permissions, int[] grantResults);
    }

    private final SparseArray<OnAnswer> mPending = new SparseArray<>();
    private int mNextCode = 42;

    void request(String[] permissions, OnAnswer onAnswered) {
        int requestCode = mNextCode++;
        mPending.put(requestCode, onAnswered);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        OnAnswer onAnswered = mPending.get(requestCode);
        if (onAnswered != null) {
            mPending.remove(requestCode);
            onAnswered.onAnswer(permissions, grantResults);
        }
    }
}
