/*
 * Binds the scheme form layout and drives the included scheme_tcl binding, held in content, as a
 * child. The constructor casts the 16 mapped views into the base-class fields, registers content
 * as a contained binding and marks everything dirty. All change state lives in mDirtyFlags, a
 * bitmask read and written under synchronized(this). Setters and change callbacks OR bits into it
 * and request a rebind. executeBindings then takes and clears the mask, hands displaySales to
 * content and runs content's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are passed on to content as well, so the two bindings refresh together.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pellaro.dclist.DisplaySales;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.form.FormSchemeFragment;

/**
 * Binding for the scheme form. It passes displaySales on to the included scheme_tcl binding
 * (content). listener is only stored: the fragment sets the listener on content itself.
 */
public class FragmentFormSchemeBindingImpl extends FragmentFormSchemeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has 16 slots, the same count given to mapBindings. Slot 1 is the view that
        // holds the scheme_tcl include, and that include's binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
            new String[] {"scheme_tcl"},
            new int[] {2},
            new int[] {R.layout.scheme_tcl});
        // Each id is mapped to its slot in the bindings array, and the constructor casts by these
        // slot numbers, so the two must agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 3);
        sViewsWithIds.put(R.id.filter_parent, 4);
        sViewsWithIds.put(R.id.segment_less_than_10, 5);
        sViewsWithIds.put(R.id.segment_10_15, 6);
        sViewsWithIds.put(R.id.segment_15_20, 7);
        sViewsWithIds.put(R.id.segment_mass, 8);
        sViewsWithIds.put(R.id.segment_mid, 9);
        sViewsWithIds.put(R.id.segment_high, 10);
        sViewsWithIds.put(R.id.segment_premium, 11);
        sViewsWithIds.put(R.id.segment_fp, 12);
        sViewsWithIds.put(R.id.segment_tab, 13);
        sViewsWithIds.put(R.id.segment_wearable, 14);
        sViewsWithIds.put(R.id.save, 15);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFormSchemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 16-element array. Slots 0 and 1 appear in neither
        // table and are found by their binding tags, slot 2 comes from the include, and slots 3 to
        // 15 come from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFormSchemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, and content is the one observed field. That is why
        // onFieldChange handles only id 0. Each cast must match the view type at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.pellaro.digitalcatalogue.databinding.SchemeTclBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[15]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Registers content as a child, so its property changes arrive here as local field 0 and
        // its rebinding runs inside this binding's pass.
        setContainedBinding(this.content);
        // Clearing the tags removes the markers that mapBindings used to find these views, which
        // leaves the tags free for other code.
        this.formParent.setTag(null);
        this.parent.setTag(null);
        // Stores this binding on the root, so a later lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Because executeBindings tests against 0x6, this bit
                // alone is enough to push displaySales down to content again.
                mDirtyFlags = 0x4L;
        }
        // content keeps its own dirty flags, and executeBindingsOn only runs what content has
        // pending, so content must be invalidated separately.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or content still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id this class raises in notifyPropertyChanged when displaySales changes, and 18
        // is routed to setListener. Any other id returns false, so the caller can tell that this
        // layout has no such variable.
        if (7 == variableId) {
            setDisplaySales((DisplaySales) variable);
        }
        else if (18 == variableId) {
            setListener((FormSchemeFragment.FormSchemeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplaySales(@Nullable DisplaySales DisplaySales) {
        this.mDisplaySales = DisplaySales;
        synchronized(this) {
            // Sets bit 0x2 for displaySales under the same lock that executeBindings uses to read
            // and clear the mask.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the displaySales property are notified before the rebind is queued, so they
        // see the new value first.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable FormSchemeFragment.FormSchemeListener Listener) {
        this.mListener = Listener;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // content gets the same owner, so both bindings start and stop observing with the same
        // lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is content, the only field registered for observation.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((SchemeTclBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(SchemeTclBinding Content, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // Only a whole-object change of content (field id 0) sets bit 0x1. Any other id
            // returns false, so no rebind is scheduled from here.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // displaySales is forwarded when bit 0x2 (the setter) or 0x4 (full refresh) is dirty. For
        // example, 0x4 & 0x6 = 0x4, which forwards. A change to content alone gives 0x1 & 0x6 = 0,
        // which skips forwarding, and content's pending work still runs below.
        DisplaySales displaySales = mDisplaySales;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            this.content.setDisplaySales(displaySales);
        }
        // This runs after content has received displaySales, so content's pass binds the new value
        // in the same frame.
        executeBindingsOn(content);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): displaySales
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
