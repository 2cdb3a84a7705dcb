/*
 * A form screen that collects fixture answers for several phone brands: a Yes/No radio group per
 * brand, free-text size fields and a type field for one brand. Store info arriving from the shared
 * activity-scoped view model is written into mStoreData and used to preselect the radio groups and
 * label the size fields. Each radio change is mirrored into both mFixture and mStoreData. Pressing
 * the next button runs saveData, which reads every field and group into mFixture and hands it to
 * the view model. mFixture survives recreation through the saved-state bundle, and mStoreData is
 * rebuilt each time the view is created.
 */
package com.pellaro.digitalcatalogue.form;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pellaro.dclist.Fixture;
import com.pellaro.dclist.StoreData;
import com.pellaro.dclist.StoreDataResponse;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.dialog.ImageSelectionDialogForAll;
import com.pellaro.repository.FormDataCollectionViewModel;

public class FormFixtureFragment extends Fragment implements View.OnClickListener {

    /**
     * Answers collected on this screen as "Y"/"N" flags plus size and type strings; restored in
     * onCreate, filled by the listeners and saveData, and passed to the view model on save.
     */
    private Fixture mFixture;
    /**
     * Used here only to apply the font helper to the inflated view tree.
     */
    private final WebServices mWS = new WebServices();
    private FormDataCollectionViewModel viewModel;
    private RadioGroup samsung_group, apple_group, oppo_group, vivo_group, oneplus_group, realme_group,xiaomi_group,others_group;
    private EditText editText_samsung_type, editText_samsung_size, editText_apple_size,
            editText_oppo_size, editText_vivo_size, editText_oneplus_size, editText_realme_size,
            editText_others_size, editText_xiaomi_size;
    private TextView samsung_type_tv, others_size_tv;
    private LinearLayout mSamsungTypeLayout;

    private TextView samsung_size_tv, apple_size_tv, oppo_size_tv, vivo_size_tv, one_plus_size_tv, realme_size_tv, xiomi_size_tv;
    private boolean isClicked = false;
    /**
     * Store record loaded from the view model; the radio listeners write their Y/N flags into it
     * alongside mFixture so both stay in step.
     */
    private StoreData mStoreData;

    private ImageSelectionDialogForAll imageSelectionDialogForAll = null;

    public FormFixtureFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_form_fixture_item, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewGroup vg = view.findViewById(R.id.parent);
        mWS.setFontBeVietnamPro(vg);
        // Keying the provider on the activity gives every fragment of that activity the same view
        // model instance, which is how the loaded store info and the saved fixture are shared
        // between screens.
        viewModel = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);

        editText_samsung_type = view.findViewById(R.id.editText_samsung_type);
        mSamsungTypeLayout = view.findViewById(R.id.type_layout);
        Button next = view.findViewById(R.id.fixture_button);
        // The fragment is the click listener, and this button is the only view registered with it,
        // so any call to onClick is a press of this button.
        next.setOnClickListener(this);

        editText_others_size = view.findViewById(R.id.editText_others_size);
        editText_xiaomi_size = view.findViewById(R.id.editText_xiomi_size);
        editText_realme_size = view.findViewById(R.id.editText_realme_size);
        editText_oneplus_size = view.findViewById(R.id.editText_oneplus_size);
        editText_vivo_size = view.findViewById(R.id.editText_vivo_size);
        editText_oppo_size = view.findViewById(R.id.editText_oppo_size);
        editText_samsung_size = view.findViewById(R.id.editText_samsung_size);
        editText_apple_size = view.findViewById(R.id.editText_apple_size);


        samsung_group = view.findViewById(R.id.samsung_group);
        apple_group = view.findViewById(R.id.apple_group);
        oppo_group = view.findViewById(R.id.oppo_group);
        vivo_group = view.findViewById(R.id.vivo_group);
        oneplus_group = view.findViewById(R.id.oneplus_group);
        realme_group = view.findViewById(R.id.realme_group);
        xiaomi_group = view.findViewById(R.id.xiaomi_group);
        others_group = view.findViewById(R.id.others_group);

        others_size_tv = view.findViewById(R.id.others_size_tv);

        samsung_type_tv = view.findViewById(R.id.samsung_type_tv);

        samsung_size_tv = view.findViewById(R.id.samsung_size_tv);
        apple_size_tv = view.findViewById(R.id.apple_size_tv);
        oppo_size_tv= view.findViewById(R.id.oppo_size_tv);
        vivo_size_tv = view.findViewById(R.id.vivo_size_tv);
        one_plus_size_tv = view.findViewById(R.id.one_plus_size_tv);
        realme_size_tv = view.findViewById(R.id.realme_size_tv);
        xiomi_size_tv = view.findViewById(R.id.xiomi_size_tv);

        ImageView attach_one_iv = view.findViewById(R.id.attach_one);
        ImageView attach_two_iv = view.findViewById(R.id.attach_two);
        ImageView attach_three_iv = view.findViewById(R.id.attach_three);
        ImageView attach_four_iv = view.findViewById(R.id.attach_four);
        ImageView attach_five_iv = view.findViewById(R.id.attach_five);
        ImageView attach_six_iv = view.findViewById(R.id.attach_six);
        ImageView attach_seven_iv = view.findViewById(R.id.attach_seven);
        ImageView attach_eight_iv = view.findViewById(R.id.attach_eight);
        ImageView attach_nine_iv = view.findViewById(R.id.attach_nine);

        ImageView attach_eleven_iv = view.findViewById(R.id.attach_eleven);
        ImageView attach_twelve_iv = view.findViewById(R.id.attach_twelve);
        ImageView attach_thirteen_iv = view.findViewById(R.id.attach_thirteen);
        ImageView attach_fourteen_iv = view.findViewById(R.id.attach_fourteen);

        ImageView attach_fifteen_iv = view.findViewById(R.id.attach_fifteen);
        ImageView attach_sixteen_iv = view.findViewById(R.id.attach_sixteen);
        ImageView attach_seventeen_iv = view.findViewById(R.id.attach_seventeen);
        ImageView attach_eighteen_iv = view.findViewById(R.id.attach_eighteen);

        // A fresh, empty record is made on every view creation, so radio changes made before the
        // store info arrives land in this blank object until the observer replaces it.
        mStoreData = new StoreData();
        // A fixture restored in onCreate is kept.
        if (mFixture == null) mFixture = new Fixture();

        // Observing with the view lifecycle owner ties the subscription to this view, so updates
        // stop once the view is destroyed and a recreated view subscribes again.
        viewModel.getStoreInfoResult().observe(getViewLifecycleOwner(), new Observer<StoreDataResponse>() {
            @Override
            public void onChanged(StoreDataResponse response) {
                if (response != null) {
                    // The status is compared to "success" ignoring case; any other status, or a
                    // missing storeinfo, leaves the form as it is.
                    if (response.getStatus().equalsIgnoreCase("success")) {
                        if (response.getStoreinfo() != null) {
                            // Assigned before setFieldData runs, because the check() calls there
                            // fire the radio listeners, which write into mStoreData; with the old
                            // reference those writes would land in the discarded blank record.
                            mStoreData = response.getStoreinfo();

                            // Hands the loaded record to the view model.
                            viewModel.setStoreData(response.getStoreinfo());
                            setFieldData(mStoreData);
                        }
                    }
                }
            }
        });

        // Every brand listener follows the same pattern: the checked button's text is compared to
        // "YES" ignoring case, so a button labelled "Yes" gives "Y" and one labelled "No" gives
        // "N", and the flag is written to both mFixture and mStoreData.
        others_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // RadioGroup reports both the newly checked id and, on some transitions, changes
                // where the button is not checked; only a checked button is recorded.
                if (rb.isChecked()) {
                    boolean isYes = rb.getText().toString().equalsIgnoreCase("YES");
                    mFixture.setOthersfixture(isYes?"Y":"N");
                    mStoreData.setOthersfixture(isYes?"Y":"N");
                }
            }
        });

        xiaomi_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (rb.isChecked()) {
                    boolean isYes = rb.getText().toString().equalsIgnoreCase("YES");
                    mFixture.setXiaomifixture(isYes?"Y":"N");
                    mStoreData.setXiaomifixture(isYes?"Y":"N");
                }
            }
        });

        realme_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (rb.isChecked()) {
                    boolean isYes = rb.getText().toString().equalsIgnoreCase("YES");
                    mFixture.setRealmefixture(isYes?"Y":"N");
                    mStoreData.setRealmefixture(isYes?"Y":"N");
                }
            }
        });

        oneplus_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (rb.isChecked()) {
                    boolean isYes = rb.getText().toString().equalsIgnoreCase("YES");
                    mFixture.setOneplusfixture(isYes?"Y":"N");
                    mStoreData.setOneplusfixture(isYes?"Y":"N");
                }
            }
        });

        vivo_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (rb.isChecked()) {
                    boolean isYes = rb.getText().toString().equalsIgnoreCase("YES");
                    mFixture.setVivofixture(isYes?"Y":"N");
                    mStoreData.setVivofixture(isYes?"Y":"N");
                }
            }
        });

        // The same Y/N mirroring as the other groups, with the added step of showing or hiding the
        // type layout.
        samsung_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (rb.isChecked()) {
                    boolean isYes = rb.getText().toString().equalsIgnoreCase("YES");
                    // The fixture type field is only shown when a Samsung fixture is present
                    if (isYes) {
                        mSamsungTypeLayout.setVisibility(View.VISIBLE);
                    } else {
                        mSamsungTypeLayout.setVisibility(View.GONE);
                    }
                    mFixture.setSamsungfixture(isYes?"Y":"N");
                    mStoreData.setSamsungfixture(isYes?"Y":"N");
                }
            }
        });

        apple_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (rb.isChecked()) {
                    boolean isYes = rb.getText().toString().equalsIgnoreCase("YES");
                    mFixture.setApplefixture(isYes?"Y":"N");
                    mStoreData.setApplefixture(isYes?"Y":"N");
                }
            }
        });

        oppo_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (rb.isChecked()) {
                    boolean isYes = rb.getText().toString().equalsIgnoreCase("YES");
                    mFixture.setOppofixture(isYes?"Y":"N");
                    mStoreData.setOppofixture(isYes?"Y":"N");
                }
            }
        });
    }

    /**
     * Rebuilds the screen from a loaded store record: each radio group is checked from its flag,
     * which in turn fires that group's listener, and each stored size or type is appended to its
     * label rather than placed in the edit text.
     */
    private void setFieldData(StoreData data) {
        // Null or empty selects No; "Y" in any case selects Yes; any other value also selects No.
        // For example "y" checks the Yes button, while "" or "N" checks No.
        samsung_group.check(!TextUtils.isEmpty(data.getSamsungfixture())? data.getSamsungfixture().equalsIgnoreCase("Y")? R.id.samsung_yes:R.id.samsung_no:R.id.samsung_no);
        apple_group.check(!TextUtils.isEmpty(data.getApplefixture())? data.getApplefixture().equalsIgnoreCase("Y")? R.id.apple_yes:R.id.apple_no:R.id.apple_no);
        oppo_group.check(!TextUtils.isEmpty(data.getOppofixture())? data.getOppofixture().equalsIgnoreCase("Y")? R.id.oppo_yes:R.id.oppo_no:R.id.oppo_no);
        vivo_group.check(!TextUtils.isEmpty(data.getVivofixture())? data.getVivofixture().equalsIgnoreCase("Y")? R.id.vivo_yes:R.id.vivo_no:R.id.vivo_no);
        oneplus_group.check(!TextUtils.isEmpty(data.getOneplusfixture())? data.getOneplusfixture().equalsIgnoreCase("Y")? R.id.oneplus_yes:R.id.oneplus_no:R.id.oneplus_no);
        realme_group.check(!TextUtils.isEmpty(data.getRealmefixture())? data.getRealmefixture().equalsIgnoreCase("Y")? R.id.realme_yes:R.id.realme_no:R.id.realme_no);
        xiaomi_group.check(!TextUtils.isEmpty(data.getXiaomifixture())? data.getXiaomifixture().equalsIgnoreCase("Y")? R.id.xiaomi_yes:R.id.xiaomi_no:R.id.xiaomi_no);
        others_group.check(!TextUtils.isEmpty(data.getOthersfixture())? data.getOthersfixture().equalsIgnoreCase("Y")? R.id.others_yes:R.id.others_no:R.id.others_no);

        // A stored value is shown in parentheses after the label string, so a stored size of "4"
        // turns the label into that string followed by "(4)". An empty value leaves the label
        // untouched, so text set by an earlier load stays in place.
        if (!TextUtils.isEmpty(data.getSamsungfixturetype())) {
            samsung_type_tv.setText(getString(R.string.form_fixture_type)+"("+data.getSamsungfixturetype()+")");
        }
        if (!TextUtils.isEmpty(data.getOthersfixturesize())) {
            others_size_tv.setText(getString(R.string.form_size)+"("+data.getOthersfixturesize()+")");
        }
        if (!TextUtils.isEmpty(data.getSamsungfixturesize())) {
            samsung_size_tv.setText(getString(R.string.form_size)+"("+data.getSamsungfixturesize()+")");
        }
        if (!TextUtils.isEmpty(data.getRealmefixturesize())) {
            realme_size_tv.setText(getString(R.string.form_size)+"("+data.getRealmefixturesize()+")");
        }
        if (!TextUtils.isEmpty(data.getOneplusfixturesize())) {
            one_plus_size_tv.setText(getString(R.string.form_size)+"("+data.getOneplusfixturesize()+")");
        }
        if (!TextUtils.isEmpty(data.getXiaomifixturesize())) {
            xiomi_size_tv.setText(getString(R.string.form_size)+"("+data.getXiaomifixturesize()+")");
        }
        if (!TextUtils.isEmpty(data.getVivofixturesize())) {
            vivo_size_tv.setText(getString(R.string.form_size)+"("+data.getVivofixturesize()+")");
        }
        if (!TextUtils.isEmpty(data.getApplefixturesize())) {
            apple_size_tv.setText(getString(R.string.form_size)+"("+data.getApplefixturesize()+")");
        }
        if (!TextUtils.isEmpty(data.getOppofixturesize())) {
            oppo_size_tv.setText(getString(R.string.form_size)+"("+data.getOppofixturesize()+")");
        }
    }

    @Override
    public void onClick(View view) {
        // Every click reaching here comes from the next button, the only view registered with this
        // listener.
        saveData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns the same activity-scoped instance already fetched in onViewCreated.
        viewModel = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation; when present, the restored fixture is kept by the
        // null check in onViewCreated instead of being replaced.
        if (savedInstanceState!=null) {
            mFixture = (Fixture) savedInstanceState.getSerializable("Fixture");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "Fixture" key that onCreate reads; the cast there relies on
        // Fixture being Serializable. mStoreData is not saved and is rebuilt from the view model.
        outState.putSerializable("Fixture", mFixture);
    }

    /**
     * Copies the current state of every edit text and radio group into mFixture and passes it to
     * the view model. No field is validated, so an empty edit text is stored as an empty string.
     */
    public void saveData() {
        isClicked = true;
        // Each text value is trimmed before it is stored, so an entry of "  12 " is saved as "12".
        if (editText_samsung_size.getText() != null)
            mFixture.setSamsungfixturesize(editText_samsung_size.getText().toString().trim());
        if (editText_others_size.getText() != null)
            mFixture.setOthersfixturesize(editText_others_size.getText().toString().trim());
        if (editText_realme_size.getText() != null)
            mFixture.setRealmefixturesize(editText_realme_size.getText().toString().trim());
        if (editText_oneplus_size.getText() != null)
            mFixture.setOneplusfixturesize(editText_oneplus_size.getText().toString().trim());
        if (editText_xiaomi_size.getText() != null)
            mFixture.setXiaomifixturesize(editText_xiaomi_size.getText().toString().trim());
        if (editText_vivo_size.getText() != null)
            mFixture.setVivofixturesize(editText_vivo_size.getText().toString().trim());
        if (editText_oppo_size.getText() != null)
            mFixture.setOppofixturesize(editText_oppo_size.getText().toString().trim());
        if (editText_apple_size.getText() != null)
            mFixture.setApplefixturesize(editText_apple_size.getText().toString().trim());

        // The type is read even when its layout is hidden, so a value typed before switching to No
        // is still saved.
        if (editText_samsung_type.getText() != null)
            mFixture.setSamsungfixturetype(editText_samsung_type.getText().toString().trim());

        // The flags are recomputed from the checked ids rather than trusted from the listeners, so
        // the result does not depend on any listener having fired; a group with nothing checked
        // returns -1 and is saved as "N".
        mFixture.setSamsungfixture(samsung_group.getCheckedRadioButtonId() == R.id.samsung_yes?"Y":"N");
        mFixture.setApplefixture(apple_group.getCheckedRadioButtonId() == R.id.apple_yes?"Y":"N");
        mFixture.setOppofixture(oppo_group.getCheckedRadioButtonId() == R.id.oppo_yes?"Y":"N");
        mFixture.setVivofixture(vivo_group.getCheckedRadioButtonId() == R.id.vivo_yes?"Y":"N");
        mFixture.setOneplusfixture(oneplus_group.getCheckedRadioButtonId() == R.id.oneplus_yes?"Y":"N");
        mFixture.setRealmefixture(realme_group.getCheckedRadioButtonId() == R.id.realme_yes?"Y":"N");
        mFixture.setXiaomifixture(xiaomi_group.getCheckedRadioButtonId() == R.id.xiaomi_yes?"Y":"N");
        mFixture.setOthersfixture(others_group.getCheckedRadioButtonId() == R.id.others_yes?"Y":"N");
        // Only mFixture is passed here; the flags mirrored into mStoreData are not sent by this
        // call.
        viewModel.setFixtureData(mFixture);
    }
}
