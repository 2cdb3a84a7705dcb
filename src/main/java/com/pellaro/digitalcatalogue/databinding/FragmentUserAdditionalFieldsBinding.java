/*
 * Holds typed references to the views of the fragment_user_additional_fields layout: a text field,
 * its input wrapper and its row layout for each form entry, plus an update button. The static
 * inflate and bind methods produce a concrete instance through ViewDataBinding, either by
 * inflating that layout or by binding a view that already exists. The protected constructor
 * receives the resolved views in a fixed order and stores them once, so callers read the public
 * fields directly with no lookup by id.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.R;

/**
 * Abstract; the inflate and bind methods below return the subclass instance that the data-binding
 * library builds for this layout.
 */
public abstract class FragmentUserAdditionalFieldsBinding extends ViewDataBinding {


    /**
     * Most entries come as three fields: the EditText holding the value, the TextInputLayout
     * around it, and the LinearLayout row containing both, for example bigShareEdittext,
     * bigShareInput and bigShareLayout.
     */
    @NonNull

    public final android.widget.EditText bigShareEdittext;


    @NonNull

    public final com.google.android.material.textfield.TextInputLayout bigShareInput;


    @NonNull

    public final android.widget.LinearLayout bigShareLayout;


    @NonNull

    public final android.widget.EditText channelEdittext;


    @NonNull

    public final com.google.android.material.textfield.TextInputLayout channelInput;


    @NonNull

    public final android.widget.LinearLayout channelLayout;


    @NonNull

    public final android.widget.EditText dealerNameEdittext;


    @NonNull

    public final com.google.android.material.textfield.TextInputLayout dealerNameInput;


    @NonNull

    public final android.widget.LinearLayout dealerNameLayout;


    @NonNull

    public final android.widget.EditText locationGpsEdittext;


    @NonNull

    public final com.google.android.material.textfield.TextInputLayout locationGpsInput;


    @NonNull

    public final android.widget.LinearLayout locationGpsLayout;


    @NonNull

    public final android.widget.EditText qledShareEdittext;


    /**
     * Unlike the other inputs, this one has no row layout named after it among the fields; the
     * layout that follows, rsoLayout, has no text field or input of its own.
     */
    @NonNull

    public final com.google.android.material.textfield.TextInputLayout qledShareInput;


    @NonNull

    public final android.widget.LinearLayout rsoLayout;


    @NonNull

    public final android.widget.EditText shopCapacityMonthlyInQtyEdittext;


    @NonNull

    public final com.google.android.material.textfield.TextInputLayout shopCapacityMonthlyInQtyInput;


    @NonNull

    public final android.widget.LinearLayout shopCapacityMonthlyInQtyLayout;


    @NonNull

    public final android.widget.EditText shopCapasityMonthlyEdittext;


    @NonNull

    public final com.google.android.material.textfield.TextInputLayout shopCapasityMonthlyInput;


    @NonNull

    public final android.widget.LinearLayout shopCapasityMonthlyLayout;


    @NonNull

    public final android.widget.EditText storeManagerContactEdittext;


    @NonNull

    public final com.google.android.material.textfield.TextInputLayout storeManagerContactInput;


    @NonNull

    public final android.widget.LinearLayout storeManagerContactLayout;


    @NonNull

    public final android.widget.EditText storeManagerEmailEdittext;


    @NonNull

    public final com.google.android.material.textfield.TextInputLayout storeManagerEmailInput;


    @NonNull

    public final android.widget.LinearLayout storeManagerEmailLayout;


    @NonNull

    public final android.widget.EditText storeManagerNameEdittext;


    @NonNull

    public final com.google.android.material.textfield.TextInputLayout storeManagerNameInput;


    @NonNull

    public final android.widget.LinearLayout storeManagerNameLayout;


    /**
     * A layout field outside the per-entry triples; it is passed and stored like the rest.
     */
    @NonNull

    public final android.widget.LinearLayout tclAdditionalLayout;


    /**
     * The only button in the binding.
     */
    @NonNull

    public final android.widget.Button updateButton;

    /**
     * The parameter order must match the order of the field assignments below, since each argument
     * is stored by position into the field of the same name.
     */
    protected FragmentUserAdditionalFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText bigShareEdittext
        , com.google.android.material.textfield.TextInputLayout bigShareInput
        , android.widget.LinearLayout bigShareLayout
        , android.widget.EditText channelEdittext
        , com.google.android.material.textfield.TextInputLayout channelInput
        , android.widget.LinearLayout channelLayout
        , android.widget.EditText dealerNameEdittext
        , com.google.android.material.textfield.TextInputLayout dealerNameInput
        , android.widget.LinearLayout dealerNameLayout
        , android.widget.EditText locationGpsEdittext
        , com.google.android.material.textfield.TextInputLayout locationGpsInput
        , android.widget.LinearLayout locationGpsLayout
        , android.widget.EditText qledShareEdittext
        , com.google.android.material.textfield.TextInputLayout qledShareInput
        , android.widget.LinearLayout rsoLayout
        , android.widget.EditText shopCapacityMonthlyInQtyEdittext
        , com.google.android.material.textfield.TextInputLayout shopCapacityMonthlyInQtyInput
        , android.widget.LinearLayout shopCapacityMonthlyInQtyLayout
        , android.widget.EditText shopCapasityMonthlyEdittext
        , com.google.android.material.textfield.TextInputLayout shopCapasityMonthlyInput
        , android.widget.LinearLayout shopCapasityMonthlyLayout
        , android.widget.EditText storeManagerContactEdittext
        , com.google.android.material.textfield.TextInputLayout storeManagerContactInput
        , android.widget.LinearLayout storeManagerContactLayout
        , android.widget.EditText storeManagerEmailEdittext
        , com.google.android.material.textfield.TextInputLayout storeManagerEmailInput
        , android.widget.LinearLayout storeManagerEmailLayout
        , android.widget.EditText storeManagerNameEdittext
        , com.google.android.material.textfield.TextInputLayout storeManagerNameInput
        , android.widget.LinearLayout storeManagerNameLayout
        , android.widget.LinearLayout tclAdditionalLayout
        , android.widget.Button updateButton
    ) {
        // Passes the local field count on to ViewDataBinding before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bigShareEdittext = bigShareEdittext;
        this.bigShareInput = bigShareInput;
        this.bigShareLayout = bigShareLayout;
        this.channelEdittext = channelEdittext;
        this.channelInput = channelInput;
        this.channelLayout = channelLayout;
        this.dealerNameEdittext = dealerNameEdittext;
        this.dealerNameInput = dealerNameInput;
        this.dealerNameLayout = dealerNameLayout;
        this.locationGpsEdittext = locationGpsEdittext;
        this.locationGpsInput = locationGpsInput;
        this.locationGpsLayout = locationGpsLayout;
        this.qledShareEdittext = qledShareEdittext;
        this.qledShareInput = qledShareInput;
        this.rsoLayout = rsoLayout;
        this.shopCapacityMonthlyInQtyEdittext = shopCapacityMonthlyInQtyEdittext;
        this.shopCapacityMonthlyInQtyInput = shopCapacityMonthlyInQtyInput;
        this.shopCapacityMonthlyInQtyLayout = shopCapacityMonthlyInQtyLayout;
        this.shopCapasityMonthlyEdittext = shopCapasityMonthlyEdittext;
        this.shopCapasityMonthlyInput = shopCapasityMonthlyInput;
        this.shopCapasityMonthlyLayout = shopCapasityMonthlyLayout;
        this.storeManagerContactEdittext = storeManagerContactEdittext;
        this.storeManagerContactInput = storeManagerContactInput;
        this.storeManagerContactLayout = storeManagerContactLayout;
        this.storeManagerEmailEdittext = storeManagerEmailEdittext;
        this.storeManagerEmailInput = storeManagerEmailInput;
        this.storeManagerEmailLayout = storeManagerEmailLayout;
        this.storeManagerNameEdittext = storeManagerNameEdittext;
        this.storeManagerNameInput = storeManagerNameInput;
        this.storeManagerNameLayout = storeManagerNameLayout;
        this.tclAdditionalLayout = tclAdditionalLayout;
        this.updateButton = updateButton;
    }

    /**
     * Uses the default component from DataBindingUtil; with attachToRoot false the inflated view
     * is returned without being added to root.
     */
    @NonNull
    public static FragmentUserAdditionalFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // component is a DataBindingComponent, passed as Object
    @Deprecated
    @NonNull
    public static FragmentUserAdditionalFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout resource through inflateInternal; the component is typed as
        // Object, as the comment above notes.
        return ViewDataBinding.<FragmentUserAdditionalFieldsBinding>inflateInternal(inflater, R.layout.fragment_user_additional_fields, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root view to a
     * hierarchy.
     */
    @NonNull
    public static FragmentUserAdditionalFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserAdditionalFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so layout params from a parent are not applied and the view is
        // not attached.
        return ViewDataBinding.<FragmentUserAdditionalFieldsBinding>inflateInternal(inflater, R.layout.fragment_user_additional_fields, null, false, component);
    }

    /**
     * Binds a view that was inflated elsewhere, using the default component.
     */
    @NonNull
    public static FragmentUserAdditionalFieldsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserAdditionalFieldsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the library bind call to this type, checking the view against the
        // fragment_user_additional_fields layout id.
        return (FragmentUserAdditionalFieldsBinding)bind(component, view, R.layout.fragment_user_additional_fields);
    }
}
