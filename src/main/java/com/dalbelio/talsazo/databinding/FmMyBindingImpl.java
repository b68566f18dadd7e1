/*
 * Connects the views of one screen's layout to a MyFm object so that taps on seventeen of its
 * views are forwarded to that object's onViewClicked method. The constructor pulls 26 views out of
 * the inflated tree, passes 25 of them to the superclass and keeps the root RelativeLayout itself.
 * setFm and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads
 * and clears those bits and gives every clickable view the same OnClickListenerImpl. That listener
 * holds the current MyFm and sends each click to it, or is replaced by null when no MyFm is set.
 */
package com.dalbelio.talsazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbelio.talsazo.R;

public class FmMyBindingImpl extends FmMyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are registered here with their slot in
        // the bindings array that mapBindings fills: slots 18 to 25, after the tagged views in
        // slots 0 to 17. The constructor casts those slots back to the matching widget types.
        sViewsWithIds.put(R.id.red, 18);
        sViewsWithIds.put(R.id.head_img, 19);
        sViewsWithIds.put(R.id.name_tv, 20);
        sViewsWithIds.put(R.id.vip_img, 21);
        sViewsWithIds.put(R.id.vip, 22);
        sViewsWithIds.put(R.id.huiyuan, 23);
        sViewsWithIds.put(R.id.next, 24);
        sViewsWithIds.put(R.id.phone, 25);
    }
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    @Nullable
    private OnClickListenerImpl mOnClickListener;

    public FmMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, covering slots 0 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FmMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is consistent
        // with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (com.github.siyamed.shapeimageview.CircularImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[21]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the view is
        // left with no tag.
        this.appointmentOrders.setTag(null);
        this.archives.setTag(null);
        this.callPhone.setTag(null);
        this.deductionVoucher.setTag(null);
        this.experienceOrder.setTag(null);
        this.headLayout.setTag(null);
        this.healthyOrder.setTag(null);
        this.healthyRecord.setTag(null);
        this.incrementService.setTag(null);
        this.libaoOrder.setTag(null);
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.memberCenter.setTag(null);
        this.memberOrder.setTag(null);
        this.message.setTag(null);
        this.presentation.setTag(null);
        this.quickService.setTag(null);
        this.setting.setTag(null);
        this.vipHintLayout.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Sets flag 0x2 and schedules the first pass, so executeBindings runs even if setFm is
        // never called; in that case every listener is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them, so a pending 0x1 bit is dropped.
                // Because executeBindings tests the mask 0x3, either bit still triggers the same
                // full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable id this binding accepts, and it routes to setFm. Any other id
        // returns false and leaves the binding unchanged.
        if (3 == variableId) {
            setFm((com.dalbelio.talsazo.ui.main.MyFm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFm(@Nullable com.dalbelio.talsazo.ui.main.MyFm Fm) {
        // The field is written outside the lock. executeBindings reads mFm only after it has taken
        // and cleared the flags.
        this.mFm = Fm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 3 before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A setFm that arrives during this pass
            // therefore sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fmOnViewClickedAndroidViewViewOnClickListener = null;
        com.dalbelio.talsazo.ui.main.MyFm fm = mFm;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fm the local listener stays null, so each setOnClickListener call below
            // clears that view's click handler.
            if (fm != null) {
                // read fm::onViewClicked
                if (mOnClickListener == null) {
                    // One listener instance is created lazily and reused. For example, setFm(a)
                    // followed by setFm(b) keeps the same object, and setValue only changes its
                    // target from a to b.
                    mOnClickListener = new OnClickListenerImpl();
                }
                fmOnViewClickedAndroidViewViewOnClickListener = mOnClickListener.setValue(fm);
            }
        }
        // The same 0x3 test guards the assignments, so all seventeen views always receive the same
        // listener, or null, in a single pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.appointmentOrders.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.archives.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.callPhone.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.deductionVoucher.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.experienceOrder.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.headLayout.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.healthyOrder.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.healthyRecord.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.incrementService.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.libaoOrder.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.memberCenter.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.memberOrder.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.message.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.presentation.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.quickService.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.setting.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.vipHintLayout.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The MyFm instance that clicks are forwarded to; it is replaced on every bind in which fm
         * is non-null.
         */
        private com.dalbelio.talsazo.ui.main.MyFm value;
        public OnClickListenerImpl setValue(com.dalbelio.talsazo.ui.main.MyFm value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener and remove the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view along, so a single handler can tell which of the seventeen
            // views was pressed.
            value.onViewClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fm
        flag 1 (0x2L): null
    flag mapping end*/
}
