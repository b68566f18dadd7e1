/*
 * Fills the call-screen binding from the inflated view tree and wires the four call buttons to the
 * bound TRTCVideoAct. The constructor maps the tree into a twelve-slot array, casts each slot into
 * a field, clears the lookup tags and forces a first binding pass. setAct records the activity,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings then takes and clears the bits under
 * the object lock. When bit 0x1 or 0x2 is set, it gives the four buttons one shared listener that
 * forwards to TRTCVideoAct.onViewClicked.
 */
package com.dalbelio.talsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;

/**
 * Implementation for activity_trtcvideo: every view tagged binding_N calls TRTCVideoAct.onViewClicked.
 */
public class ActivityTrtcvideoBindingImpl extends ActivityTrtcvideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven views are found by id and fill slots 5 to 11. These slots come after the root at 0
        // and the four tagged buttons at 1 to 4: reject, accept, cancel and hang-up.
        sViewsWithIds.put(R.id.trtc_layout, 5);
        sViewsWithIds.put(R.id.info_layout, 6);
        sViewsWithIds.put(R.id.head_img, 7);
        sViewsWithIds.put(R.id.name_tv, 8);
        sViewsWithIds.put(R.id.hint_tv, 9);
        sViewsWithIds.put(R.id.time_tv, 10);
        sViewsWithIds.put(R.id.btn_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * There is one listener per binding. It is created on the first pass with a non-null act and
     * is reused afterwards by changing its target.
     */
    @Nullable
    private OnClickListenerImpl mActOnViewClickedAndroidViewViewOnClickListener;

    public ActivityTrtcvideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 covers slots 0 to 11 of the array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTrtcvideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order, so each index must
        // match its field: for example, accept is slot 2 and reject is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.dalbelio.talsazo.ui.trtc.TRTCVideoLayoutManager) bindings[5]
            );
        // Only the four tagged buttons have binding tags to clear; the id-mapped views keep their
        // ids.
        this.accept.setTag(null);
        this.cancel.setTag(null);
        this.hangUp.setTag(null);
        this.reject.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
            setAct((com.dalbelio.talsazo.ui.trtc.TRTCVideoAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.dalbelio.talsazo.ui.trtc.TRTCVideoAct Act) {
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
        com.dalbelio.talsazo.ui.trtc.TRTCVideoAct act = mAct;
        android.view.View.OnClickListener actOnViewClickedAndroidViewViewOnClickListener = null;

        // Example: after setAct(a) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener is
        // pointed at a. After setAct(null) the local stays null.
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

            // The four buttons share one listener; a null act installs null on each, which removes
            // a listener set on an earlier pass.
            this.accept.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.cancel.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.hangUp.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.reject.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.talsazo.ui.trtc.TRTCVideoAct value;
        public OnClickListenerImpl setValue(com.dalbelio.talsazo.ui.trtc.TRTCVideoAct value) {
            this.value = value;
            // A null target yields null, so a caller installs no listener instead of one with no
            // activity to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on, so TRTCVideoAct can tell the four buttons apart by
            // id.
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
