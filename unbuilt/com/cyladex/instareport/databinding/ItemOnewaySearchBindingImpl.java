/*
 * Concrete binding for item_oneway_search. A static table gives nine view ids slots 1 to 9,
 * mapBindings collects the views into a 10-slot array with the root at index 0, and the private
 * constructor casts each slot into the superclass fields. No variables are declared, so the
 * dirty-flag cycle run by invalidateAll, requestRebind and executeBindings only records whether a
 * pass is pending.
 */
package com.cyladex.instareport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyladex.instareport.R;

public class ItemOnewaySearchBindingImpl extends ItemOnewaySearchBinding  {

    /**
     * Null because no other layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here differs from the oneway table. For example, actionLayout is slot 6, so
        // bindings[6] is the first view argument of the super call, and view_toolbar is slot 9,
        // the last.
        sViewsWithIds.put(R.id.dataLayout, 1);
        sViewsWithIds.put(R.id.profile_pic_list, 2);
        sViewsWithIds.put(R.id.linearLayout5, 3);
        sViewsWithIds.put(R.id.fullname, 4);
        sViewsWithIds.put(R.id.username, 5);
        sViewsWithIds.put(R.id.actionLayout, 6);
        sViewsWithIds.put(R.id.btnFollowsYou, 7);
        sViewsWithIds.put(R.id.btnYouFollow, 8);
        sViewsWithIds.put(R.id.view_toolbar, 9);
    }
    /**
     * All bits set, so a pass counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ItemOnewaySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOnewaySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[7]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.cyladex.instareport.ui.RegularBoldTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.cyladex.instareport.ui.CircleImageView) bindings[2]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        // Removes the root tag that mapBindings read.
        this.parentLayout.setTag(null);
        setRootView(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so the flag is never
        // half-updated between them.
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
        // No observable fields are registered, so false is returned for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock ends the pending state in a single step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
