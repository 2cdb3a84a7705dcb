/*
 * Declares the typed binding for the fragment_form_scheme layout. Final fields hold its views,
 * including content, a nested SchemeTclBinding. Two bindable fields hold a DisplaySales and a
 * FormSchemeListener, whose setters are left abstract. Static inflate methods create the layout
 * through ViewDataBinding.inflateInternal with either the default component or a given one. The
 * bind methods wrap a view that is already inflated. Both kinds return this abstract type, so
 * callers work through the getters, setters and view fields declared here.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellaro.dclist.DisplaySales;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.form.FormSchemeFragment;

/**
 * Abstract: the concrete setDisplaySales and setListener live in a subclass, chosen when the
 * layout is inflated or bound.
 */
public abstract class FragmentFormSchemeBinding extends ViewDataBinding {

    // getters
    @Nullable
    public DisplaySales getDisplaySales() {
        return mDisplaySales;
    }
    /**
     * Each getter returns the protected field as it stands, which is null until a subclass writes
     * it.
     */
    @Nullable
    public FormSchemeFragment.FormSchemeListener getListener() {
        return mListener;
    }

    /**
     * Each view argument is stored in the final field of the same name, so callers must pass the
     * views in parameter order. _localFieldCount is handed unchanged to ViewDataBinding.
     */
    protected FragmentFormSchemeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SchemeTclBinding content, LinearLayout filterParent, LinearLayout formParent, LinearLayout parent, Button save, ScrollView scrollview, TextView segment1015, TextView segment1520, TextView segmentFp, TextView segmentHigh, TextView segmentLessThan10, TextView segmentMass, TextView segmentMid, TextView segmentPremium, TextView segmentTab, TextView segmentWearable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.filterParent = filterParent;
        this.formParent = formParent;
        this.parent = parent;
        this.save = save;
        this.scrollview = scrollview;
        this.segment1015 = segment1015;
        this.segment1520 = segment1520;
        this.segmentFp = segmentFp;
        this.segmentHigh = segmentHigh;
        this.segmentLessThan10 = segmentLessThan10;
        this.segmentMass = segmentMass;
        this.segmentMid = segmentMid;
        this.segmentPremium = segmentPremium;
        this.segmentTab = segmentTab;
        this.segmentWearable = segmentWearable;
    }
    @Bindable
    protected DisplaySales mDisplaySales;
    @Bindable
    protected FormSchemeFragment.FormSchemeListener mListener;
    /**
     * content is the binding for a nested layout, so that layout's own views are reached through
     * it rather than through this class.
     */
    public final SchemeTclBinding content;
    public final LinearLayout filterParent;
    public final LinearLayout formParent;
    public final LinearLayout parent;
    public final Button save;
    public final ScrollView scrollview;
    public final TextView segment1015;
    public final TextView segment1520;
    public final TextView segmentFp;
    public final TextView segmentHigh;
    public final TextView segmentLessThan10;
    public final TextView segmentMass;
    public final TextView segmentMid;
    public final TextView segmentPremium;
    public final TextView segmentTab;
    public final TextView segmentWearable;
    public abstract void setDisplaySales(@Nullable DisplaySales DisplaySales);
    public abstract void setListener(@Nullable FormSchemeFragment.FormSchemeListener Listener);
    @NonNull
    public static FragmentFormSchemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFormSchemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to
        // root.
        return ViewDataBinding.<FragmentFormSchemeBinding>inflateInternal(inflater, R.layout.fragment_form_scheme, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFormSchemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFormSchemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout is inflated detached, so no parent's layout params are
        // applied to its root.
        return ViewDataBinding.<FragmentFormSchemeBinding>inflateInternal(inflater, R.layout.fragment_form_scheme, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_form_scheme, using the default component.
     */
    public static FragmentFormSchemeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFormSchemeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_form_scheme; the layout id passed
        // here names that layout.
        return (FragmentFormSchemeBinding)bind(component, view, R.layout.fragment_form_scheme);
    }
}
