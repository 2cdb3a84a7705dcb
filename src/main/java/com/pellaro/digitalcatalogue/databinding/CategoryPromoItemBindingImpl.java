/*
 * Writes the bound Promo's name into promoName, deferring the write through dirty flags. setPromo
 * sets bit 0x1 and requests a rebind, invalidateAll sets bit 0x2, and executeBindings takes and
 * clears the flags under a lock and sets the text when either bit was set. The constructor locates
 * the three views once, clears their layout tags, records itself on the root and asks for a full
 * first pass. Nothing in this class writes to promoImage.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellaro.dclist.Promo;
import com.pellaro.digitalcatalogue.R;

/**
 * Writes promo.name into promoName. promoImage is only looked up; the pager adapter loads the
 * image into it.
 */
public class CategoryPromoItemBindingImpl extends CategoryPromoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only promo_image is found by id, at slot 2; the root page takes slot 0 and the bound
        // promoName slot 1.
        sViewsWithIds.put(R.id.promo_image, 2);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CategoryPromoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, one for each view field of the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryPromoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // promoImage is not listed because it was found by id, not by a layout tag.
        this.promoPage.setTag(null);
        this.promoName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit; it is inside the 0x3 mask, so the first pass writes promoName
                // even while promo is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, and after each
            // setPromo until its pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only accepted id; any other id returns false and changes nothing.
        if (37 == variableId) {
            setPromo((Promo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromo(@Nullable Promo Promo) {
        this.mPromo = Promo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Callbacks get the same id that setVariable routes here; promoName itself changes only in
        // the scheduled executeBindings.
        notifyPropertyChanged(37);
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
            // Clearing under the lock lets a setPromo made during this pass set its bit again and
            // get another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Promo promo = mPromo;
        java.lang.String promoName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no Promo, promoName stays null and the TextView is set to show no text.
                if (promo != null) {
                    // read promo.name
                    promoName = promo.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.promoName, promoName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
