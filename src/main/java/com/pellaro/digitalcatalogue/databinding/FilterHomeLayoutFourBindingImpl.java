/*
 * Locates the eight image and label views and the root LinearLayout of filter_home_layout_four and
 * hands them to the base class. No views are bound to data, so the dirty flag has only the
 * full-refresh bit; invalidateAll sets it, and executeBindings just clears it. The flag still
 * drives hasPendingBindings, so a pending pass reports true until the library runs
 * executeBindings.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.R;

/**
 * Concrete binding for filter_home_layout_four; it has no expressions, so it only looks up views.
 */
public class FilterHomeLayoutFourBindingImpl extends FilterHomeLayoutFourBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each image and its label sit in adjacent slots: filter_image1 at 1 and filter_tv1 at 2,
        // through filter_image4 at 7 and filter_tv4 at 8; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_image1, 1);
        sViewsWithIds.put(R.id.filter_tv1, 2);
        sViewsWithIds.put(R.id.filter_image2, 3);
        sViewsWithIds.put(R.id.filter_tv2, 4);
        sViewsWithIds.put(R.id.filter_image3, 5);
        sViewsWithIds.put(R.id.filter_tv3, 6);
        sViewsWithIds.put(R.id.filter_image4, 7);
        sViewsWithIds.put(R.id.filter_tv4, 8);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FilterHomeLayoutFourBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FilterHomeLayoutFourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the four images first, then the four labels, then the root,
        // so images come from odd slots 1, 3, 5, 7 and labels from even slots 2, 4, 6, 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the root carried a layout tag; the other views were found by id and keep their
        // tags.
        this.parent.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag; it stands for a full refresh, which here has nothing to write.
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
        // No variables are declared, so no id is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
