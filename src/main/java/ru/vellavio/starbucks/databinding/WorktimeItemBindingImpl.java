/*
 * Concrete binding that fills two TextViews inside a LinearLayout from a WorktimeViewModel: the
 * first shows its day and the second its worktime. Each change is recorded as a bit in mDirtyFlags
 * under a lock on this object, and then a rebind is requested. executeBindings later takes the
 * bits, clears them and writes the texts. Bit 0x1 marks a new model from setWt and bit 0x2 a full
 * invalidation; either one makes both texts be rewritten.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.WorktimeViewModel;

public class WorktimeItemBindingImpl extends WorktimeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public WorktimeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root LinearLayout, and 1 and 2 are the
        // TextViews, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WorktimeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first pass writes both texts, even null ones, before setWt has
        // ever been called.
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
        // BR.wt is the generated id of the "wt" variable
        if (BR.wt == variableId) {
            // Null passes the cast and clears the model; a value of any other type throws
            // ClassCastException here.
            setWt((WorktimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWt(@Nullable WorktimeViewModel Wt) {
        this.mWt = Wt;
        synchronized(this) {
            // OR keeps a pending 0x2 bit: when setWt is called before the first bind, the flags
            // become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wt);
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
            // Copying and zeroing happen in one locked step, so a setWt that races this pass sets
            // a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorktimeViewModel Wt = mWt;
        java.lang.String wtWorktime = null;
        java.lang.String wtDay = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, both strings stay null and are written to the TextViews as null.
                if (Wt != null) {
                    // read wt.worktime
                    wtWorktime = Wt.worktime;
                    // read wt.day
                    wtDay = Wt.day;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, wtDay);
            TextViewBindingAdapter.setText(this.mboundView2, wtWorktime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wt
        flag 1 (0x2L): null
    flag mapping end*/
}
