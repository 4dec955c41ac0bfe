/*
 * Concrete binding for fragment_engagements: sViewsWithIds gives 15 view ids the slots 1 to 15,
 * the public constructor passes the count 16 with that table, and the private constructor casts
 * each slot into FragmentEngagementsBinding's fields, with slot 0 as the root fragmentlayout. With
 * no variables or observable fields, mDirtyFlags is the only state, set to 1 by invalidateAll and
 * cleared by b().
 */
package com.cyladex.instareport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyladex.instareport.R;

public class FragmentEngagementsBindingImpl extends FragmentEngagementsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutUpgrade, 1);
        sViewsWithIds.put(R.id.imageView9, 2);
        // The underscore id regularTextView_in_engagements ends up in the field
        // regularTextViewInEngagements through bindings[3].
        sViewsWithIds.put(R.id.regularTextView_in_engagements, 3);
        sViewsWithIds.put(R.id.imageView7, 4);
        sViewsWithIds.put(R.id.btnMostLikesToMe, 5);
        sViewsWithIds.put(R.id.btnMostCommentsToMe, 6);
        sViewsWithIds.put(R.id.btnMostComments, 7);
        sViewsWithIds.put(R.id.imageView8, 8);
        sViewsWithIds.put(R.id.btnLeastLikes, 9);
        sViewsWithIds.put(R.id.btnLeastComments, 10);
        sViewsWithIds.put(R.id.btnNoCommentsLikes, 11);
        sViewsWithIds.put(R.id.imageView6, 12);
        sViewsWithIds.put(R.id.btnMyRecentFav, 13);
        sViewsWithIds.put(R.id.btnBestFriends, 14);
        sViewsWithIds.put(R.id.btnLikeNonFollow, 15);
    }

    public FragmentEngagementsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the 15 ids above.
        this(bindingComponent, root, a(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEngagementsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order:
        // btnBestFriends comes first from slot 14, fragmentlayout tenth from slot 0,
        // regularTextViewInEngagements last from slot 3. Editing the slot table means editing
        // these indices too.
        super(bindingComponent, root, 0
            , (com.cyladex.instareport.ui.RegularTextView) bindings[14]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[10]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[9]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[15]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[7]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[6]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[5]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[13]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.cyladex.instareport.ui.BoldTextView) bindings[3]
            );
        this.fragmentlayout.setTag(null);
        a(root);
        // Turns the all-ones initial mDirtyFlags into 1, leaving a binding pending.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // Reports no change for any local field; the constructor passed a localFieldCount of 0.
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        // Read and reset happen under one lock, so a concurrent invalidateAll is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
