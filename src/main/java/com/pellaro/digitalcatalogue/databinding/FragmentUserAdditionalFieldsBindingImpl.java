/*
 * Holds typed references to the views of a form made of labelled text-input rows plus an update
 * button, and runs the dirty-flag cycle for a layout with no binding variables. The static id
 * table fixes which slot of the array from mapBindings each view lands in, and the private
 * constructor casts those slots into the parent's fields. invalidateAll marks the binding dirty
 * and asks for a rebind, and executeBindings only clears the flags because there is no data to
 * push into the views.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pellaro.digitalcatalogue.R;

public class FragmentUserAdditionalFieldsBindingImpl extends FragmentUserAdditionalFieldsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the root
        // layout, so the ids fill slots 1 through 32, which is why mapBindings is asked for 33
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tcl_additional_layout, 1);
        sViewsWithIds.put(R.id.channel_layout, 2);
        sViewsWithIds.put(R.id.channel_input, 3);
        sViewsWithIds.put(R.id.channel_edittext, 4);
        sViewsWithIds.put(R.id.dealer_name_layout, 5);
        sViewsWithIds.put(R.id.dealer_name_input, 6);
        sViewsWithIds.put(R.id.dealer_name_edittext, 7);
        sViewsWithIds.put(R.id.shop_capasity_monthly_layout, 8);
        sViewsWithIds.put(R.id.shop_capasity_monthly_input, 9);
        sViewsWithIds.put(R.id.shop_capasity_monthly_edittext, 10);
        sViewsWithIds.put(R.id.shop_capacity_monthly_in_qty_layout, 11);
        sViewsWithIds.put(R.id.shop_capacity_monthly_in_qty_input, 12);
        sViewsWithIds.put(R.id.shop_capacity_monthly_in_qty_edittext, 13);
        sViewsWithIds.put(R.id.rso_layout, 14);
        sViewsWithIds.put(R.id.qled_share_input, 15);
        sViewsWithIds.put(R.id.qled_share_edittext, 16);
        sViewsWithIds.put(R.id.big_share_layout, 17);
        sViewsWithIds.put(R.id.big_share_input, 18);
        sViewsWithIds.put(R.id.big_share_edittext, 19);
        sViewsWithIds.put(R.id.location_gps_layout, 20);
        sViewsWithIds.put(R.id.location_gps_input, 21);
        sViewsWithIds.put(R.id.location_gps_edittext, 22);
        sViewsWithIds.put(R.id.store_manager_name_layout, 23);
        sViewsWithIds.put(R.id.store_manager_name_input, 24);
        sViewsWithIds.put(R.id.store_manager_name_edittext, 25);
        sViewsWithIds.put(R.id.store_manager_contact_layout, 26);
        sViewsWithIds.put(R.id.store_manager_contact_input, 27);
        sViewsWithIds.put(R.id.store_manager_contact_edittext, 28);
        sViewsWithIds.put(R.id.store_manager_email_layout, 29);
        sViewsWithIds.put(R.id.store_manager_email_input, 30);
        sViewsWithIds.put(R.id.store_manager_email_edittext, 31);
        sViewsWithIds.put(R.id.update_button, 32);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentUserAdditionalFieldsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array by the slot numbers above.
        // A new view with an id needs both a new entry and a higher count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentUserAdditionalFieldsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. A slot cast
        // to the wrong widget type throws ClassCastException here. The 0 is the count of observed
        // local fields.
        super(bindingComponent, root, 0
            , (EditText) bindings[19]
            , (TextInputLayout) bindings[18]
            , (LinearLayout) bindings[17]
            , (EditText) bindings[4]
            , (TextInputLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (EditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (EditText) bindings[22]
            , (TextInputLayout) bindings[21]
            , (LinearLayout) bindings[20]
            , (EditText) bindings[16]
            , (TextInputLayout) bindings[15]
            , (LinearLayout) bindings[14]
            , (EditText) bindings[13]
            , (TextInputLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (EditText) bindings[10]
            , (TextInputLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (EditText) bindings[28]
            , (TextInputLayout) bindings[27]
            , (LinearLayout) bindings[26]
            , (EditText) bindings[31]
            , (TextInputLayout) bindings[30]
            , (LinearLayout) bindings[29]
            , (EditText) bindings[25]
            , (TextInputLayout) bindings[24]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[1]
            , (Button) bindings[32]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once its slot is filled. setRootTag then stores this binding on
        // the root so later lookups of that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has. Any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use, so a reset made on
        // another thread is seen whole.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reported here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole job, because no view value comes from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
