/*
 * Concrete binding for activity_bind_phone that finds the views, stores the BindPhoneAct and
 * routes clicks on bindPhone and getCode to its onViewClicked. setAct and invalidateAll mark dirty
 * bits and request a rebind. executeBindings later reads and clears those bits under the lock;
 * when either bit is set it installs one shared listener on both views, or clears both listeners
 * when act is null.
 */
package com.dalbelio.talsazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbelio.talsazo.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with ids are listed here, each with its slot in the bindings array: phone_edt
        // in 3 and code_edt in 4. Slots 0 to 2 are filled from views that carry binding tags in
        // the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_edt, 3);
        sViewsWithIds.put(R.id.code_edt, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mActOnViewClickedAndroidViewViewOnClickListener;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root and the four views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so slot 2 becomes bindPhone and
        // slot 1 becomes getCode.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.bindPhone.setTag(null);
        this.getCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first executeBindings pass so the initial listener state gets applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set, and this replaces it with bit 0x2 alone.
                // That bit has no variable of its own but still matches the 0x3 mask in
                // executeBindings, so it forces a full rebind.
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
        // Id 2 is the only variable this layout declares; any other id returns false and leaves
        // the binding unchanged.
        if (2 == variableId) {
            setAct((com.dalbelio.talsazo.ui.login.BindPhoneAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable com.dalbelio.talsazo.ui.login.BindPhoneAct Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x1 records that act changed; the lock keeps this update apart from the
            // read-and-clear in executeBindings.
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
            // Copies and resets the bits in one locked step, so a change flagged after this point
            // waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalbelio.talsazo.ui.login.BindPhoneAct act = mAct;
        android.view.View.OnClickListener actOnViewClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (act != null) {
                    // read act::onViewClicked
                    if (mActOnViewClickedAndroidViewViewOnClickListener == null) {
                        // One listener object is kept and reused on later passes, with only its
                        // target act replaced.
                        mActOnViewClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null act, so both views end up with no click
                    // listener.
                    actOnViewClickedAndroidViewViewOnClickListener = mActOnViewClickedAndroidViewViewOnClickListener.setValue(act);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.bindPhone.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
            this.getCode.setOnClickListener(actOnViewClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalbelio.talsazo.ui.login.BindPhoneAct value;
        public OnClickListenerImpl setValue(com.dalbelio.talsazo.ui.login.BindPhoneAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view itself, so onViewClicked can tell bindPhone apart from
            // getCode.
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
