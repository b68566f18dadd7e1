/*
 * Keeps the next button's click listener in step with the bound WelcomePageAct. setAct stores the
 * act, sets dirty bit 0x1, notifies observers with id 2 and schedules a rebind, whereas
 * invalidateAll sets bit 0x2 instead. executeBindings then takes the flags under the lock and acts
 * when either bit is set. It points one cached OnClickListenerImpl at the current act, or uses a
 * null listener when act is null, and installs the result on next.
 */
package com.dalbelio.talsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;

/**
 * Implementation for activity_wecome_page: every view tagged binding_N calls WelcomePageAct.onViewClicked.
 */
public class ActivityWecomePageBindingImpl extends ActivityWecomePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the ViewPager is found by id, in slot 2; next is not listed here, so its slot 1 is
        // filled from its layout tag.
        sViewsWithIds.put(R.id.viewpager, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first rebind with a non-null act and reused afterwards, with only its target
     * swapped.
     */
    @Nullable
    private OnClickListenerImpl mActOnViewClickedAndroidViewViewOnClickListener;

    public ActivityWecomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWecomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Clears the layout tag that mapBindings used to find next.
        this.next.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 2 is the same variable id that setAct passes to notifyPropertyChanged; any other id is
        // reported as not set by returning false, and a value that is not a WelcomePageAct fails
        // the cast.
        if (2 == variableId) {
            setAct((com.dalbelio.talsazo.ui.lanch.WelcomePageAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.dalbelio.talsazo.ui.lanch.WelcomePageAct Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x1 marks act as changed; OR keeps any pending 0x2 left by invalidateAll.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalbelio.talsazo.ui.lanch.WelcomePageAct act = mAct;
        android.view.View.OnClickListener actOnViewClickedAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the act bit and the full-rebind bit. Example: after construction
        // the flags are 0x2, so 0x2 & 0x3 = 0x2, which is nonzero, and the listener is set; a
        // later setAct gives 0x1, also nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (act != null) {
                    if (mActOnViewClickedAndroidViewViewOnClickListener == null) {
                        mActOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same instance, so every rebind hands next the one
                    // cached listener.
                    actOnViewClickedAndroidViewViewOnClickListener = mActOnViewClickedAndroidViewViewOnClickListener.setValue(act);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When act is null the listener variable is still null here, so any earlier listener
            // is removed from next.
            this.next.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.talsazo.ui.lanch.WelcomePageAct value;
        /**
         * Returns null for a null act, so no listener without a target is handed out.
         */
        public OnClickListenerImpl setValue(com.dalbelio.talsazo.ui.lanch.WelcomePageAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes value is non-null; the binding installs this listener only after setValue
            // with a non-null act.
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
