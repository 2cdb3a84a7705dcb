/*
 * Binds a layout of twelve tappable brand images, radio groups of yes/no buttons and a submit
 * button to a visibility listener. The public constructor collects the views into a 58-slot array,
 * tags each image with a label string and builds twelve click callbacks. It then calls
 * invalidateAll, which sets dirty bit 0x4 and asks for a rebind. The next executeBindings sees
 * that bit and attaches the callbacks to the images. A tap runs _internalCallbackOnClick, which
 * reads mListener at that moment and passes the tapped view to onClickImage.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellaro.digitalcatalogue.R;

public class FragmentFormVisibilityItemTclBindingImpl extends FragmentFormVisibilityItemTclBinding implements com.pellaro.digitalcatalogue.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, so mapBindings can place each view found by
     * id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 13 to 57 are listed here; the constructor reads slot 0 as the root layout and
        // slots 1 to 12 as the twelve clickable images.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tcl_group, 13);
        sViewsWithIds.put(R.id.tcl_yes, 14);
        sViewsWithIds.put(R.id.tcl_no, 15);
        sViewsWithIds.put(R.id.samsung_group, 16);
        sViewsWithIds.put(R.id.samsung_yes, 17);
        sViewsWithIds.put(R.id.samsung_no, 18);
        sViewsWithIds.put(R.id.sony_group, 19);
        sViewsWithIds.put(R.id.sony_yes, 20);
        sViewsWithIds.put(R.id.sony_no, 21);
        sViewsWithIds.put(R.id.lg_group, 22);
        sViewsWithIds.put(R.id.lg_yes, 23);
        sViewsWithIds.put(R.id.lg_no, 24);
        sViewsWithIds.put(R.id.xiomo_group, 25);
        sViewsWithIds.put(R.id.xiaomi_yes, 26);
        sViewsWithIds.put(R.id.xiaomi_no, 27);
        sViewsWithIds.put(R.id.oneplus_group, 28);
        sViewsWithIds.put(R.id.oneplus_yes, 29);
        sViewsWithIds.put(R.id.oneplus_no, 30);
        sViewsWithIds.put(R.id.hisense_group, 31);
        sViewsWithIds.put(R.id.hisense_yes, 32);
        sViewsWithIds.put(R.id.hisense_no, 33);
        // Slots 34 and 38 hold image views that the constructor passes to the superclass but never
        // tags or wires to a click callback.
        sViewsWithIds.put(R.id.attach_seven, 34);
        sViewsWithIds.put(R.id.toshiba_group, 35);
        sViewsWithIds.put(R.id.toshiba_yes, 36);
        sViewsWithIds.put(R.id.toshiba_no, 37);
        sViewsWithIds.put(R.id.attach_fourteen, 38);
        sViewsWithIds.put(R.id.haier_group, 39);
        sViewsWithIds.put(R.id.haier_yes, 40);
        sViewsWithIds.put(R.id.haier_no, 41);
        sViewsWithIds.put(R.id.bpl_group, 42);
        sViewsWithIds.put(R.id.bpl_yes, 43);
        sViewsWithIds.put(R.id.bpl_no, 44);
        sViewsWithIds.put(R.id.onida_group, 45);
        sViewsWithIds.put(R.id.onida_yes, 46);
        sViewsWithIds.put(R.id.onida_no, 47);
        sViewsWithIds.put(R.id.sansui_group, 48);
        sViewsWithIds.put(R.id.sansui_yes, 49);
        sViewsWithIds.put(R.id.sansui_no, 50);
        sViewsWithIds.put(R.id.vu_group, 51);
        sViewsWithIds.put(R.id.vu_yes, 52);
        sViewsWithIds.put(R.id.vu_no, 53);
        sViewsWithIds.put(R.id.others_group, 54);
        sViewsWithIds.put(R.id.others_yes, 55);
        sViewsWithIds.put(R.id.others_no, 56);
        sViewsWithIds.put(R.id.submit, 57);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback carries the source id it was built with; the id is the field's number minus
     * ten, so mCallback11 reports id 1 and mCallback22 reports id 12.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated root and fills an array of 58 slots, one past the highest
     * index (57) used below.
     */
    public FragmentFormVisibilityItemTclBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array from the public constructor and hands each slot to the superclass
     * fields.
     */
    private FragmentFormVisibilityItemTclBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast fixes the widget type expected
        // at its slot, so a layout with a different widget at a slot fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioGroup) bindings[42]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioGroup) bindings[39]
            , (android.widget.RadioButton) bindings[41]
            , (android.widget.RadioButton) bindings[40]
            , (android.widget.RadioGroup) bindings[31]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioGroup) bindings[28]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioGroup) bindings[45]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RadioGroup) bindings[54]
            , (android.widget.RadioButton) bindings[56]
            , (android.widget.RadioButton) bindings[55]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[48]
            , (android.widget.RadioButton) bindings[50]
            , (android.widget.RadioButton) bindings[49]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.Button) bindings[57]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[35]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioGroup) bindings[51]
            , (android.widget.RadioButton) bindings[53]
            , (android.widget.RadioButton) bindings[52]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioGroup) bindings[25]
            );
        // Each image gets a label string as its tag; onClickImage receives the tapped view itself,
        // so the tag set here travels with it to the listener.
        this.attachEight.setTag(attachEight.getResources().getString(R.string.form_haier));
        this.attachEleven.setTag(attachEleven.getResources().getString(R.string.form_sansui));
        this.attachFive.setTag(attachFive.getResources().getString(R.string.form_oneplus));
        this.attachFour.setTag(attachFour.getResources().getString(R.string.form_lg));
        this.attachNine.setTag(attachNine.getResources().getString(R.string.form_bpl));
        this.attachOne.setTag(attachOne.getResources().getString(R.string.form_tcl));
        this.attachSix.setTag(attachSix.getResources().getString(R.string.form_mi));
        this.attachTen.setTag(attachTen.getResources().getString(R.string.form_onida));
        this.attachThirteen.setTag(attachThirteen.getResources().getString(R.string.form_others));
        this.attachThree.setTag(attachThree.getResources().getString(R.string.form_sony));
        this.attachTwelve.setTag(attachTwelve.getResources().getString(R.string.form_Vu));
        this.attachTwo.setTag(attachTwo.getResources().getString(R.string.form_samsung));
        // The root is given a null tag, while setRootTag on the next line marks the root so the
        // binding can be found from it.
        this.parent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 5);
        mCallback11 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 9);
        mCallback16 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 7);
        mCallback13 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 11);
        mCallback20 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 10);
        mCallback14 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 4);
        mCallback22 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 12);
        mCallback18 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 8);
        // Schedules the first binding pass; until it runs, the images have no click listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any earlier bits are dropped and only 0x4, the bit that wires
     * the click callbacks, is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from construction or any setter that sets a bit until executeBindings clears the flags
     * to zero.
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
     * Id 22 goes to setMVisibility and id 18 to setListener. Any other id leaves both untouched
     * and returns false, so the caller can tell that the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setMVisibility((com.milalor.util.BrandVisibilityTcl) variable);
        }
        else if (18 == variableId) {
            setListener((com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    @Override
    public void setMVisibility(@Nullable com.milalor.util.BrandVisibilityTcl mVisibility) {
        this.mMVisibility = mVisibility;
    }

    /**
     * Stores the listener, then sets bit 0x2, reports property 18 as changed and requests a
     * rebind.
     */
    @Override
    public void setListener(@Nullable com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Always false, since no observable fields are registered (count 0 in the constructor).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and clears them under the lock, so a setter that runs during this pass sets
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
        // Only bit 0x4 is tested. After setListener alone the flags are 0x2, so 0x2 & 0x4 is 0 and
        // nothing is rewired. Clicks still reach the new listener because each callback reads
        // mListener when the tap happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.attachEight.setOnClickListener(mCallback17);
            this.attachEleven.setOnClickListener(mCallback20);
            this.attachFive.setOnClickListener(mCallback16);
            this.attachFour.setOnClickListener(mCallback14);
            this.attachNine.setOnClickListener(mCallback18);
            this.attachOne.setOnClickListener(mCallback11);
            this.attachSix.setOnClickListener(mCallback15);
            this.attachTen.setOnClickListener(mCallback19);
            this.attachThirteen.setOnClickListener(mCallback22);
            this.attachThree.setOnClickListener(mCallback13);
            this.attachTwelve.setOnClickListener(mCallback21);
            this.attachTwo.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 12 match the images that executeBindings wires: for example id 1 comes
        // from mCallback11 on attachOne and id 12 from mCallback22 on attachThirteen. Every case
        // does the same work, and an id outside 1 to 12 does nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                // With no listener set, a tap is ignored instead of throwing a
                // NullPointerException.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mCallback18, which executeBindings puts on attachNine; like the
            // other cases, it forwards the tapped view unchanged.
            case 8: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
