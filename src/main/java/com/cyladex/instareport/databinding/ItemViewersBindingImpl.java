/*
 * Implements the item_viewers binding for a layout that declares no variables and no expressions.
 * The constructor asks mapBindings to collect the root and eight id-tagged views into an array,
 * passes them to ItemViewersBinding, and then marks everything dirty. executeBindings only clears
 * that mark. mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings, and
 * it is read and written under the instance lock.
 */
package com.cyladex.instareport.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.cyladex.instareport.R;

public class ItemViewersBindingImpl extends ItemViewersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values 1 to 8 are the array slots that mapBindings fills for each id; slot 0 holds
        // the root, which is why bindings[0] becomes viewersRoot.
        sViewsWithIds.put(R.id.dataLayout, 1);
        sViewsWithIds.put(R.id.profile_pic_list, 2);
        sViewsWithIds.put(R.id.profile_pic_list_blur, 3);
        sViewsWithIds.put(R.id.fullname, 4);
        sViewsWithIds.put(R.id.username, 5);
        sViewsWithIds.put(R.id.realtime_blur_view, 6);
        sViewsWithIds.put(R.id.count_number, 7);
        sViewsWithIds.put(R.id.ivBlur, 8);
    }
    /**
     * Starting at -1L sets every bit, so hasPendingBindings reports true until the first
     * execution.
     */
    private long mDirtyFlags = -1L;

    public ItemViewersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers the root plus the eight mapped ids, and a null sIncludes
        // means no included layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemViewersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.cyladex.instareport.ui.RegularBoldTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.cyladex.instareport.ui.CircleImageView) bindings[2]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[3]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[6]
            , (com.cyladex.instareport.ui.RegularTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the root's own tag before setRootTag stores this binding on root.
        this.viewersRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value and stores nothing.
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
            // The flags are copied and reset inside one synchronized block, so an invalidateAll
            // racing with this call is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
