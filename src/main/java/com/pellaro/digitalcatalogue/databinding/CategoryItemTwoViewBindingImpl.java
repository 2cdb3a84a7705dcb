/*
 * Keeps the two name TextViews in step with the bound Category through a dirty-flag scheme.
 * setCategory sets bit 0x1 and requests a rebind, invalidateAll sets bit 0x2 for a full refresh,
 * and executeBindings later takes and clears the flags and writes the name. The constructor finds
 * every view once with mapBindings, passes them to the base class, and starts a full refresh, so
 * the first pass writes the name, or no text while category is null. setAppfeatures only stores
 * its value and sets no flag.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.milalor.util.AppFeatures;
import com.pellaro.dclist.Category;
import com.pellaro.digitalcatalogue.R;

/**
 * Writes category.name into both name views, text (over the image) and textOutside (below it).
 * appfeatures is only stored: the adapter applies the feature flags itself.
 */
public class CategoryItemTwoViewBindingImpl extends CategoryItemTwoViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array: image 3, category_lyt 4, category_lyt_outside 5, after the root at 0 and the two
        // bound TextViews at 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.category_lyt, 4);
        sViewsWithIds.put(R.id.category_lyt_outside, 5);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CategoryItemTwoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, one for each view the base class exposes, filled from tags and
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CategoryItemTwoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.milalor.util.MaterialRippleLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to find these three views, so the tag is free again for
        // other code.
        this.parent.setTag(null);
        this.text.setTag(null);
        this.textOutside.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings includes it, so the
                // next pass writes the name even if category was never set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setCategory until the scheduled pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1 and 5 are accepted; any other id changes nothing and returns false.
        if (1 == variableId) {
            setAppfeatures((AppFeatures) variable);
        }
        else if (5 == variableId) {
            setCategory((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppfeatures(@Nullable AppFeatures Appfeatures) {
        this.mAppfeatures = Appfeatures;
    }

    @Override
    public void setCategory(@Nullable Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags, so a
            // bit set here is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks with the same id that setVariable routes to this
        // setter, then schedules executeBindings instead of writing the views now.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setCategory arriving during this pass
            // sets its bit again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Category category = mCategory;
        java.lang.String categoryName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null category leaves categoryName null, so both TextViews are given null and
                // show no text.
                if (category != null) {
                    // read category.name
                    categoryName = category.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.text, categoryName);
            // Both views get the same value; for a category whose getName returns Shoes, text and
            // textOutside both show Shoes.
            TextViewBindingAdapter.setText(this.textOutside, categoryName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
