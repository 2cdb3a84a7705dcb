/*
 * Copies the amount and quantity values of a DisplaySales object into 26 EditTexts and sends
 * clicks on 14 buttons to a FormSchemeListener. Setters and change notifications from the observed
 * DisplaySales only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * those bits and rewrites only the EditTexts whose own bit, the whole-object bit 0x1 or the
 * full-rebind bit 0x10000000 is set. The click listeners are created once in the constructor and
 * attached on a full rebind. Each one calls _internalCallbackOnClick, which looks up the current
 * listener at click time, so nothing in this class reads EditText contents back into the model.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellaro.digitalcatalogue.R;

/**
 * Implements the Listener interface so each OnClickListener built in the constructor can call back
 * into _internalCallbackOnClick with its own source id, rather than holding a reference to the
 * FormSchemeListener itself.
 */
public class SchemeTclBindingImpl extends SchemeTclBinding implements com.pellaro.digitalcatalogue.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts whose bindings mapBindings would need to
     * create and place into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; mapBindings stores each such view at the index given here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 40 are not listed here; the constructor reads them as the root, the 14
        // buttons and the 26 bound EditTexts (1 + 14 + 26 = 41), so id-only views start at 41.
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 41 is the first slot after the 41 expression-bound views; every id below takes the
        // next free index up to 85.
        sViewsWithIds.put(R.id.header_title, 41);
        sViewsWithIds.put(R.id.tcl_amount_tv, 42);
        sViewsWithIds.put(R.id.tcl_quantity_tv, 43);
        sViewsWithIds.put(R.id.amount_tcl_text_tv, 44);
        sViewsWithIds.put(R.id.samsung_amount_tv, 45);
        sViewsWithIds.put(R.id.samsung_quantity_tv, 46);
        sViewsWithIds.put(R.id.amount_samsung_text_tv, 47);
        sViewsWithIds.put(R.id.sony_amount_tv, 48);
        sViewsWithIds.put(R.id.sony_quantity_tv, 49);
        sViewsWithIds.put(R.id.amount_sony_text_tv, 50);
        sViewsWithIds.put(R.id.lg_amount_tv, 51);
        // This EditText and the one at index 54 sit in the id-only table, so unlike the other
        // amount and quantity EditTexts they never receive text from executeBindings and keep
        // whatever the layout or other code puts in them.
        sViewsWithIds.put(R.id.editText_amount_lg, 52);
        sViewsWithIds.put(R.id.lg_quantity_tv, 53);
        sViewsWithIds.put(R.id.editText_quantity_lg, 54);
        sViewsWithIds.put(R.id.amount_lg_text_tv, 55);
        sViewsWithIds.put(R.id.oneplus_amount_tv, 56);
        sViewsWithIds.put(R.id.oneplus_quantity_tv, 57);
        sViewsWithIds.put(R.id.amount_oneplus_text_tv, 58);
        sViewsWithIds.put(R.id.mi_amount_tv, 59);
        sViewsWithIds.put(R.id.mi_quantity_tv, 60);
        sViewsWithIds.put(R.id.amount_mi_text_tv, 61);
        sViewsWithIds.put(R.id.hisense_amount_tv, 62);
        sViewsWithIds.put(R.id.hisense_quantity_tv, 63);
        sViewsWithIds.put(R.id.amount_hisense_text_tv, 64);
        sViewsWithIds.put(R.id.haier_amount_tv, 65);
        sViewsWithIds.put(R.id.haier_quantity_tv, 66);
        sViewsWithIds.put(R.id.amount_haier_text_tv, 67);
        sViewsWithIds.put(R.id.toshiba_amount_tv, 68);
        sViewsWithIds.put(R.id.toshiba_quantity_tv, 69);
        sViewsWithIds.put(R.id.amount_toshiba_text_tv, 70);
        sViewsWithIds.put(R.id.bpl_amount_tv, 71);
        sViewsWithIds.put(R.id.bpl_quantity_tv, 72);
        sViewsWithIds.put(R.id.amount_bpl_text_tv, 73);
        sViewsWithIds.put(R.id.onida_amount_tv, 74);
        sViewsWithIds.put(R.id.onida_quantity_tv, 75);
        sViewsWithIds.put(R.id.amount_onida_text_tv, 76);
        sViewsWithIds.put(R.id.sansui_amount_tv, 77);
        sViewsWithIds.put(R.id.sansui_quantity_tv, 78);
        sViewsWithIds.put(R.id.amount_sansui_text_tv, 79);
        sViewsWithIds.put(R.id.vu_amount_tv, 80);
        sViewsWithIds.put(R.id.vu_quantity_tv, 81);
        sViewsWithIds.put(R.id.amount_vu_text_tv, 82);
        sViewsWithIds.put(R.id.other_mass_tv, 83);
        sViewsWithIds.put(R.id.others_quantity_tv, 84);
        // Index 85 is the highest slot, which is why the public constructor asks mapBindings for
        // an array of 86 entries.
        sViewsWithIds.put(R.id.amount_other_text_tv, 85);
    }
    // listeners
    private final View.OnClickListener mCallback55;
    /**
     * Each callback is final and created once; the number in a field name is 50 more than the
     * source id it was built with, e.g. mCallback64 carries source id 14 and mCallback51 carries
     * id 1.
     */
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback54;
    private final View.OnClickListener mCallback53;
    private final View.OnClickListener mCallback59;
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback51;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback61;

    /**
     * Entry point used with an inflated root view; mapBindings walks that view tree and returns an
     * 86-slot array, which the private constructor then unpacks.
     */
    public SchemeTclBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 86 must equal one more than the largest index used in sViewsWithIds or by the
        // constructor's casts, or a lookup of bindings[85] would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and hands each view to the superclass; the cast type of
     * each entry must match the kind of view at that slot, or construction fails with
     * ClassCastException.
     */
    private SchemeTclBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local field slots; slot 0 is the one used by
        // updateRegistration(0, ...) in setDisplaySales and by case 0 in onFieldChange. The casts
        // follow the superclass parameter order rather than index order, so moving one line hands
        // a view to the wrong field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[52]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[54]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[37]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            );
        // Clears the tag mapBindings used to find each bound EditText, so the tag starts out empty
        // for other code reading it after binding.
        this.editTextAmountBpl.setTag(null);
        this.editTextAmountHaier.setTag(null);
        this.editTextAmountHisense.setTag(null);
        this.editTextAmountMi.setTag(null);
        this.editTextAmountOneplus.setTag(null);
        this.editTextAmountOnida.setTag(null);
        this.editTextAmountOthers.setTag(null);
        this.editTextAmountSamsung.setTag(null);
        this.editTextAmountSansui.setTag(null);
        this.editTextAmountSony.setTag(null);
        this.editTextAmountTcl.setTag(null);
        this.editTextAmountToshiba.setTag(null);
        this.editTextAmountVu.setTag(null);
        this.editTextQuantityBpl.setTag(null);
        this.editTextQuantityHaier.setTag(null);
        this.editTextQuantityHisense.setTag(null);
        this.editTextQuantityMi.setTag(null);
        this.editTextQuantityOneplus.setTag(null);
        this.editTextQuantityOnida.setTag(null);
        this.editTextQuantityOthers.setTag(null);
        this.editTextQuantitySamsung.setTag(null);
        this.editTextQuantitySansui.setTag(null);
        this.editTextQuantitySony.setTag(null);
        this.editTextQuantityTcl.setTag(null);
        this.editTextQuantityToshiba.setTag(null);
        this.editTextQuantityVu.setTag(null);
        // Each button gets its own string resource as its tag instead of null; every source id
        // ends in the same onClickModel call with the clicked view, so a receiver can tell the
        // buttons apart only through this tag or the view's id.
        this.modelButtonEight.setTag(modelButtonEight.getResources().getString(R.string.form_haier));
        this.modelButtonEleven.setTag(modelButtonEleven.getResources().getString(R.string.form_bpl));
        this.modelButtonFifteen.setTag(modelButtonFifteen.getResources().getString(R.string.form_hisense));
        this.modelButtonFive.setTag(modelButtonFive.getResources().getString(R.string.form_oneplus));
        this.modelButtonFour.setTag(modelButtonFour.getResources().getString(R.string.form_lg));
        this.modelButtonFourteen.setTag(modelButtonFourteen.getResources().getString(R.string.form_others));
        this.modelButtonOne.setTag(modelButtonOne.getResources().getString(R.string.form_tcl));
        this.modelButtonSix.setTag(modelButtonSix.getResources().getString(R.string.form_mi));
        this.modelButtonSixteen.setTag(modelButtonSixteen.getResources().getString(R.string.form_toshiba));
        this.modelButtonTen.setTag(modelButtonTen.getResources().getString(R.string.form_sansui));
        this.modelButtonThirteen.setTag(modelButtonThirteen.getResources().getString(R.string.form_Vu));
        this.modelButtonThree.setTag(modelButtonThree.getResources().getString(R.string.form_sony));
        this.modelButtonTwelve.setTag(modelButtonTwelve.getResources().getString(R.string.form_onida));
        this.modelButtonTwo.setTag(modelButtonTwo.getResources().getString(R.string.form_samsung));
        // The root layout's binding tag is cleared the same way as those of the bound EditTexts.
        this.tclParent.setTag(null);
        // Attaches this binding to the root view so a later lookup of the binding from the root
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback55 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 5);
        // Source ids here are paired with buttons in executeBindings, not by the number word in a
        // button's name; for example modelButtonFifteen gets mCallback57, which carries id 7.
        mCallback56 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 6);
        mCallback52 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 14);
        mCallback54 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 4);
        mCallback53 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 3);
        mCallback59 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 9);
        mCallback62 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 12);
        mCallback63 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 13);
        mCallback51 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 1);
        mCallback57 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 7);
        mCallback60 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 10);
        mCallback58 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 8);
        mCallback61 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 11);
        // Leaves only the full-rebind bit set, so the first executeBindings attaches all 14 click
        // listeners and writes every bound EditText, even before any variable has been set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10000000 instead of OR-ing it in; no pending change is lost,
     * because every mask tested in executeBindings includes this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Done under the same lock as every other write to mDirtyFlags, so a setter
                // running on another thread cannot interleave its read-modify-write with this
                // assignment.
                mDirtyFlags = 0x10000000L;
        }
        // Schedules a later executeBindings pass instead of updating views here, so several
        // changes in a row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 from setListener, even though no view depends on
            // that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 18 sets the listener and 7 sets the DisplaySales; any other id
     * leaves the binding unchanged and returns false so the caller knows this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            // An object of the wrong type makes this cast throw ClassCastException; null passes
            // the cast and clears the listener.
            setListener((com.pellaro.digitalcatalogue.form.FormSchemeFragment.FormSchemeListener) variable);
        }
        else if (7 == variableId) {
            setDisplaySales((com.pellaro.dclist.DisplaySales) variable);
        }
        else {
            // Unknown ids are not an error here; the false result is the only signal.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, but the outer mask in executeBindings (0x1ffffffd) and every inner mask leave
     * that bit out, so a listener change rewrites no view. The new listener still takes effect on
     * the next click, because _internalCallbackOnClick reads mListener at that moment.
     */
    @Override
    public void setListener(@Nullable com.pellaro.digitalcatalogue.form.FormSchemeFragment.FormSchemeListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding itself that variable 18 changed, separately from the
        // view rebind requested on the next line.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setDisplaySales(@Nullable com.pellaro.dclist.DisplaySales DisplaySales) {
        // Moves observation in slot 0 from the previous DisplaySales to this one, so later
        // property changes of the new object reach onFieldChange; passing null only stops
        // observing.
        updateRegistration(0, DisplaySales);
        this.mDisplaySales = DisplaySales;
        synchronized(this) {
            // Bit 0x1 is part of every per-value mask, so a new object, including null, refreshes
            // all 26 EditTexts on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Receives change notices from observed objects by slot; only slot 0 is registered, and the
     * boolean result tells the base class whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other slot number returns false below, so a stray notice never schedules a
                // rebind.
                return onChangeDisplaySales((com.pellaro.dclist.DisplaySales) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the DisplaySales into one dirty bit and returns true when that
     * property affects a view.
     */
    private boolean onChangeDisplaySales(com.pellaro.dclist.DisplaySales DisplaySales, int fieldId) {
        // fieldId 0 is the id sent when the whole object reports a change, so it sets 0x1 and
        // every value is re-read, just as after setDisplaySales.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            // tclAmount
            synchronized(this) {
                    // The amount and quantity of one item take adjacent bits: 0x4 and 0x8 here,
                    // then 0x10 and 0x20 below, doubling up to 0x4000000 and 0x8000000 for the
                    // others pair, 26 bits in all.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // tclQty
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // samsungAmount
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            // samsungQty
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // sonyAmount
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 46) {
            // sonyQty
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // oneplusAmount
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // oneplusQty
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // miAmount
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 25) {
            // miQty
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // hisenseAmount
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            // hisenseQty
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // haierAmount
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // haierQty
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // toshibaAmount
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 51) {
            // toshibaQty
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // bplAmount
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // bplQty
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // onidaAmount
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // onidaQty
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // sansuiAmount
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // sansuiQty
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 53) {
            // vuAmount
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 55) {
            // vuQty
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            // othersAmount
            synchronized(this) {
                    // For example, fieldId 34 sets 0x4000000; in executeBindings only the mask
                    // 0x14000001 contains that bit, so only the others-amount EditText is
                    // rewritten.
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // othersQty
            synchronized(this) {
                    // fieldId 35 sets 0x8000000, the highest per-field bit, which only the
                    // others-quantity mask 0x18000001 includes.
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        // Property ids not listed above return false, so changes to any other DisplaySales
        // property do not schedule a rebind of this layout.
        return false;
    }

    /**
     * Runs on the rebind scheduled by requestRebind: takes the pending bits, reads only the values
     * whose bits are set, then writes those values into their EditTexts and, on a full rebind,
     * attaches the click listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change that arrives while views are being
        // updated sets fresh bits and schedules another pass instead of being wiped out by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellaro.digitalcatalogue.form.FormSchemeFragment.FormSchemeListener Listener = mListener;
        // Reading the field once keeps the whole pass on one object even if setDisplaySales
        // replaces it on another thread mid-pass.
        com.pellaro.dclist.DisplaySales displaySales = mDisplaySales;
        // Each value starts as null and stays null only when its read branch is skipped; its write
        // branch below uses the same mask, so a null here is never written to a view.
        java.lang.String bplAmountDisplaySalesBplAmountCharSequence = null;
        java.lang.String haierAmountDisplaySalesHaierAmountCharSequence = null;
        java.lang.String hisenseAmountDisplaySalesHisenseAmountCharSequence = null;
        java.lang.String miAmountDisplaySalesMiAmountCharSequence = null;
        java.lang.String oneplusAmountDisplaySalesOneplusAmountCharSequence = null;
        java.lang.String onidaAmountDisplaySalesOnidaAmountCharSequence = null;
        java.lang.String othersAmountDisplaySalesOthersAmountCharSequence = null;
        java.lang.String samsungAmountDisplaySalesSamsungAmountCharSequence = null;
        java.lang.String sansuiAmountDisplaySalesSansuiAmountCharSequence = null;
        java.lang.String sonyAmountDisplaySalesSonyAmountCharSequence = null;
        java.lang.String tclAmountDisplaySalesTclAmountCharSequence = null;
        java.lang.String vuAmountDisplaySalesVuAmountCharSequence = null;
        java.lang.String bplQtyDisplaySalesBplQtyCharSequence = null;
        java.lang.String haierQtyDisplaySalesHaierQtyCharSequence = null;
        java.lang.String hisenseQtyDisplaySalesHisenseQtyCharSequence = null;
        java.lang.String miQtyDisplaySalesMiQtyCharSequence = null;
        java.lang.String oneplusQtyDisplaySalesOneplusQtyCharSequence = null;
        java.lang.String onidaQtyDisplaySalesOnidaQtyCharSequence = null;
        java.lang.String othersQtyDisplaySalesOthersQtyCharSequence = null;
        java.lang.String samsungQtyDisplaySalesSamsungQtyCharSequence = null;
        java.lang.String sansuiQtyDisplaySalesSansuiQtyCharSequence = null;
        java.lang.String sonyQtyDisplaySalesSonyQtyCharSequence = null;
        java.lang.String tclQtyDisplaySalesTclQtyCharSequence = null;
        java.lang.String toshibaAmountDisplaySalesToshibaAmountCharSequence = null;
        java.lang.String toshibaQtyDisplaySalesToshibaQtyCharSequence = null;
        java.lang.String vuQtyDisplaySalesVuQtyCharSequence = null;

        // 0x1ffffffd covers bits 0x1 through 0x10000000 except 0x2, so a pass triggered only by
        // setListener skips every read.
        if ((dirtyFlags & 0x1ffffffdL) != 0) {

            // each value is read only when displaySales or its own field changed
            if ((dirtyFlags & 0x18000001L) != 0) {
                // Each value uses the mask 0x10000000 | its own bit | 0x1; here 0x10000000 |
                // 0x8000000 | 0x1 = 0x18000001. safeUnbox turns null, whether from a null
                // displaySales or a null getter result, into the primitive default, so the
                // EditText shows that default rather than staying blank.
                othersQtyDisplaySalesOthersQtyCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getOthersQty() : null));
            }
            if ((dirtyFlags & 0x11000001L) != 0) {
                vuAmountDisplaySalesVuAmountCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getVuAmount() : null));
            }
            if ((dirtyFlags & 0x14000001L) != 0) {
                // Mask 0x14000001 matches after a full rebind, a new object or fieldId 34; with
                // only fieldId 35 pending (0x8000000), 0x8000000 & 0x14000001 is 0 and this value
                // is not read.
                othersAmountDisplaySalesOthersAmountCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getOthersAmount() : null));
            }
            if ((dirtyFlags & 0x10080001L) != 0) {
                bplQtyDisplaySalesBplQtyCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getBplQty() : null));
            }
            if ((dirtyFlags & 0x10008001L) != 0) {
                haierQtyDisplaySalesHaierQtyCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getHaierQty() : null));
            }
            if ((dirtyFlags & 0x10000009L) != 0) {
                tclQtyDisplaySalesTclQtyCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getTclQty() : null));
            }
            if ((dirtyFlags & 0x10004001L) != 0) {
                haierAmountDisplaySalesHaierAmountCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getHaierAmount() : null));
            }
            if ((dirtyFlags & 0x10800001L) != 0) {
                sansuiQtyDisplaySalesSansuiQtyCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getSansuiQty() : null));
            }
            if ((dirtyFlags & 0x10000081L) != 0) {
                sonyQtyDisplaySalesSonyQtyCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getSonyQty() : null));
            }
            if ((dirtyFlags & 0x10000101L) != 0) {
                oneplusAmountDisplaySalesOneplusAmountCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getOneplusAmount() : null));
            }
            if ((dirtyFlags & 0x10010001L) != 0) {
                toshibaAmountDisplaySalesToshibaAmountCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getToshibaAmount() : null));
            }
            if ((dirtyFlags & 0x10000011L) != 0) {
                samsungAmountDisplaySalesSamsungAmountCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getSamsungAmount() : null));
            }
            if ((dirtyFlags & 0x10100001L) != 0) {
                onidaAmountDisplaySalesOnidaAmountCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getOnidaAmount() : null));
            }
            if ((dirtyFlags & 0x10000041L) != 0) {
                sonyAmountDisplaySalesSonyAmountCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getSonyAmount() : null));
            }
            if ((dirtyFlags & 0x10200001L) != 0) {
                onidaQtyDisplaySalesOnidaQtyCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getOnidaQty() : null));
            }
            if ((dirtyFlags & 0x10040001L) != 0) {
                bplAmountDisplaySalesBplAmountCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getBplAmount() : null));
            }
            if ((dirtyFlags & 0x12000001L) != 0) {
                vuQtyDisplaySalesVuQtyCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getVuQty() : null));
            }
            if ((dirtyFlags & 0x10001001L) != 0) {
                hisenseAmountDisplaySalesHisenseAmountCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getHisenseAmount() : null));
            }
            if ((dirtyFlags & 0x10400001L) != 0) {
                sansuiAmountDisplaySalesSansuiAmountCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getSansuiAmount() : null));
            }
            if ((dirtyFlags & 0x10020001L) != 0) {
                toshibaQtyDisplaySalesToshibaQtyCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getToshibaQty() : null));
            }
            if ((dirtyFlags & 0x10000401L) != 0) {
                miAmountDisplaySalesMiAmountCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getMiAmount() : null));
            }
            if ((dirtyFlags & 0x10000201L) != 0) {
                oneplusQtyDisplaySalesOneplusQtyCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getOneplusQty() : null));
            }
            if ((dirtyFlags & 0x10002001L) != 0) {
                hisenseQtyDisplaySalesHisenseQtyCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getHisenseQty() : null));
            }
            if ((dirtyFlags & 0x10000005L) != 0) {
                // With only fieldId 47 pending, dirtyFlags is 0x4; 0x4 & 0x10000005 is 0x4, so
                // this value is read, while for example 0x4 & 0x10000009 is 0 and its neighbour is
                // skipped.
                tclAmountDisplaySalesTclAmountCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getTclAmount() : null));
            }
            if ((dirtyFlags & 0x10000021L) != 0) {
                samsungQtyDisplaySalesSamsungQtyCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getSamsungQty() : null));
            }
            if ((dirtyFlags & 0x10000801L) != 0) {
                miQtyDisplaySalesMiQtyCharSequence = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySales != null ? displaySales.getMiQty() : null));
            }
        }
        // Each write repeats its read mask exactly; changing one without the other would either
        // write a null or leave a freshly read value unused.
        if ((dirtyFlags & 0x10040001L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text has the same content
            // as the current text, so a rebind does not disturb an EditText whose shown value is
            // unchanged.
            TextViewBindingAdapter.setText(this.editTextAmountBpl, bplAmountDisplaySalesBplAmountCharSequence);
        }
        if ((dirtyFlags & 0x10004001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAmountHaier, haierAmountDisplaySalesHaierAmountCharSequence);
        }
        if ((dirtyFlags & 0x10001001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAmountHisense, hisenseAmountDisplaySalesHisenseAmountCharSequence);
        }
        if ((dirtyFlags & 0x10000401L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAmountMi, miAmountDisplaySalesMiAmountCharSequence);
        }
        if ((dirtyFlags & 0x10000101L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAmountOneplus, oneplusAmountDisplaySalesOneplusAmountCharSequence);
        }
        if ((dirtyFlags & 0x10100001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAmountOnida, onidaAmountDisplaySalesOnidaAmountCharSequence);
        }
        // Matches the read at mask 0x14000001: a new object, a full rebind or fieldId 34.
        if ((dirtyFlags & 0x14000001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAmountOthers, othersAmountDisplaySalesOthersAmountCharSequence);
        }
        if ((dirtyFlags & 0x10000011L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAmountSamsung, samsungAmountDisplaySalesSamsungAmountCharSequence);
        }
        if ((dirtyFlags & 0x10400001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAmountSansui, sansuiAmountDisplaySalesSansuiAmountCharSequence);
        }
        if ((dirtyFlags & 0x10000041L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAmountSony, sonyAmountDisplaySalesSonyAmountCharSequence);
        }
        if ((dirtyFlags & 0x10000005L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAmountTcl, tclAmountDisplaySalesTclAmountCharSequence);
        }
        if ((dirtyFlags & 0x10010001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAmountToshiba, toshibaAmountDisplaySalesToshibaAmountCharSequence);
        }
        if ((dirtyFlags & 0x11000001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextAmountVu, vuAmountDisplaySalesVuAmountCharSequence);
        }
        if ((dirtyFlags & 0x10080001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuantityBpl, bplQtyDisplaySalesBplQtyCharSequence);
        }
        if ((dirtyFlags & 0x10008001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuantityHaier, haierQtyDisplaySalesHaierQtyCharSequence);
        }
        if ((dirtyFlags & 0x10002001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuantityHisense, hisenseQtyDisplaySalesHisenseQtyCharSequence);
        }
        if ((dirtyFlags & 0x10000801L) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuantityMi, miQtyDisplaySalesMiQtyCharSequence);
        }
        if ((dirtyFlags & 0x10000201L) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuantityOneplus, oneplusQtyDisplaySalesOneplusQtyCharSequence);
        }
        if ((dirtyFlags & 0x10200001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuantityOnida, onidaQtyDisplaySalesOnidaQtyCharSequence);
        }
        // Matches the read at mask 0x18000001: a new object, a full rebind or fieldId 35.
        if ((dirtyFlags & 0x18000001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuantityOthers, othersQtyDisplaySalesOthersQtyCharSequence);
        }
        if ((dirtyFlags & 0x10000021L) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuantitySamsung, samsungQtyDisplaySalesSamsungQtyCharSequence);
        }
        if ((dirtyFlags & 0x10800001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuantitySansui, sansuiQtyDisplaySalesSansuiQtyCharSequence);
        }
        if ((dirtyFlags & 0x10000081L) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuantitySony, sonyQtyDisplaySalesSonyQtyCharSequence);
        }
        if ((dirtyFlags & 0x10000009L) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuantityTcl, tclQtyDisplaySalesTclQtyCharSequence);
        }
        if ((dirtyFlags & 0x10020001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuantityToshiba, toshibaQtyDisplaySalesToshibaQtyCharSequence);
        }
        if ((dirtyFlags & 0x12000001L) != 0) {
            TextViewBindingAdapter.setText(this.editTextQuantityVu, vuQtyDisplaySalesVuQtyCharSequence);
        }
        // Listeners are attached only on a full rebind, since the callback objects never change
        // and the current FormSchemeListener is looked up at click time rather than here.
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Button-to-id pairing: One 1, Two 2, Three 3, Four 4, Five 5, Six 6, Fifteen 7, Eight
            // 8, Sixteen 9, Eleven 10, Twelve 11, Ten 12, Thirteen 13, Fourteen 14.
            this.modelButtonEight.setOnClickListener(mCallback58);
            this.modelButtonEleven.setOnClickListener(mCallback60);
            this.modelButtonFifteen.setOnClickListener(mCallback57);
            this.modelButtonFive.setOnClickListener(mCallback55);
            this.modelButtonFour.setOnClickListener(mCallback54);
            this.modelButtonFourteen.setOnClickListener(mCallback64);
            this.modelButtonOne.setOnClickListener(mCallback51);
            this.modelButtonSix.setOnClickListener(mCallback56);
            this.modelButtonSixteen.setOnClickListener(mCallback59);
            this.modelButtonTen.setOnClickListener(mCallback62);
            this.modelButtonThirteen.setOnClickListener(mCallback63);
            this.modelButtonThree.setOnClickListener(mCallback53);
            this.modelButtonTwelve.setOnClickListener(mCallback61);
            this.modelButtonTwo.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pellaro.digitalcatalogue.form.FormSchemeFragment.FormSchemeListener Listener = mListener;
        // Listener != null
        boolean Listener2 = false;



        // mListener is copied into a local before the null check, so setListener(null) on another
        // thread cannot clear it between the check and the call. Every id from 1 to 14 makes the
        // same onClickModel call with the clicked view; a null listener drops the click, and an id
        // outside 1 to 14 matches no case and does nothing.
        switch(sourceId) {
            // Source id 1 comes from mCallback51, attached to modelButtonOne.
            case 1: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 2: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 3: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 4: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 5: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 6: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 7: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 8: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 9: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 10: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 11: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 12: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 13: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
            // Source id 14, the highest, comes from mCallback64 on modelButtonFourteen.
            case 14: {
                Listener2 = (Listener) != (null);
                if (Listener2) {
                    Listener.onClickModel(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 displaySales, 0x2 Listener, 0x4..0x8000000 the DisplaySales fields, 0x10000000 full rebind
    private  long mDirtyFlags = -1L;
}
