/*
 * Fills the login binding from the inflated view tree and wires the screen's six clickable views
 * to the bound LoginAct. The constructor maps the tree into a ten-slot array, casts each slot into
 * a field, clears the lookup tags and forces a first binding pass. setAct records the activity,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings then takes and clears the dirty bits
 * under the object lock. When bit 0x1 or 0x2 is set, it gives all six views one shared listener
 * that forwards to LoginAct.onViewClicked.
 */
package com.dalbelio.talsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;

/**
 * Implementation for activity_login: every view tagged binding_N calls LoginAct.onViewClicked.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The phone field, code field and agreement image are found by id and placed in fixed
        // slots 7 to 9. These slots come after the root at 0 and the tagged views at 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_edt, 7);
        sViewsWithIds.put(R.id.code_edt, 8);
        sViewsWithIds.put(R.id.agreement_img, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * There is one listener per binding. It is created on the first pass that has a non-null act
     * and is reused afterwards by changing its target.
     */
    @Nullable
    private OnClickListenerImpl mActOnViewClickedAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers slots 0 to 9 of the array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Each view is now held in a field, so the binding tags left in the layout are cleared;
        // the id-mapped views in slots 7 to 9 keep their ids.
        this.agreementLayout.setTag(null);
        this.getCode.setTag(null);
        this.login.setTag(null);
        this.privacyAgreement.setTag(null);
        this.userAgreement.setTag(null);
        this.wechat.setTag(null);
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
                // This replaces the flags instead of ORing them in. 0x2 alone is enough because
                // executeBindings tests the mask 0x3, which includes it. This also overwrites the
                // all-ones initial value of mDirtyFlags before the constructor returns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the id that setAct notifies with, so it names the act variable. Any other id is
        // left alone and reported with false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setAct((com.dalbelio.talsazo.ui.login.LoginAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.dalbelio.talsazo.ui.login.LoginAct Act) {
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
            // The flags are read and cleared in one locked step. A setAct that arrives during this
            // pass sets fresh bits and leads to another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalbelio.talsazo.ui.login.LoginAct act = mAct;
        android.view.View.OnClickListener actOnViewClickedAndroidViewViewOnClickListener = null;

        // Example: after setAct(a) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener is
        // pointed at a. With a null act the local stays null.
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

            // All six views get the same listener. When act is null they get null, which removes a
            // listener set on an earlier pass.
            this.agreementLayout.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.getCode.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.login.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.privacyAgreement.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.userAgreement.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.wechat.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.talsazo.ui.login.LoginAct value;
        public OnClickListenerImpl setValue(com.dalbelio.talsazo.ui.login.LoginAct value) {
            this.value = value;
            // A null target yields null, so a caller installs no listener instead of one that has
            // no activity to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on, so LoginAct can tell the six views apart by id.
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
