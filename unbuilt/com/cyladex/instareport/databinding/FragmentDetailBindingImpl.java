/*
 * Concrete binding for fragment_detail: sViewsWithIds assigns 18 view ids the slots 1 to 18, the
 * public constructor passes the count 19 with that table and receives the Object[] read here, and
 * the private constructor casts each slot into the FragmentDetailBinding fields, with slot 0 as
 * the root parentLayout. No variables or observable fields are bound; mDirtyFlags alone records
 * pending work, set to 1 by invalidateAll and zeroed by b().
 */
package com.cyladex.instareport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyladex.instareport.R;

public class FragmentDetailBindingImpl extends FragmentDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.relLayoutPic, 2);
        sViewsWithIds.put(R.id.layoutPic, 3);
        sViewsWithIds.put(R.id.ivProfilePic, 4);
        sViewsWithIds.put(R.id.LayoutCounts, 5);
        sViewsWithIds.put(R.id.tvPhotosCount, 6);
        sViewsWithIds.put(R.id.layoutFollowers, 7);
        sViewsWithIds.put(R.id.tvFollowerCount, 8);
        sViewsWithIds.put(R.id.layoutFollowing, 9);
        sViewsWithIds.put(R.id.tvFollowingCount, 10);
        sViewsWithIds.put(R.id.btnFollow, 11);
        sViewsWithIds.put(R.id.layoutRelation, 12);
        sViewsWithIds.put(R.id.tvFullname, 13);
        sViewsWithIds.put(R.id.tvRelation, 14);
        // Uses the framework R, not the app's, so the tab host is matched only under
        // android.R.id.tabhost.
        sViewsWithIds.put(android.R.id.tabhost, 15);
        sViewsWithIds.put(R.id.tabs, 16);
        sViewsWithIds.put(R.id.realtabcontent, 17);
        sViewsWithIds.put(R.id.loadingPanel, 18);
    }

    public FragmentDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is slot 0 plus the 18 ids above; the casts below read indices 0 to 18, so a new id
        // needs a larger count.
        this(bindingComponent, root, a(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentDetailBinding's parameter order, so the indices look shuffled:
        // LayoutCounts comes first from slot 5, btnFollow from slot 11, parentLayout from slot 0.
        // Each cast type must match the view class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (com.cyladex.instareport.ui.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.cyladex.instareport.ui.ScrollViewExt) bindings[1]
            , (android.support.v4.app.FragmentTabHost) bindings[15]
            , (android.widget.TabWidget) bindings[16]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[8]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[10]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[13]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[6]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[14]
            );
        this.parentLayout.setTag(null);
        a(root);
        // Replaces the all-ones initial mDirtyFlags with 1, so hasPendingBindings reports true
        // until b() runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        c();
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
        // Every variableId is reported as set, and the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        // Read and reset share one lock so an invalidateAll from another thread cannot be lost
        // between them; afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
