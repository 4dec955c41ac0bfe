/*
 * Builds the concrete binding for item_engagement. A static table links ten view ids to slots 1 to
 * 10, mapBindings fills an 11-slot array with the root at index 0, and the private constructor
 * casts each slot into its field. The layout declares no variables, so the dirty-flag cycle writes
 * nothing to the views. In that cycle invalidateAll sets a bit, requestRebind schedules
 * executeBindings, and executeBindings clears the bit. The cycle only tracks whether a pass is
 * pending.
 */
package com.cyladex.instareport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyladex.instareport.R;

public class ItemEngagementBindingImpl extends ItemEngagementBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must be unique and below the 11 passed to mapBindings. For example,
        // btnFollowsYou maps to slot 9, and bindings[9] becomes the second view argument of the
        // superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataLayout, 1);
        sViewsWithIds.put(R.id.profile_pic_list, 2);
        sViewsWithIds.put(R.id.actionLayout, 3);
        sViewsWithIds.put(R.id.linearLayout5, 4);
        sViewsWithIds.put(R.id.fullname, 5);
        sViewsWithIds.put(R.id.username, 6);
        sViewsWithIds.put(R.id.tvCommentOrLikes, 7);
        sViewsWithIds.put(R.id.linearLayout6, 8);
        sViewsWithIds.put(R.id.btnFollowsYou, 9);
        sViewsWithIds.put(R.id.btnYouFollow, 10);
    }
    /**
     * Starts with every bit set, so hasPendingBindings returns true until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public ItemEngagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root at index 0 plus the ten views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemEngagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[9]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.cyladex.instareport.ui.RegularBoldTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.cyladex.instareport.ui.CircleImageView) bindings[2]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[7]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[6]
            );
        // Clears the root's tag once mapBindings has read it, which leaves the tag free for other
        // use.
        this.parentLayout.setTag(null);
        setRootView(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings take the same lock around mDirtyFlags, so setting
        // the flag here cannot interleave with a concurrent clear.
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
        // The local field count is 0, so no field is watched and no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the flags in one locked step marks the pass as used, and
            // hasPendingBindings returns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
