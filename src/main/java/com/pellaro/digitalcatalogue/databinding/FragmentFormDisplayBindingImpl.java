/*
 * Builds the fragment_form_display binding, in which the included display_tcl layout is bound as a
 * child binding. A displaySales value set here is not drawn directly. setDisplaySales marks flag
 * 0x2 and schedules a rebind, and executeBindings then hands the value to content and runs
 * content's pending bindings, so both update in one pass. Invalidation, pending-binding checks and
 * the lifecycle owner are forwarded to content in the same way.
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

/**
 * Binding for the display form. It passes displaySales on to the included display_tcl binding
 * (content), which shows and observes it, and runs that binding's pending work with its own.
 */
public class FragmentFormDisplayBindingImpl extends FragmentFormDisplayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: root at 0, the LinearLayout holding the include at 1, the
        // display_tcl binding at 2 and save at 3. setIncludes records that the view at slot 1
        // contains display_tcl, bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"display_tcl"},
            new int[] {2},
            new int[] {R.layout.display_tcl});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.save, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentFormDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFormDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.pellaro.digitalcatalogue.databinding.DisplayTclBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            );
        // Registers content as local field 0, so a change in content reaches onFieldChange and
        // sets flag 0x1.
        setContainedBinding(this.content);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind flag. Because the 0x6 mask in executeBindings includes
                // it, a full invalidate pushes displaySales into content again.
                mDirtyFlags = 0x4L;
        }
        // content is invalidated too, so it rebinds all of its own views in the next pass.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in content counts as pending here, because executeBindings runs that
        // work.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the same id that setDisplaySales sends through notifyPropertyChanged. Any other id
        // is refused with false.
        if (7 == variableId) {
            setDisplaySales((DisplaySales) variable);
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
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that displaySales changed, then schedules the rebind
        // that pushes the value into content.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // content gets the same owner, so it observes with the same lifecycle as this binding.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((DisplayTclBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(DisplayTclBinding Content, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DisplaySales displaySales = mDisplaySales;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            this.content.setDisplaySales(displaySales);
        }
        // Runs content's own pending bindings now, whether or not displaySales was pushed above.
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
