/*
 * Edits one fixture record covering twelve brands. Each brand has a size text field, a yes/no
 * radio group and a comma-joined string of image paths. The record lives in mFixture: onCreate
 * restores it from the saved-state bundle, and the observer set up in onViewCreated replaces it
 * with each value the fragment-scoped view model emits and binds that value to the layout. The
 * image dialog opened from FixtureListener writes paths straight into the record, and saveData
 * copies the widget values into it. The save button then hands the record to the activity-scoped
 * view model, and onSaveInstanceState writes it back under the key onCreate reads.
 */
package com.pellaro.digitalcatalogue.form;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.pellaro.customization.multiselect.models.Image;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.databinding.FragmentFormFixtureTclBinding;
import com.pellaro.digitalcatalogue.dialog.ImageSelectionDialogForAll;
import com.pellaro.repository.FormDataCollectionViewModel;
import com.milalor.util.FixtureTcl;
import com.milalor.util.Util;

import java.util.ArrayList;

public class FormFixtureFragmentTcl extends Fragment {
    /**
     * Assigned in onCreateView and never cleared in this class; onSaveInstanceState uses it as the
     * sign that widgets exist to read from.
     */
    private FragmentFormFixtureTclBinding binding;
    /**
     * viewModel starts out scoped to this fragment and is reassigned to the activity-scoped
     * instance in onActivityCreated. viewModelActivity is only ever the activity-scoped one, and
     * it receives the fixture when save is tapped.
     */
    private FormDataCollectionViewModel viewModel,viewModelActivity;
    /**
     * Every read and write in this class goes through this one reference, including the dialog
     * callbacks. When the observer replaces it, paths or values held only in the old object are
     * dropped.
     */
    private FixtureTcl mFixture;
    private FixtureListener listener;
    /**
     * Holds the most recently opened dialog so that its own callbacks can dismiss it; each image
     * click overwrites it.
     */
    private ImageSelectionDialogForAll mImageSelectionDialogForAll;

    private final WebServices mWS = new WebServices();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager attaches the returned root, then
        // binds the layout's generated binding class to that view.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_form_fixture_tcl, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Uses the same owner as onCreate, so this returns the instance onCreate already used,
        // which may hold the fixture restored from the bundle.
        viewModel = new ViewModelProvider(this).get(FormDataCollectionViewModel.class);
        viewModelActivity = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);
        // Keeps a fixture restored in onCreate; an empty one is made only when none was restored.
        if(mFixture==null) {
            mFixture = new FixtureTcl();
        }
        // Handed to the layout as its listener binding variable, the route by which layout views
        // can reach onClickImage.
        listener = new FixtureListener(getActivity());
        binding.setListener(listener);
        // The observer is tied to this fragment-scoped instance. The later reassignment of
        // viewModel in onActivityCreated, which runs after onViewCreated, does not move it. Each
        // emission replaces mFixture and rebinds the layout to the new object.
        viewModel.getFixtureTcl().observe(getViewLifecycleOwner(), new Observer<FixtureTcl>() {
            @Override
            public void onChanged(FixtureTcl fixtureTcl) {
                mFixture = fixtureTcl;
                binding.setMFixture(fixtureTcl);
            }
        });
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: widget values must be copied into mFixture before it is
                // published, otherwise the activity model would get the values from the last
                // restore or emission.
                saveData();
                viewModelActivity.setFixtureTclData(mFixture);
            }
        });
    }

    /**
     * Copies all twelve size fields and radio groups into mFixture and needs both binding and
     * mFixture set. Image paths are left alone because the dialog callbacks already store them.
     */
    private void saveData() {
        mFixture.tclFixtureSize = Util.getEditText(binding.editTextTclSize);
        mFixture.samsungFixtureSize = Util.getEditText(binding.editTextSamsungSize);
        mFixture.sonyFixtureSize = Util.getEditText(binding.editTextSonySize);
        mFixture.lgFixtureSize = Util.getEditText(binding.editTextLgSize);
        mFixture.oneplusFixtureSize = Util.getEditText(binding.editTextOneplusSize);
        mFixture.miFixtureSize = Util.getEditText(binding.editTextXiomiSize);
        mFixture.haierFixtureSize = Util.getEditText(binding.editTextHaierSize);
        mFixture.bplFixtureSize = Util.getEditText(binding.editTextBplSize);
        mFixture.onidaFixtureSize = Util.getEditText(binding.editTextOnidaSize);
        mFixture.sansuiFixtureSize = Util.getEditText(binding.editTextSansuiSize);
        mFixture.vuFixtureSize = Util.getEditText(binding.editTextVuSize);
        mFixture.otherFixtureSize = Util.getEditText(binding.editTextOthersSize);

        // A group with nothing checked returns -1 from getCheckedRadioButtonId, so it saves as "N"
        // just like any other checked button; only the yes button gives "Y".
        mFixture.tclFixture = binding.tclGroup.getCheckedRadioButtonId() == R.id.tcl_yes?"Y":"N";
        mFixture.samsungFixture = binding.samsungGroup.getCheckedRadioButtonId() == R.id.samsung_yes?"Y":"N";
        mFixture.sonyFixture = binding.sonyGroup.getCheckedRadioButtonId() == R.id.sony_yes?"Y":"N";
        mFixture.lgFixture = binding.lgGroup.getCheckedRadioButtonId() == R.id.lg_yes?"Y":"N";
        mFixture.oneplusFixture = binding.oneplusGroup.getCheckedRadioButtonId() == R.id.oneplus_yes?"Y":"N";
        mFixture.miFixture = binding.xiaomiGroup.getCheckedRadioButtonId() == R.id.xiaomi_yes?"Y":"N";
        mFixture.haierFixture = binding.haierGroup.getCheckedRadioButtonId() == R.id.haier_yes?"Y":"N";
        mFixture.bplFixture = binding.bplGroup.getCheckedRadioButtonId() == R.id.bpl_yes?"Y":"N";
        mFixture.onidaFixture = binding.onidaGroup.getCheckedRadioButtonId() == R.id.onida_yes?"Y":"N";
        mFixture.sansuiFixture = binding.sansuiGroup.getCheckedRadioButtonId() == R.id.sansui_yes?"Y":"N";
        mFixture.vuFixture = binding.vuGroup.getCheckedRadioButtonId() == R.id.vu_yes?"Y":"N";
        mFixture.otherFixture = binding.othersGroup.getCheckedRadioButtonId() == R.id.others_yes?"Y":"N";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so from here on viewModel is the same object as
        // viewModelActivity, while the observer stays on the fragment-scoped instance.
        viewModel = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists so that the restored fixture can be pushed into it;
        // onViewCreated gets this same instance back.
        viewModel = new ViewModelProvider(this).get(FormDataCollectionViewModel.class);
        if(savedInstanceState!=null) {
            // The key must match the one written in onSaveInstanceState. If nothing was stored
            // under it the result is null, and onViewCreated then creates a new fixture.
            mFixture = (FixtureTcl) savedInstanceState.getSerializable("Fixture");
            viewModel.setFixtureTclData(mFixture);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // When a view exists, copies the current widget values in first, so edits not yet saved survive recreation.
        if (binding != null) {
            saveData();
        }
        // Serialized as a whole, including the image paths that only the dialog callbacks set.
        outState.putSerializable("Fixture", mFixture);
    }

    /**
     * An inner class rather than a static one, so that its dialog callbacks can read and write the
     * enclosing fragment's mFixture and dialog field.
     */
    public class FixtureListener {
        Context context;
        public FixtureListener(Context context) {
            this.context = context;
        }

        public void onClickImage(View v) {
            String fixtureImages = "";
            // The view's tag names the brand whose fixture images are being edited
            String type = v.getTag().toString();
            // Picks the brand's stored comma-joined paths so the dialog opens with them. A tag
            // matching no case leaves the string empty, and the empty string is what the dialog
            // receives.
            switch (type) {
                case "TCL":
                    fixtureImages = mFixture.tclFixtureImage;
                    break;

                case "Samsung":
                    fixtureImages = mFixture.samsungFixtureImage;
                    break;

                case "Sony":
                    fixtureImages = mFixture.sonyFixtureImage;
                    break;

                case "Lg":
                    fixtureImages = mFixture.lgFixtureImage;
                    break;

                case "One Plus":
                    fixtureImages = mFixture.oneplusFixtureImage;
                    break;

                case "MI":
                    fixtureImages = mFixture.miFixtureImage;
                    break;

                case "Haier":
                    fixtureImages = mFixture.haierFixtureImage;
                    break;

                case "BPL":
                    fixtureImages = mFixture.bplFixtureImage;
                    break;

                case "Onida":
                    fixtureImages = mFixture.onidaFixtureImage;
                    break;

                case "Sansui":
                    fixtureImages = mFixture.sansuiFixtureImage;
                    break;

                case "Vu":
                    fixtureImages = mFixture.vuFixtureImage;
                    break;

                case "Others":
                    fixtureImages = mFixture.otherFixtureImage;
                    break;
            }
            // The dialog gets the clicked view and the current path string; the listener below
            // decides which brand field takes the result.
            mImageSelectionDialogForAll = ImageSelectionDialogForAll.newInstance(v,fixtureImages ,new ImageSelectionDialogForAll.DialogClickListener() {
                @Override
                public void onAdd(ArrayList<Image> images) {
                    // Joins non-empty paths with a comma after each: paths a.jpg and b.jpg give
                    // "a.jpg,b.jpg,". An empty selection gives an empty string. Either result goes
                    // through Util.removeCommas and replaces the brand's earlier paths.
                    StringBuilder imageString = new StringBuilder();
                    if (images.size() > 0) {
                        for (Image item : images) {
                            if(!TextUtils.isEmpty(item.path)) {
                                imageString.append(item.path);
                                imageString.append(",");
                            }
                        }
                    }
                    // The tag is read again from the same clicked view to choose the brand field.
                    // An unmatched tag stores nothing but still dismisses the dialog.
                    String type = v.getTag().toString();
                    switch (type) {
                        case "TCL":
                            mFixture.tclFixtureImage = Util.removeCommas(imageString.toString().trim());
                            break;

                        case "Samsung":
                            mFixture.samsungFixtureImage = Util.removeCommas(imageString.toString().trim());
                            break;

                        case "Sony":
                            mFixture.sonyFixtureImage = Util.removeCommas(imageString.toString().trim());
                            break;

                        case "Lg":
                            mFixture.lgFixtureImage = Util.removeCommas(imageString.toString().trim());
                            break;

                        case "One Plus":
                            mFixture.oneplusFixtureImage = Util.removeCommas(imageString.toString().trim());
                            break;

                        case "MI":
                            mFixture.miFixtureImage = Util.removeCommas(imageString.toString().trim());
                            break;

                        case "Haier":
                            mFixture.haierFixtureImage = Util.removeCommas(imageString.toString().trim());
                            break;

                        case "BPL":
                            mFixture.bplFixtureImage = Util.removeCommas(imageString.toString().trim());
                            break;

                        case "Onida":
                            mFixture.onidaFixtureImage = Util.removeCommas(imageString.toString().trim());
                            break;

                        case "Sansui":
                            mFixture.sansuiFixtureImage = Util.removeCommas(imageString.toString().trim());
                            break;

                        case "Vu":
                            mFixture.vuFixtureImage = Util.removeCommas(imageString.toString().trim());
                            break;

                        case "Others":
                            mFixture.otherFixtureImage = Util.removeCommas(imageString.toString().trim());
                            break;

                    }

                    // The new paths live only in mFixture until the save button publishes it or
                    // onSaveInstanceState serializes it.
                    mImageSelectionDialogForAll.dismiss();
                }

                @Override
                public void onCancel() {
                    mImageSelectionDialogForAll.dismiss();
                }
            });
            mImageSelectionDialogForAll.show(getFragmentManager(), "dialog");
        }

    }
}
