/*
 * Wires the callService, member and quickService TextViews to the bound HealthManagerVipFm through
 * one shared listener. That listener forwards every click to onViewClicked, so the page must tell
 * the views apart by the View it receives. setFm stores the page, sets dirty bit 0x1 and schedules
 * a rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears both bits under the
 * instance lock, then sets the same listener, or null, on all three views.
 */
package com.dalbelio.talsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;

/**
 * Implementation for fm_health_manager_vip: every view tagged binding_N calls HealthManagerVipFm.onViewClicked.
 */
public class FmHealthManagerVipBindingImpl extends FmHealthManagerVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title has an id entry, so mapBindings places it in slot 4; the root and the three
        // clickable views fill slots 0 to 3 by their tags.
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mFmOnViewClickedAndroidViewViewOnClickListener;

    public FmHealthManagerVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 is callService, 2 is quickService, 3 is member
        // and 4 is title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FmHealthManagerVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters, so member comes from slot 3 and
        // quickService from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.callService.setTag(null);
        this.member.setTag(null);
        this.quickService.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 drops a pending 0x1, which is harmless because
                // executeBindings treats both bits alike through mask 0x3.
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
        // Accepts only property id 3, the same id setFm passes to notifyPropertyChanged; other ids
        // return false, and a value of another type fails the cast with ClassCastException.
        if (3 == variableId) {
            setFm((com.dalbelio.talsazo.ui.main.headlthmanager.HealthManagerVipFm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable com.dalbelio.talsazo.ui.main.headlthmanager.HealthManagerVipFm Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // OR keeps a pending invalidate bit, so setting fm never cancels an outstanding full
            // refresh.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalbelio.talsazo.ui.main.headlthmanager.HealthManagerVipFm fm = mFm;
        android.view.View.OnClickListener fmOnViewClickedAndroidViewViewOnClickListener = null;

        // Example: after setFm(page) the flags are 0x1, 0x1 & 0x3 is nonzero and page is non-null,
        // so the shared listener is created once, retargeted to page and used below. With flags
        // 0x2 and a null fm, the local listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fm != null) {
                    if (mFmOnViewClickedAndroidViewViewOnClickListener == null) {
                        mFmOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    fmOnViewClickedAndroidViewViewOnClickListener = mFmOnViewClickedAndroidViewViewOnClickListener.setValue(fm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views get the same reference, so clearing fm removes the click handler
            // from each of them in one rebind.
            this.callService.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.member.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
            this.quickService.setOnClickListener(fmOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.talsazo.ui.main.headlthmanager.HealthManagerVipFm value;
        public OnClickListenerImpl setValue(com.dalbelio.talsazo.ui.main.headlthmanager.HealthManagerVipFm value) {
            this.value = value;
            // A null target yields null, so callers can clear handlers instead of installing a
            // listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only installed after setValue with a non-null page; once fm is cleared, this object
            // keeps its old target but is no longer attached to any view.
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
