/*
 * Binds the splash layout's views: sViewsWithIds gives 11 view ids fixed slots, the public
 * constructor has mapBindings fill a 12-slot array from the view tree, and the private constructor
 * casts each slot into the typed fields of ActivitySplashBinding. Nothing else is bound, so the
 * only state is mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.cyladex.instareport.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.cyladex.instareport.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is the bindings index read in the private constructor: R.id.btnLogin maps to
        // 9, so bindings[9] becomes the RegularTextView passed second. Slot 0 is the root, which
        // has no entry here.
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.imageViewLinearLayout, 2);
        sViewsWithIds.put(R.id.insta, 3);
        sViewsWithIds.put(R.id.circle3, 4);
        sViewsWithIds.put(R.id.circle1, 5);
        sViewsWithIds.put(R.id.circle2, 6);
        sViewsWithIds.put(R.id.loginText, 7);
        sViewsWithIds.put(R.id.layoutLogin, 8);
        sViewsWithIds.put(R.id.btnLogin, 9);
        sViewsWithIds.put(R.id.logo_insta, 10);
        sViewsWithIds.put(R.id.loginbtnLine, 11);
    }

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the 11 listed ids; a new id numbered 12 would need a larger
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.cyladex.instareport.ui.RegularBoldTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            );
        this.activityLogin.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this replaces that with 1
        // before the first binding pass.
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
            // Stays true from construction or invalidateAll until executeBindings() clears the flags.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps an invalidateAll from another thread from being
        // lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
