/*
 * Fills the text view of item_home_top_filter from the name of the bound Data product. setProduct
 * stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2 for a
 * full refresh. executeBindings takes and clears the bits under the lock, then writes the name
 * whenever either bit is set. Only the text depends on data, and the image and parent layout are
 * left as inflated.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellaro.dclist.admin.Data;
import com.pellaro.digitalcatalogue.R;

public class ItemHomeTopFilterBindingImpl extends ItemHomeTopFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id. The text view (slot 1) and the root layout (slot 0) are
        // located through tags in the layout, which is why those two tags are cleared below.
        sViewsWithIds.put(R.id.filter_image, 2);
    }

    public ItemHomeTopFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeTopFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so changes inside a Data object do not
        // update the text. Only a new setProduct call does.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.filterText.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "refresh everything". Because executeBindings tests 0x3, this
                // alone is enough to rewrite the text.
                mDirtyFlags = 0x2L;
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
        // 36 is the binding id of the product variable
        if (36 == variableId) {
            setProduct((Data) variable);
        }
        else {
            // Reports false for any other id, so the caller knows this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable Data Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Ors in 0x1 instead of replacing the value, so a pending full refresh (0x2) is kept.
            // For example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the change before the views update, then schedules
        // executeBindings.
        notifyPropertyChanged(36);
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
            // Takes and clears the bits in one locked step, so a setProduct that arrives during
            // the update sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Data product = mProduct;
        String productName = null;

        // 0x3 covers both a new product and a full refresh. For example, flags 0x3 after
        // setProduct(p) lead to p.getName() being read; if the product is null, the name stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes productName even when it is null, so clearing the product also clears what
            // the text view shows.
            TextViewBindingAdapter.setText(this.filterText, productName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
