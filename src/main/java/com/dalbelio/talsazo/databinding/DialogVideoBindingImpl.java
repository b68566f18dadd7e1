/*
 * Connects the imgClose, cancel and sure views of dialog_video to a VideoDialog. The constructor
 * extracts the tagged views, setDialog stores the dialog and sets a dirty bit, and executeBindings
 * gives all three views one shared OnClickListenerImpl that forwards to the dialog. A long of
 * dirty bits, guarded by synchronized(this), tracks pending work: 0x1 means the dialog changed and
 * 0x2 means a full refresh.
 */
package com.dalbelio.talsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;

/**
 * Implementation for dialog_video: every view tagged binding_N calls VideoDialog.onViewClicked.
 */
public class DialogVideoBindingImpl extends DialogVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every bound view carries a binding tag, so there is no ID map and no include.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mDialogOnViewClickedAndroidViewViewOnClickListener;

    public DialogVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root LinearLayout, and 1 to 3 are the tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes cancel, slot 1 becomes imgClose and slot 3 becomes sure; no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags are removed once mapBindings has found the views.
        this.cancel.setTag(null);
        this.imgClose.setTag(null);
        this.sure.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the all-ones field initializer, leaves the flags at 0x2, and schedules
        // the first bind.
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
            // Pending while any dirty bit is set; executeBindings resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; other ids return false, and a value of another type under id 1
        // fails the cast.
        if (1 == variableId) {
            setDialog((com.dalbelio.talsazo.dialog.VideoDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.dalbelio.talsazo.dialog.VideoDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 1 observers are notified, then a rebind is queued.
        notifyPropertyChanged(1);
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
            // Copying and zeroing under the lock means a setDialog during binding sets a new bit
            // and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalbelio.talsazo.dialog.VideoDialog dialog = mDialog;
        android.view.View.OnClickListener dialogOnViewClickedAndroidViewViewOnClickListener = null;

        // Example: construction leaves 0x2, and setDialog makes it 0x3, which passes the mask. The
        // single listener instance is reused and re-pointed each pass.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dialog != null) {
                    if (mDialogOnViewClickedAndroidViewViewOnClickListener == null) {
                        mDialogOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    dialogOnViewClickedAndroidViewViewOnClickListener = mDialogOnViewClickedAndroidViewViewOnClickListener.setValue(dialog);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one listener; a null dialog clears the listener on each of
            // them.
            this.cancel.setOnClickListener(dialogOnViewClickedAndroidViewViewOnClickListener);
            this.imgClose.setOnClickListener(dialogOnViewClickedAndroidViewViewOnClickListener);
            this.sure.setOnClickListener(dialogOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.talsazo.dialog.VideoDialog value;
        public OnClickListenerImpl setValue(com.dalbelio.talsazo.dialog.VideoDialog value) {
            this.value = value;
            // A null dialog produces a null listener, so no view gets one that would throw on
            // click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on, letting the dialog tell the three buttons apart.
            this.value.onViewClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
