/*
 * Concrete binding for activity_login. It finds the layout's views once, passes them to the base
 * class and tracks pending rebinds in a dirty-flag word, although it has no variables to apply.
 * The static table maps view ids to slots in the array that mapBindings fills. Slots 0 and 1,
 * which have no id entry, hold the root parentLayout and toolbarLayout.
 */
package com.cyladex.instareport.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.RegularTextView;
import com.cyladex.instareport.ui.WrapContentViewPager;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor, for example learn_more_btn
        // goes to slot 7, which is cast to RegularTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.loginWebView, 3);
        sViewsWithIds.put(R.id.progress_bar_layout, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.insta_login_pager, 6);
        sViewsWithIds.put(R.id.learn_more_btn, 7);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the two layouts in slots 0 and 1 plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WrapContentViewPager) bindings[6]
            , (RegularTextView) bindings[7]
            , (WebView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (ProgressBar) bindings[5]
            , (LinearLayout) bindings[4]
            , (View) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        // mapBindings found these two views by their tags; clearing the tags leaves them plain,
        // and setRootTag then tags the root with this binding so that bind() on the same view
        // finds it.
        this.parentLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once after setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked; requestRebind schedules
                // executeBindings, which clears it.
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
        // Nothing is stored, and the method returns true for any id.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set so pending work is reported until invalidateAll narrows it to one
     * bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
