/*
 * Bottom-anchored, full-width sheet for picking a picture source. The stored gender flag is read
 * from UserSp in initView and passed through setBoy in initData. In initEvent the cancel view only
 * dismisses. The photo-album view dismisses and then calls onPhotoAlbum on the listener if one is
 * set.
 */
package com.mitabex.jia.honey.ui.dialog;

import android.content.Context;
import android.view.Gravity;

import com.mitabex.jia.honey.R;
import com.mitabex.jia.honey.base.dialog.BaseDialog;
import com.mitabex.jia.honey.commot.dp.UserSp;
import com.mitabex.jia.honey.commot.utils.StatusBarUtils;
import com.mitabex.jia.honey.databinding.DialogHeadSelectBinding;

public class HeadSelectDialog extends BaseDialog<DialogHeadSelectBinding> {

    private OnHeadSelectListener onHeadSelectListener;

    /**
     * Returns the dialog so the setter can be chained right after construction.
     */
    public HeadSelectDialog setOnHeadSelectListener(OnHeadSelectListener onHeadSelectListener) {
        this.onHeadSelectListener = onHeadSelectListener;
        return this;
    }

    public HeadSelectDialog(Context context) {
        super(context, R.style.BottomTopDialogStyle);
    }

    @Override
    protected int getDialogWight() {
        return StatusBarUtils.getScreenWidth(getContext());
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected DialogHeadSelectBinding getLayoutView() {
        return DialogHeadSelectBinding.inflate(getLayoutInflater());
    }

    /**
     * Filled from UserSp in initView; false until then.
     */
    private boolean isBoy = false;

    @Override
    protected void initView() {
        isBoy = UserSp.getSingleton().readIsBoy();
    }

    @Override
    protected void initData() {
        setBoy(isBoy);
    }

    /**
     * Only the field changes here and no view is updated; an equal value returns early.
     */
    public void setBoy(boolean boy) {
        if (isBoy == boy)
            return;
        isBoy = boy;
    }

    @Override
    protected void initEvent() {
        viewBinding.cancel.setOnClickListener(v -> dismiss());
        viewBinding.photoAlbum.setOnClickListener(v -> {
            dismiss();
            if (onHeadSelectListener != null)
                onHeadSelectListener.onPhotoAlbum();
        });
    }

    /**
     * Callback for the two picture sources; setting a listener is optional.
     */
    public interface OnHeadSelectListener {
        void onTakingPictures();
        void onPhotoAlbum();
    }

}
