/*
 * Keeps a form of per-brand promoter counts in step with a bound PromoterTcl object and passes
 * taps on the brand image views to a PromoterListener. The constructor copies the inflated
 * layout's views into the base-class fields and tags each brand image with a string. It also
 * creates ten click callbacks and then calls invalidateAll. Setters and property-change notices OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and rewrites only the EditTexts whose bits are set. Taps land in
 * _internalCallbackOnClick, which reads the current listener at tap time.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellaro.digitalcatalogue.R;

/**
 * Serves as the OnClickListener.Listener for every callback it creates, so each tap comes back
 * into this object with the id fixed at construction. Fields such as attachOne, edittextTclCount,
 * mListener and mMPromoterTcl are not declared here; they are inherited from
 * FragmentFormPromotersItemTclBinding.
 */
public class FragmentFormPromotersItemTclBindingImpl extends FragmentFormPromotersItemTclBinding implements com.pellaro.digitalcatalogue.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null and builds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array, which covers slots 24 to 57. Slots 0 to
     * 23 have no entry here and are filled by mapBindings in another way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.apple_size_tv, 24);
        sViewsWithIds.put(R.id.edittext_apple_count, 25);
        sViewsWithIds.put(R.id.realme_size_tv, 26);
        sViewsWithIds.put(R.id.edittext_realme_count, 27);
        sViewsWithIds.put(R.id.oppo_size_tv, 28);
        sViewsWithIds.put(R.id.edittext_oppo_count, 29);
        sViewsWithIds.put(R.id.vivo_size_tv, 30);
        sViewsWithIds.put(R.id.edittext_vivo_count, 31);
        sViewsWithIds.put(R.id.tcl_size_tv, 32);
        sViewsWithIds.put(R.id.samsung_size_tv, 33);
        sViewsWithIds.put(R.id.samsungs_size_tv, 34);
        sViewsWithIds.put(R.id.edittext_bands_count, 35);
        sViewsWithIds.put(R.id.edittext_bandt_count, 36);
        sViewsWithIds.put(R.id.edittext_bandtotal_count, 37);
        sViewsWithIds.put(R.id.sony_size_tv, 38);
        sViewsWithIds.put(R.id.lg_size_tv, 39);
        sViewsWithIds.put(R.id.one_plus_size_tv, 40);
        sViewsWithIds.put(R.id.attach_five, 41);
        sViewsWithIds.put(R.id.xiomi_size_tv, 42);
        sViewsWithIds.put(R.id.hisense_size_tv, 43);
        sViewsWithIds.put(R.id.attach_seven, 44);
        sViewsWithIds.put(R.id.toshiba_size_tv, 45);
        sViewsWithIds.put(R.id.edittext_toshiba_count, 46);
        sViewsWithIds.put(R.id.attach_fourteen, 47);
        sViewsWithIds.put(R.id.haier_size_tv, 48);
        sViewsWithIds.put(R.id.attach_eight, 49);
        sViewsWithIds.put(R.id.bpl_size_tv, 50);
        sViewsWithIds.put(R.id.edittext_bpl_count, 51);
        sViewsWithIds.put(R.id.onida_size_tv, 52);
        sViewsWithIds.put(R.id.sansui_size_tv, 53);
        sViewsWithIds.put(R.id.Vu_size_tv, 54);
        sViewsWithIds.put(R.id.others_name_tv, 55);
        sViewsWithIds.put(R.id.others_size_tv, 56);
        // The save button is mapped into a field, but this class gives it no listener.
        sViewsWithIds.put(R.id.save, 57);
    }
    /**
     * Each callback pairs this object with a fixed id from 1 to 10. They are final, so they are
     * built once in the constructor and attached in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * 58 is the size of the bindings array, one slot for each index from 0 to 57. The private
     * constructor below casts each slot to its view type.
     */
    public FragmentFormPromotersItemTclBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private FragmentFormPromotersItemTclBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0, which holds the PromoterTcl
        // registered in setMPromoterTcl. The view arguments must follow the base constructor's
        // parameter order. A slot index in the wrong position either throws ClassCastException or
        // wires the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[50]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[51]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[53]
            , (android.widget.Button) bindings[57]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[42]
            );
        // Each brand image gets a string resource as its tag. Every callback hands its View to
        // onClickImage, so that tag is what sets one brand apart from another there.
        this.attachEleven.setTag(attachEleven.getResources().getString(R.string.form_sansui));
        this.attachFour.setTag(attachFour.getResources().getString(R.string.form_lg));
        this.attachNine.setTag(attachNine.getResources().getString(R.string.form_bpl));
        this.attachOne.setTag(attachOne.getResources().getString(R.string.form_tcl));
        this.attachSix.setTag(attachSix.getResources().getString(R.string.form_mi));
        this.attachTen.setTag(attachTen.getResources().getString(R.string.form_onida));
        this.attachThirteen.setTag(attachThirteen.getResources().getString(R.string.form_others));
        this.attachThree.setTag(attachThree.getResources().getString(R.string.form_sony));
        this.attachTwelve.setTag(attachTwelve.getResources().getString(R.string.form_Vu));
        this.attachTwo.setTag(attachTwo.getResources().getString(R.string.form_samsung));
        // The thirteen EditTexts that receive values, and the parent layout, have their tags set
        // to null once mapping is done.
        this.edittextHaierCount.setTag(null);
        this.edittextHisenceCount.setTag(null);
        this.edittextLgCount.setTag(null);
        this.edittextOneplusCount.setTag(null);
        this.edittextOnidaCount.setTag(null);
        this.edittextOthersCount.setTag(null);
        this.edittextOthersName.setTag(null);
        this.edittextSamsungSecCount.setTag(null);
        this.edittextSansuiCount.setTag(null);
        this.edittextSonyCount.setTag(null);
        this.edittextTclCount.setTag(null);
        this.edittextVuCount.setTag(null);
        this.edittextXiomiCount.setTag(null);
        this.parent.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 6);
        // The number given to each callback is the sourceId that _internalCallbackOnClick switches
        // on. For example, attachOne gets mCallback1 and attachNine gets mCallback6 in
        // executeBindings.
        mCallback2 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 3);
        // Sets only the invalidate-all bit, so the first executeBindings attaches the click
        // listeners and writes every count field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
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
        if (18 == variableId) {
            setListener((com.pellaro.digitalcatalogue.form.FormPromotersTclFragment.PromoterListener) variable);
        }
        else if (21 == variableId) {
            setMPromoterTcl((com.pellaro.dclist.PromoterTcl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 0x2, for which executeBindings reads no values. The click callbacks read
     * mListener at tap time, so a new listener takes effect on the next tap without reattaching
     * anything.
     */
    public void setListener(@Nullable com.pellaro.digitalcatalogue.form.FormPromotersTclFragment.PromoterListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * updateRegistration moves the slot-0 observer from the previous PromoterTcl to this one, so
     * property changes it reports reach onFieldChange. Bit 0x1 then makes executeBindings refresh
     * all thirteen fields. A null object shows 0 in each count.
     */
    public void setMPromoterTcl(@Nullable com.pellaro.dclist.PromoterTcl MPromoterTcl) {
        updateRegistration(0, MPromoterTcl);
        this.mMPromoterTcl = MPromoterTcl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMPromoterTcl((com.pellaro.dclist.PromoterTcl) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id reported by the bound PromoterTcl into one dirty bit. Example: fieldId
     * 48 sets 0x4, and only the 0x4005 tests in executeBindings pass, so only the TCL count is
     * rewritten. Returning true lets the caller schedule a rebind. An id not listed returns false
     * and sets nothing.
     */
    private boolean onChangeMPromoterTcl(com.pellaro.dclist.PromoterTcl MPromoterTcl, int fieldId) {
        // fieldId 0 is the library's all-properties id, so it sets the same bit as replacing the
        // object and refreshes every field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            // This bit sits above the 0x4000 invalidate-all bit, which is why its mask in
            // executeBindings is 0xc001.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock matters for changes made during this pass. They set
        // fresh bits and trigger another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null unless its mask matches. It is only passed to setText under that
        // same mask, so a null local is never written.
        java.lang.String mPromoterTclSamsungPromotersUnitsJavaLangObjectNull = null;
        java.lang.String mPromoterTclMiPromotersUnitsJavaLangObjectNull = null;
        java.lang.String mPromoterTclHisensePromotersUnitsJavaLangObjectNull = null;
        com.pellaro.digitalcatalogue.form.FormPromotersTclFragment.PromoterListener listener = mListener;
        java.lang.String mPromoterTclLgPromotersUnitsJavaLangObjectNull = null;
        java.lang.String mPromoterTclOtherPromotersUnitsJavaLangObjectNull = null;
        java.lang.String mPromoterTclOtherPromotersJavaLangObjectNull = null;
        java.lang.String mPromoterTclSonyPromotersUnitsJavaLangObjectNull = null;
        com.pellaro.dclist.PromoterTcl mPromoterTcl = mMPromoterTcl;
        java.lang.String mPromoterTclTclPromotersUnitsJavaLangObjectNull = null;
        java.lang.String mPromoterTclOneplusPromotersUnitsJavaLangObjectNull = null;
        java.lang.String mPromoterTclVuPromotersUnitsJavaLangObjectNull = null;
        java.lang.String mPromoterTclHaierPromotersUnitsJavaLangObjectNull = null;
        java.lang.String mPromoterTclOnidaPromotersUnitsJavaLangObjectNull = null;

        // 0x7ffd is every flag except the listener bit 0x2 and the sansui bit 0x8000, whose count is
        // read where it is set. A listener-only change skips all value reads.
        if ((dirtyFlags & 0x7ffdL) != 0) {


            // Every mask is the field's own bit plus 0x1 (new object) and 0x4000 (invalidate all).
            // For example, 0x4041 = 0x4000 | 0x40 | 0x1 for the OnePlus count. With no object
            // bound the count is 0, and String.valueOf gives the text "0".
            if ((dirtyFlags & 0x4041L) != 0) {

                    // read String.valueOf(mPromoterTcl != null ? mPromoterTcl.oneplusPromotersUnits : 0)
                    mPromoterTclOneplusPromotersUnitsJavaLangObjectNull = java.lang.String.valueOf((mPromoterTcl != null ? mPromoterTcl.getOneplusPromotersUnits() : 0));
            }
            if ((dirtyFlags & 0x4021L) != 0) {

                    // read String.valueOf(mPromoterTcl != null ? mPromoterTcl.lgPromotersUnits : 0)
                    mPromoterTclLgPromotersUnitsJavaLangObjectNull = java.lang.String.valueOf((mPromoterTcl != null ? mPromoterTcl.getLgPromotersUnits() : 0));
            }
            if ((dirtyFlags & 0x4005L) != 0) {

                    // read String.valueOf(mPromoterTcl != null ? mPromoterTcl.tclPromotersUnits : 0)
                    mPromoterTclTclPromotersUnitsJavaLangObjectNull = java.lang.String.valueOf((mPromoterTcl != null ? mPromoterTcl.getTclPromotersUnits() : 0));
            }
            if ((dirtyFlags & 0x4401L) != 0) {

                    // read String.valueOf(mPromoterTcl != null ? mPromoterTcl.onidaPromotersUnits : 0)
                    mPromoterTclOnidaPromotersUnitsJavaLangObjectNull = java.lang.String.valueOf((mPromoterTcl != null ? mPromoterTcl.getOnidaPromotersUnits() : 0));
            }
            if ((dirtyFlags & 0x4201L) != 0) {

                    // read String.valueOf(mPromoterTcl != null ? mPromoterTcl.haierPromotersUnits : 0)
                    mPromoterTclHaierPromotersUnitsJavaLangObjectNull = java.lang.String.valueOf((mPromoterTcl != null ? mPromoterTcl.getHaierPromotersUnits() : 0));
            }
            if ((dirtyFlags & 0x4101L) != 0) {

                    // read String.valueOf(mPromoterTcl != null ? mPromoterTcl.hisensePromotersUnits : 0)
                    mPromoterTclHisensePromotersUnitsJavaLangObjectNull = java.lang.String.valueOf((mPromoterTcl != null ? mPromoterTcl.getHisensePromotersUnits() : 0));
            }
            if ((dirtyFlags & 0x4011L) != 0) {

                    // read String.valueOf(mPromoterTcl != null ? mPromoterTcl.sonyPromotersUnits : 0)
                    mPromoterTclSonyPromotersUnitsJavaLangObjectNull = java.lang.String.valueOf((mPromoterTcl != null ? mPromoterTcl.getSonyPromotersUnits() : 0));
            }
            if ((dirtyFlags & 0x4009L) != 0) {

                    // read String.valueOf(mPromoterTcl != null ? mPromoterTcl.samsungPromotersUnits : 0)
                    mPromoterTclSamsungPromotersUnitsJavaLangObjectNull = java.lang.String.valueOf((mPromoterTcl != null ? mPromoterTcl.getSamsungPromotersUnits() : 0));
            }
            if ((dirtyFlags & 0x4801L) != 0) {

                    // read String.valueOf(mPromoterTcl != null ? mPromoterTcl.vuPromotersUnits : 0)
                    mPromoterTclVuPromotersUnitsJavaLangObjectNull = java.lang.String.valueOf((mPromoterTcl != null ? mPromoterTcl.getVuPromotersUnits() : 0));
            }
            if ((dirtyFlags & 0x4081L) != 0) {

                    // read String.valueOf(mPromoterTcl != null ? mPromoterTcl.miPromotersUnits : 0)
                    mPromoterTclMiPromotersUnitsJavaLangObjectNull = java.lang.String.valueOf((mPromoterTcl != null ? mPromoterTcl.getMiPromotersUnits() : 0));
            }
            // Unlike the counts, the other-brand name falls back to null rather than 0.
            // String.valueOf turns that null into the text "null" in the EditText.
            if ((dirtyFlags & 0x5001L) != 0) {

                    // read String.valueOf(mPromoterTcl != null ? mPromoterTcl.otherPromoters : null)
                    mPromoterTclOtherPromotersJavaLangObjectNull = java.lang.String.valueOf((mPromoterTcl != null ? mPromoterTcl.getOtherPromoters() : null));
            }
            if ((dirtyFlags & 0x6001L) != 0) {

                    // read String.valueOf(mPromoterTcl != null ? mPromoterTcl.otherPromotersUnits : 0)
                    mPromoterTclOtherPromotersUnitsJavaLangObjectNull = java.lang.String.valueOf((mPromoterTcl != null ? mPromoterTcl.getOtherPromotersUnits() : 0));
            }
        }
        // Listeners are attached only on invalidate-all. The callbacks are final and reach
        // mListener at tap time, so a listener change needs no reattachment.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.attachEleven.setOnClickListener(mCallback8);
            this.attachFour.setOnClickListener(mCallback4);
            this.attachNine.setOnClickListener(mCallback6);
            this.attachOne.setOnClickListener(mCallback1);
            this.attachSix.setOnClickListener(mCallback5);
            this.attachTen.setOnClickListener(mCallback7);
            this.attachThirteen.setOnClickListener(mCallback10);
            this.attachThree.setOnClickListener(mCallback3);
            this.attachTwelve.setOnClickListener(mCallback9);
            this.attachTwo.setOnClickListener(mCallback2);
        }
        // Each write repeats its read's mask, so a view is touched only when a fresh string was
        // computed above.
        if ((dirtyFlags & 0x4201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextHaierCount, mPromoterTclHaierPromotersUnitsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextHisenceCount, mPromoterTclHisensePromotersUnitsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextLgCount, mPromoterTclLgPromotersUnitsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextOneplusCount, mPromoterTclOneplusPromotersUnitsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextOnidaCount, mPromoterTclOnidaPromotersUnitsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextOthersCount, mPromoterTclOtherPromotersUnitsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextOthersName, mPromoterTclOtherPromotersJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextSamsungSecCount, mPromoterTclSamsungPromotersUnitsJavaLangObjectNull);
        }
        // 0xc001 = 0x8000 | 0x4000 | 0x1. This value is computed inline here rather than in the
        // read block above.
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextSansuiCount, java.lang.String.valueOf((mPromoterTcl != null ? mPromoterTcl.getSansuiPromotersUnits() : 0)));
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextSonyCount, mPromoterTclSonyPromotersUnitsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextTclCount, mPromoterTclTclPromotersUnitsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextVuCount, mPromoterTclVuPromotersUnitsJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edittextXiomiCount, mPromoterTclMiPromotersUnitsJavaLangObjectNull);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mListener != null
        boolean mListenerJavaLangObjectNull = false;
        // mListener != null
        boolean mListenerJavaLangObjectNull1 = false;
        // mListener != null
        boolean mListenerJavaLangObjectNull2 = false;
        // mListener
        com.pellaro.digitalcatalogue.form.FormPromotersTclFragment.PromoterListener mListener = this.mListener;
        // mListener != null
        boolean mListenerJavaLangObjectNull3 = false;
        // mListener != null
        boolean mListenerJavaLangObjectNull4 = false;
        // mListener != null
        boolean mListenerJavaLangObjectNull5 = false;
        // mListener != null
        boolean mListenerJavaLangObjectNull6 = false;
        // mListener != null
        boolean mListenerJavaLangObjectNull7 = false;
        // mListener != null
        boolean mListenerJavaLangObjectNull8 = false;
        // mListener != null
        boolean mListenerJavaLangObjectNull10 = false;



        // Each case tests the local copy of mListener rather than the field. A setListener(null)
        // on another thread between the check and the call therefore cannot cause a
        // NullPointerException.
        switch(sourceId) {
            case 1: {
                // mListener.onClickImage(callbackArg_0)
                mListenerJavaLangObjectNull = (mListener) != (null);
                if (mListenerJavaLangObjectNull) {




                    mListener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 2: {
                // mListener.onClickImage(callbackArg_0)
                mListenerJavaLangObjectNull2 = (mListener) != (null);
                if (mListenerJavaLangObjectNull2) {




                    mListener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 3: {
                // mListener.onClickImage(callbackArg_0)
                mListenerJavaLangObjectNull4 = (mListener) != (null);
                if (mListenerJavaLangObjectNull4) {




                    mListener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 4: {
                // mListener.onClickImage(callbackArg_0)
                mListenerJavaLangObjectNull6 = (mListener) != (null);
                if (mListenerJavaLangObjectNull6) {




                    mListener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 5: {
                // mListener.onClickImage(callbackArg_0)
                mListenerJavaLangObjectNull8 = (mListener) != (null);
                if (mListenerJavaLangObjectNull8) {




                    mListener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 6: {
                // mListener.onClickImage(callbackArg_0)
                mListenerJavaLangObjectNull10 = (mListener) != (null);
                if (mListenerJavaLangObjectNull10) {




                    mListener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 7: {
                // mListener.onClickImage(callbackArg_0)
                mListenerJavaLangObjectNull1 = (mListener) != (null);
                if (mListenerJavaLangObjectNull1) {




                    mListener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 8: {
                // mListener.onClickImage(callbackArg_0)
                mListenerJavaLangObjectNull3 = (mListener) != (null);
                if (mListenerJavaLangObjectNull3) {




                    mListener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 9: {
                // mListener.onClickImage(callbackArg_0)
                mListenerJavaLangObjectNull5 = (mListener) != (null);
                if (mListenerJavaLangObjectNull5) {




                    mListener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 10: {
                // mListener.onClickImage(callbackArg_0)
                mListenerJavaLangObjectNull7 = (mListener) != (null);
                if (mListenerJavaLangObjectNull7) {




                    mListener.onClickImage(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mPromoterTcl
        flag 1 (0x2L): listener
        flag 2 (0x4L): mPromoterTcl.tclPromotersUnits
        flag 3 (0x8L): mPromoterTcl.samsungPromotersUnits
        flag 4 (0x10L): mPromoterTcl.sonyPromotersUnits
        flag 5 (0x20L): mPromoterTcl.lgPromotersUnits
        flag 6 (0x40L): mPromoterTcl.oneplusPromotersUnits
        flag 7 (0x80L): mPromoterTcl.miPromotersUnits
        flag 8 (0x100L): mPromoterTcl.hisensePromotersUnits
        flag 9 (0x200L): mPromoterTcl.haierPromotersUnits
        flag 10 (0x400L): mPromoterTcl.onidaPromotersUnits
        flag 11 (0x800L): mPromoterTcl.vuPromotersUnits
        flag 12 (0x1000L): mPromoterTcl.otherPromoters
        flag 13 (0x2000L): mPromoterTcl.otherPromotersUnits
        flag 14 (0x4000L): invalidate all
        flag 15 (0x8000L): mPromoterTcl.sansuiPromotersUnits
    flag mapping end*/
}
