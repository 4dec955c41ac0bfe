/*
 * Creates the concrete item_oneway binding. Nine view ids map to slots 1 to 9 in a static table,
 * mapBindings fills a 10-slot array with the root at index 0, and the private constructor casts
 * each slot to its view type for the superclass fields. The layout declares no binding variables,
 * so invalidateAll, requestRebind and executeBindings only set and clear a dirty bit and change no
 * view.
 */
package com.cyladex.instareport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyladex.instareport.R;

public class ItemOnewayBindingImpl extends ItemOnewayBinding  {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the field order. For example, linearLayout6 takes slot 7
        // here, and bindings[7] is the seventh argument of the super call.
        sViewsWithIds.put(R.id.dataLayout, 1);
        sViewsWithIds.put(R.id.profile_pic_list, 2);
        sViewsWithIds.put(R.id.actionLayout, 3);
        sViewsWithIds.put(R.id.linearLayout5, 4);
        sViewsWithIds.put(R.id.fullname, 5);
        sViewsWithIds.put(R.id.username, 6);
        sViewsWithIds.put(R.id.linearLayout6, 7);
        sViewsWithIds.put(R.id.btnFollowsYou, 8);
        sViewsWithIds.put(R.id.btnYouFollow, 9);
    }
    /**
     * Every bit set at start means a binding pass counts as pending before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemOnewayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the root plus the nine entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOnewayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[8]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.cyladex.instareport.ui.RegularBoldTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.cyladex.instareport.ui.CircleImageView) bindings[2]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[6]
            );
        // Drops the tag on the root that mapBindings used while it collected the views.
        this.parentLayout.setTag(null);
        setRootView(root);
        // Requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags under the same lock used by hasPendingBindings and
        // executeBindings.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
