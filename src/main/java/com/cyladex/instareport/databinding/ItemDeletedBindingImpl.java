/*
 * Concrete binding for item_deleted, built by DataBinderMapperImpl's factory from an inflated
 * root. The public constructor has mapBindings walk the view tree once, filling seven slots: the
 * root at index 0 and the six views from sViewsWithIds at 1 to 6. The private constructor passes
 * those slots on to ItemDeletedBinding's fields. With no variables or expressions in the layout,
 * mDirtyFlags only ever holds the invalidate bit, which executeBindings clears.
 */
package com.cyladex.instareport.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.cyladex.instareport.R;

public class ItemDeletedBindingImpl extends ItemDeletedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These numbers are slot indices; the private constructor casts each slot by the same
        // index, for example bindings[3] as ivMedia, so the two places must change together.
        sViewsWithIds.put(R.id.ivProfilePic, 1);
        sViewsWithIds.put(R.id.relButton, 2);
        sViewsWithIds.put(R.id.ivMedia, 3);
        sViewsWithIds.put(R.id.tvDeleteText, 4);
        sViewsWithIds.put(R.id.topTimeLayout, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
    }
    // The root has no id, so it is kept here rather than in the base class.
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemDeletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDeletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.cyladex.instareport.ui.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[4]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, the one getDataBinder checked. setRootTag then attaches
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so one pass of executeBindings gets
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    // Field change callback; this layout observes no fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Executes pending bindings; this layout has no bound expressions, so only the flags are cleared.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll and
            // hasPendingBindings use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
