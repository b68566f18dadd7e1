/*
 * Concrete binding for fm_home that finds its views once and then routes clicks from nine views to
 * the stored HomeFm. The public constructor has mapBindings walk the root and fill a 38-slot
 * array: ids listed in sViewsWithIds fill slots 10 to 37, and the private constructor casts each
 * slot into the base class fields. Changes are tracked in mDirtyFlags, with bit 0 for the HomeFm
 * variable and bit 1 for a full invalidation. setFm and invalidateAll set a bit and request a
 * rebind, and executeBindings later clears the flags under the lock and reapplies the listener.
 */
package com.dalbelio.talsazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;

/**
 * Views are cast once from the mapped array; afterwards only the click listeners on them change.
 */
public class FmHomeBindingImpl extends FmHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; for example R.id.banner goes to slot 11, which
     * the private constructor casts to Banner. Slots 0 to 9 are not listed here because
     * mapBindings locates those views by tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rel_banner, 10);
        sViewsWithIds.put(R.id.banner, 11);
        sViewsWithIds.put(R.id.head_tv, 12);
        sViewsWithIds.put(R.id.fast_card, 13);
        sViewsWithIds.put(R.id.wechat_, 14);
        sViewsWithIds.put(R.id.wechat_title, 15);
        sViewsWithIds.put(R.id.wechat_tips, 16);
        sViewsWithIds.put(R.id.fast_red, 17);
        sViewsWithIds.put(R.id.vip_card, 18);
        sViewsWithIds.put(R.id.vip, 19);
        sViewsWithIds.put(R.id.huiyuan, 20);
        sViewsWithIds.put(R.id.next, 21);
        sViewsWithIds.put(R.id.img_zx, 22);
        sViewsWithIds.put(R.id.title_zx, 23);
        sViewsWithIds.put(R.id.img_d, 24);
        sViewsWithIds.put(R.id.tv_zx_detail, 25);
        sViewsWithIds.put(R.id.tv_zx_detail2, 26);
        sViewsWithIds.put(R.id.privce_doctor_img, 27);
        sViewsWithIds.put(R.id.privce_doctor_title, 28);
        sViewsWithIds.put(R.id.privce_doctor_hint, 29);
        sViewsWithIds.put(R.id.famous_person_image, 30);
        sViewsWithIds.put(R.id.famous_person_title, 31);
        sViewsWithIds.put(R.id.service_image, 32);
        sViewsWithIds.put(R.id.service_title, 33);
        sViewsWithIds.put(R.id.physical_hint, 34);
        sViewsWithIds.put(R.id.physical_title, 35);
        sViewsWithIds.put(R.id.appointment_hint, 36);
        sViewsWithIds.put(R.id.appointment_title, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 has no public field, but it still receives the shared click listener in
     * executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Cached so rebinding reuses one listener object; only its target HomeFm is replaced.
     */
    private OnClickListenerImpl mFmOnViewClickedAndroidViewViewOnClickListener;

    public FmHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array size: the slots run from 0 up to the highest index used, 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FmHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (com.youth.banner.Banner) bindings[11]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // mapBindings needed these tags only to find the slots; clearing them leaves each view's
        // tag free.
        this.appointmentLayout.setTag(null);
        this.famousPersonLayout.setTag(null);
        this.fastTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.physicalLayout.setTag(null);
        this.prviceDoctorLayout.setTag(null);
        this.relZx.setTag(null);
        this.serviceLayout.setTag(null);
        this.vipHintLayout.setTag(null);
        // Stores this binding on the root, so later bind or getBinding calls on the root return
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it; dropping bit 0 loses nothing, because
                // executeBindings tests both bits with the same mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are set to 0x2 by the constructor's invalidateAll and zeroed only by
            // executeBindings, so a fresh binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for fm, the same id notified in setFm; any other id returns false,
        // so the caller knows this layout lacks that variable.
        if (3 == variableId) {
            setFm((com.dalbelio.talsazo.ui.main.HomeFm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable com.dalbelio.talsazo.ui.main.HomeFm Fm) {
        this.mFm = Fm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so a setFm arriving during this pass marks a
        // fresh bit for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fmOnViewClickedAndroidViewViewOnClickListener = null;
        com.dalbelio.talsazo.ui.main.HomeFm fm = mFm;

        // 0x3 covers both bits. After setFm alone the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // listener is rebuilt; after invalidateAll they are 0x2, giving the same result.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null fm the listener stays null, and the nine views below get
                // setOnClickListener(null), which detaches any earlier listener.
                if (fm != null) {
                    // read fm::onViewClicked
                    fmOnViewClickedAndroidViewViewOnClickListener = (((mFmOnViewClickedAndroidViewViewOnClickListener == null) ? (mFmOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFmOnViewClickedAndroidViewViewOnClickListener).setValue(fm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All nine views share one listener, which passes the clicked view on to
            // HomeFm.onViewClicked.
            this.appointmentLayout.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.famousPersonLayout.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.fastTv.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.physicalLayout.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.prviceDoctorLayout.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.relZx.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.serviceLayout.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.vipHintLayout.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.talsazo.ui.main.HomeFm value;
        /**
         * Returns null for a null value, so executeBindings never attaches a listener whose target
         * is null.
         */
        public OnClickListenerImpl setValue(com.dalbelio.talsazo.ui.main.HomeFm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not null here, because setValue handed this out only for a non-null value.
            this.value.onViewClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fm
        flag 1 (0x2L): null
    flag mapping end*/
}
