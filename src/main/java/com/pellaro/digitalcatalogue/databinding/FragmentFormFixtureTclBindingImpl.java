/*
 * Connects an inflated form layout to two variables: a listener and a fixture object whose size
 * strings fill twelve text fields. Construction maps the layout's 92 views into slots, hands most
 * of them to the parent binding, tags fourteen image views and wraps each in a numbered click
 * callback, then schedules a first bind. Setters record what changed as bits in mDirtyFlags and
 * request a rebind, and executeBindings later clears the bits under a lock and uses them to decide
 * which views to touch. Clicks on any of the fourteen images pass through one switch that forwards
 * the clicked view to the listener's onClickImage, reading the listener at click time.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl;
import com.pellaro.digitalcatalogue.generated.callback.OnClickListener;
import com.milalor.util.FixtureTcl;

/**
 * Implements OnClickListener.Listener so that every click wrapper created in the constructor calls
 * back into _internalCallbackOnClick on this same object; the view fields and the mListener and
 * mMFixture variables written here belong to the parent class.
 */
public class FragmentFormFixtureTclBindingImpl
        extends FragmentFormFixtureTclBinding
        implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots in the array that mapBindings fills; slots 27 to 91 come from
     * this table, and the lower slots are filled by mapBindings for the remaining views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the bindings[...] indices the private constructor
        // reads; renumbering one side without the other would hand the wrong view to the parent or
        // fail with ClassCastException.
        sViewsWithIds.put(R.id.tcl_group, 27);
        sViewsWithIds.put(R.id.tcl_yes, 28);
        sViewsWithIds.put(R.id.tcl_no, 29);
        sViewsWithIds.put(R.id.tcl_type_layout, 30);
        sViewsWithIds.put(R.id.tcl_type_tv, 31);
        sViewsWithIds.put(R.id.editText_tcl_type, 32);
        sViewsWithIds.put(R.id.tcl_size_tv, 33);
        sViewsWithIds.put(R.id.samsung_group, 34);
        sViewsWithIds.put(R.id.samsung_yes, 35);
        sViewsWithIds.put(R.id.samsung_no, 36);
        sViewsWithIds.put(R.id.type_layout, 37);
        sViewsWithIds.put(R.id.samsung_type_tv, 38);
        sViewsWithIds.put(R.id.editText_samsung_type, 39);
        sViewsWithIds.put(R.id.samsung_size_tv, 40);
        sViewsWithIds.put(R.id.sony_group, 41);
        sViewsWithIds.put(R.id.sony_yes, 42);
        sViewsWithIds.put(R.id.sony_no, 43);
        sViewsWithIds.put(R.id.sony_size_tv, 44);
        sViewsWithIds.put(R.id.lg_group, 45);
        sViewsWithIds.put(R.id.lg_yes, 46);
        sViewsWithIds.put(R.id.lg_no, 47);
        sViewsWithIds.put(R.id.lg_size_tv, 48);
        sViewsWithIds.put(R.id.oneplus_group, 49);
        sViewsWithIds.put(R.id.oneplus_yes, 50);
        sViewsWithIds.put(R.id.oneplus_no, 51);
        sViewsWithIds.put(R.id.one_plus_size_tv, 52);
        sViewsWithIds.put(R.id.xiaomi_group, 53);
        sViewsWithIds.put(R.id.xiaomi_yes, 54);
        sViewsWithIds.put(R.id.xiaomi_no, 55);
        sViewsWithIds.put(R.id.xiomi_size_tv, 56);
        sViewsWithIds.put(R.id.hisense_group, 57);
        sViewsWithIds.put(R.id.hisense_yes, 58);
        sViewsWithIds.put(R.id.hisense_no, 59);
        sViewsWithIds.put(R.id.hisense_size_tv, 60);
        sViewsWithIds.put(R.id.editText_hisense_size, 61);
        sViewsWithIds.put(R.id.haier_group, 62);
        sViewsWithIds.put(R.id.haier_yes, 63);
        sViewsWithIds.put(R.id.haier_no, 64);
        sViewsWithIds.put(R.id.haier_size_tv, 65);
        sViewsWithIds.put(R.id.toshiba_group, 66);
        sViewsWithIds.put(R.id.toshiba_yes, 67);
        sViewsWithIds.put(R.id.toshiba_no, 68);
        sViewsWithIds.put(R.id.toshiba_size_tv, 69);
        sViewsWithIds.put(R.id.editText_toshiba_size, 70);
        sViewsWithIds.put(R.id.bpl_group, 71);
        sViewsWithIds.put(R.id.bpl_yes, 72);
        sViewsWithIds.put(R.id.bpl_no, 73);
        sViewsWithIds.put(R.id.bpl_size_tv, 74);
        sViewsWithIds.put(R.id.onida_group, 75);
        sViewsWithIds.put(R.id.onida_yes, 76);
        sViewsWithIds.put(R.id.onida_no, 77);
        sViewsWithIds.put(R.id.onida_size_tv, 78);
        sViewsWithIds.put(R.id.sansui_group, 79);
        sViewsWithIds.put(R.id.sansui_yes, 80);
        sViewsWithIds.put(R.id.sansui_no, 81);
        sViewsWithIds.put(R.id.sansui_size_tv, 82);
        sViewsWithIds.put(R.id.vu_group, 83);
        sViewsWithIds.put(R.id.vu_yes, 84);
        sViewsWithIds.put(R.id.vu_no, 85);
        sViewsWithIds.put(R.id.vu_size_tv, 86);
        sViewsWithIds.put(R.id.others_size_tv, 87);
        sViewsWithIds.put(R.id.others_group, 88);
        sViewsWithIds.put(R.id.others_yes, 89);
        sViewsWithIds.put(R.id.others_no, 90);
        // 91 is the highest slot, which is why the constructor asks mapBindings for an array of 92
        // entries.
        sViewsWithIds.put(R.id.save, 91);
    }

    // views
    @NonNull
    private final ImageView mboundView16;
    /**
     * Each mCallback field wraps this binding with a fixed source id from 1 to 14; the field
     * suffix minus 22 gives the id, so mCallback27 carries id 5 and mCallback36 carries id 14.
     */
    @NonNull
    private final View.OnClickListener mCallback27;
    @NonNull
    private final View.OnClickListener mCallback30;
    @NonNull
    private final View.OnClickListener mCallback28;
    @NonNull
    private final View.OnClickListener mCallback32;
    @NonNull
    private final View.OnClickListener mCallback31;
    @NonNull
    private final View.OnClickListener mCallback25;
    @NonNull
    private final View.OnClickListener mCallback26;
    @NonNull
    private final View.OnClickListener mCallback23;
    @NonNull
    private final View.OnClickListener mCallback35;
    @NonNull
    private final View.OnClickListener mCallback36;
    @NonNull
    private final View.OnClickListener mCallback24;
    @NonNull
    private final View.OnClickListener mCallback33;
    @NonNull
    private final View.OnClickListener mCallback29;
    @NonNull
    private final View.OnClickListener mCallback34;
    /**
     * Pending-change bits: 1 means the listener changed, 2 the fixture changed, 4 a full rebind
     * including click listeners. Starting at -1 sets every bit, so the object reports pending
     * bindings even before the constructor's invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags = -1;

    /**
     * Collects the views under root into the slot array before delegating to the private
     * constructor, which needs that array to pass views to the parent.
     */
    public FragmentFormFixtureTclBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 92 is the total slot count, one more than the highest slot, 91, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 92, sIncludes, sViewsWithIds));
    }

    /**
     * Every index read from bindings must hold a view of the cast type, so the index list has to
     * stay in step with sViewsWithIds and the layout.
     */
    private FragmentFormFixtureTclBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observable fields to watch, which is why
        // onFieldChange has nothing to handle. Views are passed in the exact order of the parent
        // constructor's parameters, so a swapped pair of arguments breaks the binding as surely as
        // a wrong index.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RadioGroup) bindings[71]
                , (android.widget.RadioButton) bindings[73]
                , (android.widget.TextView) bindings[74]
                , (android.widget.RadioButton) bindings[72]
                , (android.widget.EditText) bindings[17]
                , (android.widget.EditText) bindings[14]
                , (android.widget.EditText) bindings[61]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[19]
                , (android.widget.EditText) bindings[25]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[39]
                , (android.widget.EditText) bindings[21]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[32]
                , (android.widget.EditText) bindings[70]
                , (android.widget.EditText) bindings[23]
                , (android.widget.EditText) bindings[11]
                , (android.widget.RadioGroup) bindings[62]
                , (android.widget.RadioButton) bindings[64]
                , (android.widget.TextView) bindings[65]
                , (android.widget.RadioButton) bindings[63]
                , (android.widget.RadioGroup) bindings[57]
                , (android.widget.RadioButton) bindings[59]
                , (android.widget.TextView) bindings[60]
                , (android.widget.RadioButton) bindings[58]
                , (android.widget.RadioGroup) bindings[45]
                , (android.widget.RadioButton) bindings[47]
                , (android.widget.TextView) bindings[48]
                , (android.widget.RadioButton) bindings[46]
                , (android.widget.TextView) bindings[52]
                , (android.widget.RadioGroup) bindings[49]
                , (android.widget.RadioButton) bindings[51]
                , (android.widget.RadioButton) bindings[50]
                , (android.widget.RadioGroup) bindings[75]
                , (android.widget.RadioButton) bindings[77]
                , (android.widget.TextView) bindings[78]
                , (android.widget.RadioButton) bindings[76]
                , (android.widget.RadioGroup) bindings[88]
                , (android.widget.RadioButton) bindings[90]
                , (android.widget.TextView) bindings[87]
                , (android.widget.RadioButton) bindings[89]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RadioGroup) bindings[34]
                , (android.widget.RadioButton) bindings[36]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[38]
                , (android.widget.RadioButton) bindings[35]
                , (android.widget.RadioGroup) bindings[79]
                , (android.widget.RadioButton) bindings[81]
                , (android.widget.TextView) bindings[82]
                , (android.widget.RadioButton) bindings[80]
                , (android.widget.Button) bindings[91]
                , (android.widget.RadioGroup) bindings[41]
                , (android.widget.RadioButton) bindings[43]
                , (android.widget.TextView) bindings[44]
                , (android.widget.RadioButton) bindings[42]
                , (android.widget.RadioGroup) bindings[27]
                , (android.widget.RadioButton) bindings[29]
                , (android.widget.TextView) bindings[33]
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.RadioButton) bindings[28]
                , (android.widget.RadioGroup) bindings[66]
                , (android.widget.RadioButton) bindings[68]
                , (android.widget.TextView) bindings[69]
                , (android.widget.RadioButton) bindings[67]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.RadioGroup) bindings[83]
                , (android.widget.RadioButton) bindings[85]
                , (android.widget.TextView) bindings[86]
                , (android.widget.RadioButton) bindings[84]
                , (android.widget.RadioGroup) bindings[53]
                , (android.widget.RadioButton) bindings[55]
                , (android.widget.RadioButton) bindings[54]
                , (android.widget.TextView) bindings[56]
        );
        // Each clickable image gets a string tag from resources; onClickImage receives only the
        // clicked view, and all fourteen callbacks call that same method, so this tag is what a
        // listener can read to tell the images apart.
        this.attachEighteen.setTag(this.attachEighteen.getResources().getString(R.string.form_others));
        this.attachEleven.setTag(this.attachEleven.getResources().getString(R.string.form_bpl));
        this.attachFifteen.setTag(this.attachFifteen.getResources().getString(R.string.form_Vu));
        this.attachFive.setTag(this.attachFive.getResources().getString(R.string.form_oneplus));
        this.attachFour.setTag(this.attachFour.getResources().getString(R.string.form_lg));
        this.attachFourteen.setTag(this.attachFourteen.getResources().getString(R.string.form_sansui));
        this.attachNine.setTag(this.attachNine.getResources().getString(R.string.form_haier));
        this.attachOne.setTag(this.attachOne.getResources().getString(R.string.form_tcl));
        this.attachSeven.setTag(this.attachSeven.getResources().getString(R.string.form_hisense));
        // This image is tagged with a fixed literal rather than a resource string, so editing or
        // translating resources leaves its tag unchanged.
        this.attachSix.setTag("MI");
        this.attachThree.setTag(this.attachThree.getResources().getString(R.string.form_sony));
        this.attachTwelve.setTag(this.attachTwelve.getResources().getString(R.string.form_onida));
        this.attachTwo.setTag(this.attachTwo.getResources().getString(R.string.form_samsung));
        // Tags on the bound text fields are cleared once the slot array is built; the references
        // already handed to the parent are unaffected.
        this.editTextBplSize.setTag(null);
        this.editTextHaierSize.setTag(null);
        this.editTextLgSize.setTag(null);
        this.editTextOneplusSize.setTag(null);
        this.editTextOnidaSize.setTag(null);
        this.editTextOthersSize.setTag(null);
        this.editTextSamsungSize.setTag(null);
        this.editTextSansuiSize.setTag(null);
        this.editTextSonySize.setTag(null);
        this.editTextTclSize.setTag(null);
        this.editTextVuSize.setTag(null);
        this.editTextXiomiSize.setTag(null);
        // This image has no field in the parent class, so this class keeps its own reference from
        // slot 16; it has to be assigned here before its tag and, later, its click listener are
        // set.
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(this.mboundView16.getResources().getString(R.string.form_toshiba));
        // The root layout's own tag is cleared before setRootTag writes its link to this binding.
        this.parent.setTag(null);
        // setRootTag stores this binding on the root view so the data binding library can later
        // find the binding from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 5);
        // Callbacks are created after all views are assigned; each id must match a case in
        // _internalCallbackOnClick, since an id with no case there makes its click do nothing.
        mCallback30 = new OnClickListener(this, 8);
        mCallback28 = new OnClickListener(this, 6);
        mCallback32 = new OnClickListener(this, 10);
        mCallback31 = new OnClickListener(this, 9);
        mCallback25 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 4);
        mCallback23 = new OnClickListener(this, 1);
        mCallback35 = new OnClickListener(this, 13);
        mCallback36 = new OnClickListener(this, 14);
        mCallback24 = new OnClickListener(this, 2);
        mCallback33 = new OnClickListener(this, 11);
        mCallback29 = new OnClickListener(this, 7);
        mCallback34 = new OnClickListener(this, 12);
        // Called last so that the first bind, which attaches these callbacks, never sees them
        // unassigned; it replaces the initial -1 flags with 4.
        invalidateAll();
    }

    /**
     * Setting exactly 4, not OR-ing it in, drops bits 1 and 2, but nothing is lost: 4 & 4 and 4 &
     * 6 are both nonzero, so the next bind refreshes both the click listeners and the text fields.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because setters and executeBindings may run on different
        // threads; requestRebind runs after the lock is released.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag bit is set, that is from construction or any setter call
        // until executeBindings resets the flags to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Numeric variable ids are routed to typed setters: 18 to setListener and 20 to setMFixture.
     * Any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            // A value of another type under id 18 or 20 fails its cast with ClassCastException
            // instead of returning false.
            setListener((FormFixtureFragmentTcl.FixtureListener) variable);
        } else if (20 == variableId) {
            setMFixture((FixtureTcl) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener and sets bit 1. executeBindings has no branch for bit 1 alone (1 & 6 and
     * 1 & 4 are both 0), so the rebind changes no view; the new listener takes effect because each
     * click reads mListener when it happens.
     */
    @Override
    public void setListener(@Nullable FormFixtureFragmentTcl.FixtureListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers of this binding are told that property 18 changed before the rebind is
        // requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Stores the fixture and sets bit 2; at the next bind 2 & 6 is 2, so the twelve text fields
     * are refreshed, while 2 & 4 is 0 and the click listeners are left alone. A null fixture is
     * accepted and clears those fields.
     */
    @Override
    public void setMFixture(@Nullable FixtureTcl MFixture) {
        this.mMFixture = MFixture;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Always false: the parent was given zero observable fields, so no field change is ever
     * reported here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes in one pass. The flags are copied and zeroed under the lock first,
     * so a setter that runs during the pass sets fresh bits and triggers another bind instead of
     * being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The twelve size strings start as null and stay null when the fixture is null; the
        // setText calls below then write null text to their fields.
        java.lang.String mFixtureSansuiFixtureSize = null;
        com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
        java.lang.String mFixtureSamsungFixtureSize = null;
        // The fixture is read once into a local so every getter call in this pass uses the same
        // object even if setMFixture replaces it midway.
        com.milalor.util.FixtureTcl mFixture = mMFixture;
        java.lang.String mFixtureOneplusFixtureSize = null;
        java.lang.String mFixtureMiFixtureSize = null;
        java.lang.String mFixtureLgFixtureSize = null;
        java.lang.String mFixtureTclFixtureSize = null;
        java.lang.String mFixtureOnidaFixtureSize = null;
        java.lang.String mFixtureOtherFixtureSize = null;
        java.lang.String mFixtureBplFixtureSize = null;
        java.lang.String mFixtureHaierFixtureSize = null;
        java.lang.String mFixtureVuFixtureSize = null;
        java.lang.String mFixtureSonyFixtureSize = null;

        // Bits 2 and 4 both mean the fixture must be read: after setMFixture (2 & 6 = 2) or after
        // invalidateAll (4 & 6 = 4). With only bit 1 set, 1 & 6 = 0 and the getters are skipped.
        if ((dirtyFlags & 6) != 0) {


            // For a null fixture no getter is called and every local stays null; a getter that
            // itself returns null has the same effect for its one field.
            if (mFixture != null) {
                // read mFixture.sansuiFixtureSize
                mFixtureSansuiFixtureSize = mFixture.getSansuiFixtureSize();
                // read mFixture.samsungFixtureSize
                mFixtureSamsungFixtureSize = mFixture.getSamsungFixtureSize();
                // read mFixture.oneplusFixtureSize
                mFixtureOneplusFixtureSize = mFixture.getOneplusFixtureSize();
                // read mFixture.miFixtureSize
                mFixtureMiFixtureSize = mFixture.getMiFixtureSize();
                // read mFixture.lgFixtureSize
                mFixtureLgFixtureSize = mFixture.getLgFixtureSize();
                // read mFixture.tclFixtureSize
                mFixtureTclFixtureSize = mFixture.getTclFixtureSize();
                // read mFixture.onidaFixtureSize
                mFixtureOnidaFixtureSize = mFixture.getOnidaFixtureSize();
                // read mFixture.otherFixtureSize
                mFixtureOtherFixtureSize = mFixture.getOtherFixtureSize();
                // read mFixture.bplFixtureSize
                mFixtureBplFixtureSize = mFixture.getBplFixtureSize();
                // read mFixture.haierFixtureSize
                mFixtureHaierFixtureSize = mFixture.getHaierFixtureSize();
                // read mFixture.vuFixtureSize
                mFixtureVuFixtureSize = mFixture.getVuFixtureSize();
                // read mFixture.sonyFixtureSize
                mFixtureSonyFixtureSize = mFixture.getSonyFixtureSize();
            }
        }
        // Only a full rebind (bit 4) attaches click listeners; the callback objects are final and
        // never replaced, so doing it after construction or invalidateAll is enough, and fixture
        // or listener updates skip it.
        if ((dirtyFlags & 4) != 0) {

            this.attachEighteen.setOnClickListener(mCallback36);
            this.attachEleven.setOnClickListener(mCallback32);
            this.attachFifteen.setOnClickListener(mCallback35);
            this.attachFive.setOnClickListener(mCallback27);
            this.attachFour.setOnClickListener(mCallback26);
            this.attachFourteen.setOnClickListener(mCallback34);
            this.attachNine.setOnClickListener(mCallback30);
            // Each image is paired with the callback whose source id names it in the switch below;
            // attachOne through attachSeven get ids 1 through 7 in order.
            this.attachOne.setOnClickListener(mCallback23);
            this.attachSeven.setOnClickListener(mCallback29);
            this.attachSix.setOnClickListener(mCallback28);
            this.attachThree.setOnClickListener(mCallback25);
            this.attachTwelve.setOnClickListener(mCallback33);
            this.attachTwo.setOnClickListener(mCallback24);
            // The image held in mboundView16 gets id 9, between attachNine with id 8 and
            // attachEleven with id 10; ids follow the order of the images, not the numbers in
            // their field names.
            this.mboundView16.setOnClickListener(mCallback31);
        }
        // Same condition as the read block, so the text fields are written only in passes where
        // the locals were filled from the fixture or left null for a null fixture.
        if ((dirtyFlags & 6) != 0) {

            // TextViewBindingAdapter.setText returns without touching the field when the new text
            // equals what it already shows, so a rebind does not reset the cursor or fire text
            // watchers for unchanged sizes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextBplSize, mFixtureBplFixtureSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextHaierSize, mFixtureHaierFixtureSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextLgSize, mFixtureLgFixtureSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextOneplusSize, mFixtureOneplusFixtureSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextOnidaSize, mFixtureOnidaFixtureSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextOthersSize, mFixtureOtherFixtureSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextSamsungSize, mFixtureSamsungFixtureSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextSansuiSize, mFixtureSansuiFixtureSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextSonySize, mFixtureSonyFixtureSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextTclSize, mFixtureTclFixtureSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextVuSize, mFixtureVuFixtureSize);
            // The field named Xiomi is filled from getMiFixtureSize; the two names differ although
            // they are paired.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextXiomiSize, mFixtureMiFixtureSize);
        }
    }

    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to the click wrapper in the constructor, from 1 to 14; any
        // other value matches no case and the click is ignored.
        switch (sourceId) {
            // Case 1 comes from attachOne. Every case does the same thing with the clicked view,
            // so the id decides nothing beyond which case runs.
            case 1: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The null check lets clicks arrive before a listener is set, or after it is set
                // to null, without throwing; such clicks are dropped.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Passes the clicked view itself, whose tag from the constructor identifies
                    // which image was pressed.
                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Case 2 comes from attachTwo; the listener is again read at click time, so a listener
            // set after binding is used at once.
            case 2: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Case 3 comes from attachThree.
            case 3: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Case 4 comes from attachFour.
            case 4: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Case 5 comes from attachFive.
            case 5: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Case 6 comes from attachSix, whose tag is the fixed literal set in the constructor
            // rather than a resource string.
            case 6: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Case 7 comes from attachSeven.
            case 7: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Case 8 comes from attachNine, since no image field carries the number eight.
            case 8: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Case 9 comes from the image kept in mboundView16, the only clickable image held by
            // this class rather than the parent.
            case 9: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Case 10 comes from attachEleven.
            case 10: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Case 11 comes from attachTwelve.
            case 11: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Case 12 comes from attachFourteen.
            case 12: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Case 13 comes from attachFifteen.
            case 13: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
            // Case 14, the highest id, comes from attachEighteen.
            case 14: {
                // localize variables for thread safety
                com.pellaro.digitalcatalogue.form.FormFixtureFragmentTcl.FixtureListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // As in the other cases, the local copy of mListener keeps a concurrent
                    // setListener(null) between the check and this call from causing a
                    // NullPointerException.
                    listener.onClickImage(callbackArg_0);
                }
                break;
            }
        }
    }
}
