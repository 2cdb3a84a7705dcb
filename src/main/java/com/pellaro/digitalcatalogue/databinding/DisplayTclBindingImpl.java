/*
 * Binds a form of fourteen model buttons and 26 editable amount and quantity boxes to one
 * observable sales object and one click listener. Setters and property-change callbacks never
 * touch views themselves: they only set bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later snapshots and clears those bits, rereads each changed getter, turns the
 * value into text and writes it into its box. Bit 28 means a full refresh and is the only bit that
 * installs the click listeners. Every button click funnels through one callback method that hands
 * the clicked view to the current listener's onClickModel.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.R;

/**
 * Implementing the callback Listener interface lets each of the fourteen click listener objects
 * built in the constructor hold a reference to this binding plus a small source id. On a click,
 * that listener calls back into _internalCallbackOnClick with its id and the clicked view. The
 * binding therefore stays the single place that reads the current listener.
 */
public class DisplayTclBindingImpl extends DisplayTclBinding implements com.pellaro.digitalcatalogue.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings is given no include table and fills
     * no slots for nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression are located by their resource id rather than by a
     * binding tag. This table maps each such id to its slot in the bindings array. Slots 0 to 40
     * are filled from tagged views, with the root at slot 0, so these entries start at 41 and end
     * at 85, giving the array size of 86 used by the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match a bindings[n] cast in the private constructor.
        // Renumbering one entry without changing the matching cast would hand the base class the
        // wrong view, or fail with a ClassCastException when a TextView slot receives an EditText.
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
        sViewsWithIds.put(R.id.amount_other_text_tv, 85);
    }
    /**
     * The fourteen click listeners are final and built once in the constructor, so the same
     * objects are reattached on every full refresh. Each one's source id is its numeric suffix
     * minus 36. For example, mCallback44 carries id 8 and is installed on modelButtonEight, while
     * mCallback37 carries id 1 and goes on modelButtonOne.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    /**
     * mapBindings walks the inflated view tree under root and fills an 86-slot array, taking
     * tagged views by their binding index and other views through sViewsWithIds. The array is then
     * handed to the private constructor, which unpacks it.
     */
    public DisplayTclBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled views array. The casts in the super call are positional, so their order
     * must follow the parameter order of the base class constructor exactly.
     */
    private DisplayTclBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that this binding observes a single object. That object is
        // the sales model that setDisplaySales registers under local id 0. bindings[0], the
        // LinearLayout passed near the end of the list, is the layout root.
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
        // mapBindings found these bound views by their binding tags. Clearing the tags afterwards
        // leaves getTag free for other uses and stops a later lookup from mistaking them for
        // unmapped views.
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
        // Each model button carries a tag read from a string resource (modelButtonFourteen is the
        // "Others" button). Because every button reaches the same onClickModel call, a handler
        // telling them apart by tag depends on these values.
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
        // The root LinearLayout also carried a binding tag and is cleared the same way.
        this.tclParent.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from the root
        // view finds this instance.
        setRootTag(root);
        // listeners
        mCallback39 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 3);
        mCallback43 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 7);
        mCallback42 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 6);
        mCallback44 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 8);
        mCallback49 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 13);
        mCallback37 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 4);
        mCallback38 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 5);
        mCallback47 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 11);
        mCallback50 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 14);
        mCallback48 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 12);
        mCallback45 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 9);
        mCallback46 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 10);
        // Runs last, after every view field and listener exists. It schedules the first full bind,
        // which fills all 26 boxes and attaches the click listeners in one pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, replacing every pending bit with bit 28 alone. Every text mask in
     * executeBindings includes 0x10000000, and so does the listener block. One pass after this
     * call therefore rewrites all 26 boxes and reattaches all fourteen listeners. The listener bit
     * 0x2 is dropped here, which loses nothing because no view depends on it.
     */
    @Override
    public void invalidateAll() {
        // Uses the same monitor as the setters, onChangeDisplaySales and the flag snapshot in
        // executeBindings. A bit set from another thread is then either seen by the current
        // snapshot or kept for the next pass, never lost between the read and the reset.
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        // Only schedules a binding pass; views are not updated before this method returns.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set. This includes bit 0x2 on its own after
     * setListener, even though a pass for that bit alone writes no views.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids 18 and 7 are the layout's listener and sales variables. Any other id returns
     * false, so a generic caller can tell that this layout has no such variable. Passing an object
     * of the wrong type to one of the two known ids fails in the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setListener((com.pellaro.digitalcatalogue.form.FormDisplayFragment.FormDisplayListener) variable);
        }
        else if (7 == variableId) {
            setDisplaySales((com.pellaro.dclist.DisplaySales) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, marks bit 0x2 and notifies observers of property 18. No mask in
     * executeBindings contains 0x2, so the rebind writes nothing. The new listener still takes
     * effect because _internalCallbackOnClick reads mListener at click time, not at bind time.
     */
    @Override
    public void setListener(@Nullable com.pellaro.digitalcatalogue.form.FormDisplayFragment.FormDisplayListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Replacing the sales object changes every value the form shows. Bit 0x1 is part of every text
     * mask, so the next pass rereads all 26 getters from the new object, or from none if null was
     * passed.
     */
    @Override
    public void setDisplaySales(@Nullable com.pellaro.dclist.DisplaySales DisplaySales) {
        // updateRegistration moves observation under local id 0 to the new object and stops
        // observing the previous one. After this, property changes on the new object arrive
        // through onFieldChange, and changes on the old object no longer trigger rebinds.
        updateRegistration(0, DisplaySales);
        this.mDisplaySales = DisplaySales;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed object reports a change. localFieldId 0 is the
     * only registration this binding makes, so every other id returns false. A true result tells
     * the base class that bits were set and a binding pass should be scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisplaySales((com.pellaro.dclist.DisplaySales) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one property-change id from the sales object into one dirty bit, so a pass rereads
     * only the boxes that changed. Example: a change with id 47 sets 0x4. In executeBindings the
     * only masks containing 0x4 are the read and write pair with 0x10000005, so just one amount
     * box is rewritten. Ids not listed here return false and cause no rebind.
     */
    private boolean onChangeDisplaySales(com.pellaro.dclist.DisplaySales DisplaySales, int fieldId) {
        // Id 0 is the data binding all-properties id, sent when the object reports that everything
        // changed. It maps to the same bit 0x1 as replacing the object, so all 26 boxes are
        // reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            // tclAmount
            synchronized(this) {
                    // Bits rise in amount and quantity pairs, one pair per model: 0x4 and 0x8,
                    // then 0x10 and 0x20, up to 0x4000000 and 0x8000000. That gives 13 pairs in
                    // bits 2 to 27. The property ids arrive in no such order, so each id-to-bit
                    // pair must be kept in step with the masks in executeBindings.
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
                    // The ids in this pair are adjacent, 50 and 51, while most other pairs are two
                    // apart. Only the exact id matters; the spacing between ids has no meaning
                    // here.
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
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // othersQty
            synchronized(this) {
                    // This is the highest per-field bit, bit 27. Bit 28 is kept for the full
                    // refresh that invalidateAll requests, so a new field would need a bit above
                    // 28 and new masks to match it.
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        // A change to any property this form does not display falls through to here and is
        // ignored.
        return false;
    }

    /**
     * Runs on the binding's scheduled pass. It snapshots the dirty bits, then for each box whose
     * mask matches it reads the getter, converts the value with String.valueOf(safeUnbox(...)) and
     * writes the text. Finally, on a full refresh, it attaches the click listeners.
     */
    @Override
    protected void executeBindings() {
        // Copies the bits and clears the field inside one lock. A change reported while the pass
        // runs then sets a fresh bit and schedules another pass instead of being wiped out by this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies mean that a setter called from another thread during the pass cannot switch
        // objects between one getter read and the next.
        com.pellaro.digitalcatalogue.form.FormDisplayFragment.FormDisplayListener listener = mListener;
        com.pellaro.dclist.DisplaySales displaySales = mDisplaySales;
        // Every value starts as null and is filled only inside its own masked block. The matching
        // write below uses the same mask, so a null left by a skipped block never reaches a view.
        java.lang.Integer displaySalesOthersQty = null;
        java.lang.String displaySalesOthersQtyToString = null;
        java.lang.Double displaySalesVuAmount = null;
        java.lang.String displaySalesVuAmountToString = null;
        java.lang.Double displaySalesOthersAmount = null;
        java.lang.String displaySalesOthersAmountToString = null;
        java.lang.Integer displaySalesBplQty = null;
        java.lang.String displaySalesBplQtyToString = null;
        java.lang.Integer displaySalesHaierQty = null;
        java.lang.String displaySalesHaierQtyToString = null;
        java.lang.Integer displaySalesTclQty = null;
        java.lang.String displaySalesTclQtyToString = null;
        java.lang.Double displaySalesHaierAmount = null;
        java.lang.String displaySalesHaierAmountToString = null;
        java.lang.Integer displaySalesSansuiQty = null;
        java.lang.String displaySalesSansuiQtyToString = null;
        java.lang.Integer displaySalesSonyQty = null;
        java.lang.String displaySalesSonyQtyToString = null;
        java.lang.Double displaySalesOneplusAmount = null;
        java.lang.String displaySalesOneplusAmountToString = null;
        java.lang.Double displaySalesToshibaAmount = null;
        java.lang.String displaySalesToshibaAmountToString = null;
        java.lang.Double displaySalesSamsungAmount = null;
        java.lang.String displaySalesSamsungAmountToString = null;
        java.lang.Double displaySalesOnidaAmount = null;
        java.lang.String displaySalesOnidaAmountToString = null;
        java.lang.Double displaySalesSonyAmount = null;
        java.lang.String displaySalesSonyAmountToString = null;
        java.lang.Integer displaySalesOnidaQty = null;
        java.lang.String displaySalesOnidaQtyToString = null;
        java.lang.Double displaySalesBplAmount = null;
        java.lang.String displaySalesBplAmountToString = null;
        java.lang.Integer displaySalesVuQty = null;
        java.lang.String displaySalesVuQtyToString = null;
        java.lang.Double displaySalesHisenseAmount = null;
        java.lang.String displaySalesHisenseAmountToString = null;
        java.lang.Double displaySalesSansuiAmount = null;
        java.lang.String displaySalesSansuiAmountToString = null;
        java.lang.Integer displaySalesToshibaQty = null;
        java.lang.String displaySalesToshibaQtyToString = null;
        java.lang.Double displaySalesMiAmount = null;
        java.lang.String displaySalesMiAmountToString = null;
        java.lang.Integer displaySalesOneplusQty = null;
        java.lang.String displaySalesOneplusQtyToString = null;
        java.lang.Integer displaySalesHisenseQty = null;
        java.lang.String displaySalesHisenseQtyToString = null;
        java.lang.Double displaySalesTclAmount = null;
        java.lang.String displaySalesTclAmountToString = null;
        java.lang.Integer displaySalesSamsungQty = null;
        java.lang.String displaySalesSamsungQtyToString = null;
        java.lang.Integer displaySalesMiQty = null;
        java.lang.String displaySalesMiQtyToString = null;

        // 0x1ffffffd covers bit 0 and bits 2 to 28, every bit except 0x2. When only the listener
        // changed, all 26 reads are skipped, since no box depends on the listener.
        if ((dirtyFlags & 0x1ffffffdL) != 0) {


            // The mask 0x18000001 is bit 28 (full refresh), bit 27 (this quantity) and bit 0
            // (object replaced or all-properties change). Any one of them forces a reread.
            // Example: a getter returning Integer 7 becomes the text "7".
            if ((dirtyFlags & 0x18000001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.othersQty
                        displaySalesOthersQty = displaySales.getOthersQty();
                    }


                    // read String.valueOf(displaySales.othersQty)
                    displaySalesOthersQtyToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesOthersQty));
            }
            // Amounts are Double, and String.valueOf gives Java's default rendering with no
            // rounding, grouping or locale. A value of 1500 shows as "1500.0" and 12.5 as "12.5".
            if ((dirtyFlags & 0x11000001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.vuAmount
                        displaySalesVuAmount = displaySales.getVuAmount();
                    }


                    // read String.valueOf(displaySales.vuAmount)
                    displaySalesVuAmountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesVuAmount));
            }
            if ((dirtyFlags & 0x14000001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.othersAmount
                        displaySalesOthersAmount = displaySales.getOthersAmount();
                    }


                    // read String.valueOf(displaySales.othersAmount)
                    displaySalesOthersAmountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesOthersAmount));
            }
            // Each block repeats the same pattern with one field bit. Here that bit is 0x80000,
            // bit 19, a quantity bit in the pair with 0x40000.
            if ((dirtyFlags & 0x10080001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.bplQty
                        displaySalesBplQty = displaySales.getBplQty();
                    }


                    // read String.valueOf(displaySales.bplQty)
                    displaySalesBplQtyToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesBplQty));
            }
            if ((dirtyFlags & 0x10008001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.haierQty
                        displaySalesHaierQty = displaySales.getHaierQty();
                    }


                    // read String.valueOf(displaySales.haierQty)
                    displaySalesHaierQtyToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesHaierQty));
            }
            // 0x10000009 holds bit 3, the partner of the amount bit 0x4 used by the block with
            // mask 0x10000005. Property id 49 sets this bit in onChangeDisplaySales.
            if ((dirtyFlags & 0x10000009L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.tclQty
                        displaySalesTclQty = displaySales.getTclQty();
                    }


                    // read String.valueOf(displaySales.tclQty)
                    displaySalesTclQtyToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesTclQty));
            }
            if ((dirtyFlags & 0x10004001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.haierAmount
                        displaySalesHaierAmount = displaySales.getHaierAmount();
                    }


                    // read String.valueOf(displaySales.haierAmount)
                    displaySalesHaierAmountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesHaierAmount));
            }
            if ((dirtyFlags & 0x10800001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.sansuiQty
                        displaySalesSansuiQty = displaySales.getSansuiQty();
                    }


                    // read String.valueOf(displaySales.sansuiQty)
                    displaySalesSansuiQtyToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesSansuiQty));
            }
            if ((dirtyFlags & 0x10000081L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.sonyQty
                        displaySalesSonyQty = displaySales.getSonyQty();
                    }


                    // read String.valueOf(displaySales.sonyQty)
                    displaySalesSonyQtyToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesSonyQty));
            }
            if ((dirtyFlags & 0x10000101L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.oneplusAmount
                        displaySalesOneplusAmount = displaySales.getOneplusAmount();
                    }


                    // read String.valueOf(displaySales.oneplusAmount)
                    displaySalesOneplusAmountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesOneplusAmount));
            }
            if ((dirtyFlags & 0x10010001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.toshibaAmount
                        displaySalesToshibaAmount = displaySales.getToshibaAmount();
                    }


                    // read String.valueOf(displaySales.toshibaAmount)
                    displaySalesToshibaAmountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesToshibaAmount));
            }
            if ((dirtyFlags & 0x10000011L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.samsungAmount
                        displaySalesSamsungAmount = displaySales.getSamsungAmount();
                    }


                    // read String.valueOf(displaySales.samsungAmount)
                    displaySalesSamsungAmountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesSamsungAmount));
            }
            if ((dirtyFlags & 0x10100001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.onidaAmount
                        displaySalesOnidaAmount = displaySales.getOnidaAmount();
                    }


                    // read String.valueOf(displaySales.onidaAmount)
                    displaySalesOnidaAmountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesOnidaAmount));
            }
            if ((dirtyFlags & 0x10000041L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.sonyAmount
                        displaySalesSonyAmount = displaySales.getSonyAmount();
                    }


                    // read String.valueOf(displaySales.sonyAmount)
                    displaySalesSonyAmountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesSonyAmount));
            }
            if ((dirtyFlags & 0x10200001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.onidaQty
                        displaySalesOnidaQty = displaySales.getOnidaQty();
                    }


                    // read String.valueOf(displaySales.onidaQty)
                    displaySalesOnidaQtyToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesOnidaQty));
            }
            if ((dirtyFlags & 0x10040001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.bplAmount
                        displaySalesBplAmount = displaySales.getBplAmount();
                    }


                    // read String.valueOf(displaySales.bplAmount)
                    displaySalesBplAmountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesBplAmount));
            }
            // 0x12000001 holds bit 25. Because safeUnbox maps a null Integer to 0, a getter that
            // returns null shows "0" in its box even when displaySales itself is set.
            if ((dirtyFlags & 0x12000001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.vuQty
                        displaySalesVuQty = displaySales.getVuQty();
                    }


                    // read String.valueOf(displaySales.vuQty)
                    displaySalesVuQtyToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesVuQty));
            }
            if ((dirtyFlags & 0x10001001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.hisenseAmount
                        displaySalesHisenseAmount = displaySales.getHisenseAmount();
                    }


                    // read String.valueOf(displaySales.hisenseAmount)
                    displaySalesHisenseAmountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesHisenseAmount));
            }
            if ((dirtyFlags & 0x10400001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.sansuiAmount
                        displaySalesSansuiAmount = displaySales.getSansuiAmount();
                    }


                    // read String.valueOf(displaySales.sansuiAmount)
                    displaySalesSansuiAmountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesSansuiAmount));
            }
            if ((dirtyFlags & 0x10020001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.toshibaQty
                        displaySalesToshibaQty = displaySales.getToshibaQty();
                    }


                    // read String.valueOf(displaySales.toshibaQty)
                    displaySalesToshibaQtyToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesToshibaQty));
            }
            if ((dirtyFlags & 0x10000401L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.miAmount
                        displaySalesMiAmount = displaySales.getMiAmount();
                    }


                    // read String.valueOf(displaySales.miAmount)
                    displaySalesMiAmountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesMiAmount));
            }
            if ((dirtyFlags & 0x10000201L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.oneplusQty
                        displaySalesOneplusQty = displaySales.getOneplusQty();
                    }


                    // read String.valueOf(displaySales.oneplusQty)
                    displaySalesOneplusQtyToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesOneplusQty));
            }
            if ((dirtyFlags & 0x10002001L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.hisenseQty
                        displaySalesHisenseQty = displaySales.getHisenseQty();
                    }


                    // read String.valueOf(displaySales.hisenseQty)
                    displaySalesHisenseQtyToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesHisenseQty));
            }
            // Property id 47 sets bit 0x4, so this block and its write are the only work in a pass
            // where that one property alone changed.
            if ((dirtyFlags & 0x10000005L) != 0) {

                    // A null displaySales leaves the value null, and safeUnbox makes it 0. The
                    // box then reads "0" ("0.0" for an amount) until a non-null object is set.
                    if (displaySales != null) {
                        // read displaySales.tclAmount
                        displaySalesTclAmount = displaySales.getTclAmount();
                    }


                    // read String.valueOf(displaySales.tclAmount)
                    displaySalesTclAmountToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesTclAmount));
            }
            if ((dirtyFlags & 0x10000021L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.samsungQty
                        displaySalesSamsungQty = displaySales.getSamsungQty();
                    }


                    // read String.valueOf(displaySales.samsungQty)
                    displaySalesSamsungQtyToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesSamsungQty));
            }
            if ((dirtyFlags & 0x10000801L) != 0) {

                    if (displaySales != null) {
                        // read displaySales.miQty
                        displaySalesMiQty = displaySales.getMiQty();
                    }


                    // read String.valueOf(displaySales.miQty)
                    displaySalesMiQtyToString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(displaySalesMiQty));
            }
        }
        // TextViewBindingAdapter.setText leaves a view alone when its current text already
        // matches. A box the user is typing in therefore keeps its cursor when a rebind produces
        // the same string.
        if ((dirtyFlags & 0x10040001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmountBpl, displaySalesBplAmountToString);
        }
        if ((dirtyFlags & 0x10004001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmountHaier, displaySalesHaierAmountToString);
        }
        if ((dirtyFlags & 0x10001001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmountHisense, displaySalesHisenseAmountToString);
        }
        if ((dirtyFlags & 0x10000401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmountMi, displaySalesMiAmountToString);
        }
        if ((dirtyFlags & 0x10000101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmountOneplus, displaySalesOneplusAmountToString);
        }
        if ((dirtyFlags & 0x10100001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmountOnida, displaySalesOnidaAmountToString);
        }
        // Binding here runs one way only: these writes push model values into the boxes, and
        // nothing in this class copies typed text back into displaySales.
        if ((dirtyFlags & 0x14000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmountOthers, displaySalesOthersAmountToString);
        }
        if ((dirtyFlags & 0x10000011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmountSamsung, displaySalesSamsungAmountToString);
        }
        if ((dirtyFlags & 0x10400001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmountSansui, displaySalesSansuiAmountToString);
        }
        if ((dirtyFlags & 0x10000041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmountSony, displaySalesSonyAmountToString);
        }
        // The write mask repeats the read mask 0x10000005. If one were changed without the other,
        // the box would either be written with a stale null or not updated when its value changed.
        if ((dirtyFlags & 0x10000005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmountTcl, displaySalesTclAmountToString);
        }
        if ((dirtyFlags & 0x10010001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmountToshiba, displaySalesToshibaAmountToString);
        }
        if ((dirtyFlags & 0x11000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAmountVu, displaySalesVuAmountToString);
        }
        if ((dirtyFlags & 0x10080001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQuantityBpl, displaySalesBplQtyToString);
        }
        if ((dirtyFlags & 0x10008001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQuantityHaier, displaySalesHaierQtyToString);
        }
        if ((dirtyFlags & 0x10002001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQuantityHisense, displaySalesHisenseQtyToString);
        }
        if ((dirtyFlags & 0x10000801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQuantityMi, displaySalesMiQtyToString);
        }
        if ((dirtyFlags & 0x10000201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQuantityOneplus, displaySalesOneplusQtyToString);
        }
        if ((dirtyFlags & 0x10200001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQuantityOnida, displaySalesOnidaQtyToString);
        }
        if ((dirtyFlags & 0x18000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQuantityOthers, displaySalesOthersQtyToString);
        }
        if ((dirtyFlags & 0x10000021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQuantitySamsung, displaySalesSamsungQtyToString);
        }
        if ((dirtyFlags & 0x10800001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQuantitySansui, displaySalesSansuiQtyToString);
        }
        if ((dirtyFlags & 0x10000081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQuantitySony, displaySalesSonyQtyToString);
        }
        if ((dirtyFlags & 0x10000009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQuantityTcl, displaySalesTclQtyToString);
        }
        if ((dirtyFlags & 0x10020001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQuantityToshiba, displaySalesToshibaQtyToString);
        }
        if ((dirtyFlags & 0x12000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextQuantityVu, displaySalesVuQtyToString);
        }
        // Only bit 28, set by invalidateAll, reaches this block. The listener objects are final,
        // so reattaching them on each full refresh installs the same instances again. Swapping the
        // listener through setListener does not pass through here.
        if ((dirtyFlags & 0x10000000L) != 0) {

            // Pairings follow the source ids. mCallback44 (id 8) goes on modelButtonEight,
            // mCallback46 (id 10) on modelButtonEleven, and mCallback43 (id 7) on
            // modelButtonFifteen, so the id a button reports is not its word number.
            this.modelButtonEight.setOnClickListener(mCallback44);
            this.modelButtonEleven.setOnClickListener(mCallback46);
            this.modelButtonFifteen.setOnClickListener(mCallback43);
            this.modelButtonFive.setOnClickListener(mCallback41);
            this.modelButtonFour.setOnClickListener(mCallback40);
            this.modelButtonFourteen.setOnClickListener(mCallback50);
            // modelButtonOne takes source id 1 and modelButtonTwo (below) takes id 2. For these
            // two buttons, and for Three to Six, the id does match the number in the name.
            this.modelButtonOne.setOnClickListener(mCallback37);
            this.modelButtonSix.setOnClickListener(mCallback42);
            this.modelButtonSixteen.setOnClickListener(mCallback45);
            this.modelButtonTen.setOnClickListener(mCallback48);
            this.modelButtonThirteen.setOnClickListener(mCallback49);
            this.modelButtonThree.setOnClickListener(mCallback39);
            this.modelButtonTwelve.setOnClickListener(mCallback47);
            this.modelButtonTwo.setOnClickListener(mCallback38);
        }
    }
    /**
     * Every listener built in the constructor ends here with its source id from 1 to 14 and the
     * clicked view. All fourteen cases do the same thing, so behaviour does not depend on the id.
     * An id outside 1 to 14 matches no case and the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.pellaro.digitalcatalogue.form.FormDisplayFragment.FormDisplayListener listener = mListener;



        // The switch only keeps the per-button callbacks apart. The receiving handler still gets
        // the view itself and can tell the buttons apart by the tag strings set in the
        // constructor.
        switch(sourceId) {
            case 1: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                // Before setListener is called, or after it is given null, mListener is null and
                // clicks are silently ignored instead of throwing.
                if (listenerJavaLangObjectNull) {



                    // Passes the clicked Button unchanged, so the handler sees the same view whose
                    // tag the constructor set from a string resource.
                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 2: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 3: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 4: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 5: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 6: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 7: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 8: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 9: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 10: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 11: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 12: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 13: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
            case 14: {
                // listener.onClickModel(button)
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    // Source id 14 comes from mCallback50 on modelButtonFourteen, the highest id
                    // in use. A new button would need a new id, a new listener field and a
                    // matching case.
                    listener.onClickModel(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): displaySales
        flag 1 (0x2L): listener
        flags 2-27 (0x4L-0x8000000L): displaySales amount and quantity fields
        flag 28 (0x10000000L): null
    flag mapping end*/
}
