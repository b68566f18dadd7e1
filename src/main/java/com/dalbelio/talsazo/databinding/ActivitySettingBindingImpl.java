/*
 * Fills the settings binding from the inflated view tree and wires five views to the bound
 * SettingAct. The constructor maps the tree into a nine-slot array, casts each slot into a field,
 * clears the lookup tags and forces a first binding pass. setAct records the activity, sets dirty
 * bit 0x1 and schedules a rebind. executeBindings then takes and clears the bits under the object
 * lock. When bit 0x1 or 0x2 is set, it gives the five views one shared listener that forwards to
 * SettingAct.onViewClicked.
 */
package com.dalbelio.talsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;

/**
 * Implementation for activity_setting: every view tagged binding_N calls SettingAct.onViewClicked.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The version label, status text and arrow are found by id and go to slots 6 to 8. These
        // slots come after the root at 0 and the five tagged views at 1 to 5.
        sViewsWithIds.put(R.id.version_name, 6);
        sViewsWithIds.put(R.id.updata_status, 7);
        sViewsWithIds.put(R.id.next, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * There is one listener per binding. It is created on the first pass with a non-null act and
     * is reused afterwards by changing its target.
     */
    @Nullable
    private OnClickListenerImpl mActOnViewClickedAndroidViewViewOnClickListener;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 covers slots 0 to 8 of the array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags of the five clickable views now that they are held in fields;
        // the id-mapped views in slots 6 to 8 keep their ids.
        this.help.setTag(null);
        this.login.setTag(null);
        this.privacyAgreement.setTag(null);
        this.serviceAgreement.setTag(null);
        this.upapk.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, then sets the full-refresh flag, so the first pass
        // sets listeners even if setAct was never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing them in. 0x2 is covered by the mask 0x3
                // in executeBindings, and the all-ones initial value is overwritten before the
                // constructor returns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the id setAct notifies with, so it names the act variable. Other ids are left
        // alone and return false, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setAct((com.dalbelio.talsazo.ui.setting.SettingAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.dalbelio.talsazo.ui.setting.SettingAct Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x1 marks act as changed, and requestRebind schedules executeBindings instead of
            // running it at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // The flags are read and cleared in one locked step, so bits set by a setAct during
            // this pass lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalbelio.talsazo.ui.setting.SettingAct act = mAct;
        android.view.View.OnClickListener actOnViewClickedAndroidViewViewOnClickListener = null;

        // Example: the first pass sees 0x2, and 0x2 & 0x3 is nonzero. If act is still null the
        // listener local stays null and the views get no listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (act != null) {
                    if (mActOnViewClickedAndroidViewViewOnClickListener == null) {
                        mActOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the shared instance itself because act is non-null here.
                    actOnViewClickedAndroidViewViewOnClickListener = mActOnViewClickedAndroidViewViewOnClickListener.setValue(act);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views share one listener; a null act installs null, which removes a
            // listener set on an earlier pass.
            this.help.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.login.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.privacyAgreement.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.serviceAgreement.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.upapk.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.talsazo.ui.setting.SettingAct value;
        public OnClickListenerImpl setValue(com.dalbelio.talsazo.ui.setting.SettingAct value) {
            this.value = value;
            // A null target yields null, so a caller installs no listener instead of one with no
            // activity to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on, so SettingAct can tell the five views apart by id.
            this.value.onViewClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
