/*
 * Collects, for one form step, a count and a set of image paths for each promoter brand, all held
 * in one PromoterTcl object. saveData copies the typed counts into that object, and the save
 * button runs it before handing the object to a view model scoped to the activity. The dialog
 * callbacks in PromoterListener write image paths straight into the object's fields. A second view
 * model, scoped to this fragment, carries the object across recreation: onSaveInstanceState
 * serializes it under "promoters", onCreate restores it into that model, and the observer set in
 * onViewCreated rebinds it to the layout.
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
import com.pellaro.dclist.PromoterTcl;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.databinding.FragmentFormPromotersItemTclBinding;
import com.pellaro.digitalcatalogue.dialog.ImageSelectionDialogForAll;
import com.pellaro.repository.FormDataCollectionViewModel;
import com.milalor.util.Util;

import java.util.ArrayList;

public class FormPromotersTclFragment extends Fragment {
    /**
     * Scoped to this fragment. onCreate fills it from saved state and onViewCreated observes it;
     * ViewModelProvider returns the cached model for the same owner, so both calls see one
     * instance.
     */
    private FormDataCollectionViewModel viewModel;
    /**
     * Scoped to the host activity, so an object published here on save can be read by anything in
     * the same activity that asks for this model type.
     */
    private FormDataCollectionViewModel viewModels;
    private FragmentFormPromotersItemTclBinding binding;
    /**
     * The one object edited by both saveData and the image callbacks. It can be replaced by a
     * restored or observed instance, and the inner callbacks read this field each time they run
     * rather than holding their own reference.
     */
    private PromoterTcl mPromoterTcl;
    private PromoterListener listener;
    private final WebServices mWS = new WebServices();
    /**
     * Kept in a field so the dialog's own onAdd and onCancel callbacks can dismiss it. It always
     * refers to the most recently opened dialog.
     */
    private ImageSelectionDialogForAll mImageSelectionDialogForAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout without attaching it to the container, binds it, and keeps the
        // binding; every later handler reads the views through it.
        return (binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_form_promoters_item_tcl, container, false))).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(FormDataCollectionViewModel.class);
        viewModels = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);

        listener = new PromoterListener(getActivity());
        binding.setListener(listener);

        // After a restore in onCreate this field is already set, so a blank object is made only on
        // a first start. This keeps saveData and the image callbacks from dereferencing null.
        if (mPromoterTcl == null) {
            mPromoterTcl = new PromoterTcl();
        }

        // Tied to the view lifecycle. When the view starts it receives the model's latest value,
        // such as the one restored in onCreate. A null value is ignored, so the current object
        // stays bound.
        viewModel.getPromoterTclData().observe(getViewLifecycleOwner(), new Observer<PromoterTcl>() {
            @Override
            public void onChanged(PromoterTcl promoterTcl) {
                if (promoterTcl != null) {
                    mPromoterTcl = promoterTcl;
                    binding.setMPromoterTcl(mPromoterTcl);
                }
            }
        });


        // Order matters here: the typed values are copied into the object first, and only then is
        // the updated object published to the activity-scoped model.
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
                viewModels.setPromoterTclData(mPromoterTcl);
            }
        });
    }


    /**
     * Reads each count box through the binding and passes it to the matching setter, so it needs a
     * live view. An empty box stores 0, and a box reading "12" stores 12. Non-empty text goes to
     * Integer.parseInt, so it must be a whole number within int range.
     */
    public void saveData() {
        mPromoterTcl.setTclPromotersUnits(!TextUtils.isEmpty(binding.edittextTclCount.getText().toString()) ?
                Integer.parseInt(binding.edittextTclCount.getText().toString()) : 0);
        mPromoterTcl.setSamsungPromotersUnits(!TextUtils.isEmpty(binding.edittextSamsungSecCount.getText().toString()) ?
                Integer.parseInt(binding.edittextSamsungSecCount.getText().toString()) : 0);
        mPromoterTcl.setSonyPromotersUnits(!TextUtils.isEmpty(binding.edittextSonyCount.getText().toString()) ?
                Integer.parseInt(binding.edittextSonyCount.getText().toString()) : 0);
        mPromoterTcl.setLgPromotersUnits(!TextUtils.isEmpty(binding.edittextLgCount.getText().toString()) ?
                Integer.parseInt(binding.edittextLgCount.getText().toString()) : 0);
        mPromoterTcl.setOneplusPromotersUnits(!TextUtils.isEmpty(binding.edittextOneplusCount.getText().toString()) ?
                Integer.parseInt(binding.edittextOneplusCount.getText().toString()) : 0);
        mPromoterTcl.setMiPromotersUnits(!TextUtils.isEmpty(binding.edittextXiomiCount.getText().toString()) ?
                Integer.parseInt(binding.edittextXiomiCount.getText().toString()) : 0);
        mPromoterTcl.setHisensePromotersUnits(!TextUtils.isEmpty(binding.edittextHisenceCount.getText().toString()) ?
                Integer.parseInt(binding.edittextHisenceCount.getText().toString()) : 0);
        mPromoterTcl.setHaierPromotersUnits(!TextUtils.isEmpty(binding.edittextHaierCount.getText().toString()) ?
                Integer.parseInt(binding.edittextHaierCount.getText().toString()) : 0);
        mPromoterTcl.setOnidaPromotersUnits(!TextUtils.isEmpty(binding.edittextOnidaCount.getText().toString()) ?
                Integer.parseInt(binding.edittextOnidaCount.getText().toString()) : 0);
        mPromoterTcl.setSansuiPromotersUnits(!TextUtils.isEmpty(binding.edittextSansuiCount.getText().toString()) ?
                Integer.parseInt(binding.edittextSansuiCount.getText().toString()) : 0);
        mPromoterTcl.setVuPromotersUnits(!TextUtils.isEmpty(binding.edittextVuCount.getText().toString()) ?
                Integer.parseInt(binding.edittextVuCount.getText().toString()) : 0);
        mPromoterTcl.setOtherPromotersUnits(!TextUtils.isEmpty(binding.edittextOthersCount.getText().toString()) ?
                Integer.parseInt(binding.edittextOthersCount.getText().toString()) : 0);
        // Free-text name for any other promoter brand; a blank box stores an empty string.
        mPromoterTcl.setOtherPromoters(!TextUtils.isEmpty(binding.edittextOthersName.getText().toString()) ?
                binding.edittextOthersName.getText().toString() : "");


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a recreated fragment has saved state. The object stored under "promoters" is put
        // into the fragment-scoped model, so the observer in onViewCreated binds it once the view
        // starts.
        if (savedInstanceState != null) {
            viewModel = new ViewModelProvider(this).get(FormDataCollectionViewModel.class);
            mPromoterTcl = (PromoterTcl) savedInstanceState.getSerializable("promoters");
            viewModel.setPromoterTclData(mPromoterTcl);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Typed counts are copied in first, so the serialized object matches what is on screen
        // rather than the state at the last save click.
        saveData();

        outState.putSerializable("promoters", mPromoterTcl);

        Util.logError("PROMOTERS SAVE",mPromoterTcl.tclPromotersUnits);
    }

    /**
     * An inner class, so its handlers reach the fragment's current mPromoterTcl and fragment
     * manager. The Context it stores is not read by the code shown here.
     */
    public class  PromoterListener{
        Context context;

        public PromoterListener(Context context) {
            this.context = context;
        }

        public void onClickImage(View view) {

            String imagePath = "";

            // The view's tag names the brand, and that brand's stored paths are passed to the
            // dialog. A tag with no matching case leaves the path empty.
            switch (view.getTag().toString()) {
                case "TCL":
                    imagePath= mPromoterTcl.tclPromotersImage;
                    break;
                case "Samsung":
                    imagePath= mPromoterTcl.samsungPromotersImage;
                    break;
                case "Sony":
                    imagePath= mPromoterTcl.sonyPromotersImage;
                    break;
                case "Lg":
                    imagePath= mPromoterTcl.lgPromotersImage;
                    break;
                case "BPL":
                    imagePath= mPromoterTcl.bplPromotersImage;
                    break;
                case "One Plus":
                    imagePath= mPromoterTcl.oneplusPromotersImage;
                    break;
                case "MI":
                    imagePath= mPromoterTcl.miPromotersImage;
                    break;
                case "Onida":
                    imagePath= mPromoterTcl.onidaPromotersImage;
                    break;
                case "Sansui":
                    imagePath= mPromoterTcl.sansuiPromotersImage;
                    break;
                case "Vu":
                    imagePath= mPromoterTcl.vuPromotersImage;
                    break;

                case "Haier":
                    imagePath= mPromoterTcl.haierPromotersImage;
                    break;
                case "Others":
                    imagePath= mPromoterTcl.otherPromotersImage;
                    break;
            }

            mImageSelectionDialogForAll = ImageSelectionDialogForAll.newInstance(view, imagePath, new ImageSelectionDialogForAll.DialogClickListener() {
                @Override
                public void onAdd(ArrayList<Image> mUri) {
                    // Joins every non-empty path, each followed by a comma. For example, paths a,
                    // (empty) and b give "a,b,", which is trimmed and passed through
                    // Util.removeCommas before it is stored. An empty list gives an empty string.
                    StringBuilder imageUri = new StringBuilder();
                    if (mUri.size() > 0) {
                        for (int i = 0; i < mUri.size(); i++) {
                            if (!TextUtils.isEmpty(mUri.get(i).path)) {
                                imageUri.append(mUri.get(i).path);
                                imageUri.append(",");
                            }
                        }
                    }
                    // The same tag picks which field to overwrite, so each dialog replaces the
                    // whole path list of the brand it was opened for.
                    switch (view.getTag().toString()) {
                        case "TCL":
                            mPromoterTcl.tclPromotersImage = Util.removeCommas(imageUri.toString().trim());
                            break;
                        case "Samsung":
                            mPromoterTcl.samsungPromotersImage = Util.removeCommas(imageUri.toString().trim());
                            break;
                        case "Sony":
                            mPromoterTcl.sonyPromotersImage = Util.removeCommas(imageUri.toString().trim());
                            break;
                        case "Lg":
                            mPromoterTcl.lgPromotersImage = Util.removeCommas(imageUri.toString().trim());
                            break;
                        case "BPL":
                            mPromoterTcl.bplPromotersImage = Util.removeCommas(imageUri.toString().trim());
                            break;
                        case "One Plus":
                            mPromoterTcl.oneplusPromotersImage = Util.removeCommas(imageUri.toString().trim());
                            break;
                        case "MI":
                            mPromoterTcl.miPromotersImage = Util.removeCommas(imageUri.toString().trim());
                            break;
                        case "Onida":
                            mPromoterTcl.onidaPromotersImage = Util.removeCommas(imageUri.toString().trim());
                            break;
                        case "Sansui":
                            mPromoterTcl.sansuiPromotersImage = Util.removeCommas(imageUri.toString().trim());
                            break;
                        case "Vu":
                            mPromoterTcl.vuPromotersImage = Util.removeCommas(imageUri.toString().trim());
                            break;

                        case "Haier":
                            mPromoterTcl.haierPromotersImage = Util.removeCommas(imageUri.toString().trim());
                            break;
                        case "Others":
                            mPromoterTcl.otherPromotersImage = Util.removeCommas(imageUri.toString().trim());
                            break;
                    }


                    mImageSelectionDialogForAll.dismiss();
                }

                @Override
                public void onCancel() {

                    mImageSelectionDialogForAll.dismiss();
                }
            });
            // Shown under the tag "dialog". The chosen images arrive later through the callbacks
            // above, not as a return value.
            mImageSelectionDialogForAll.show(getFragmentManager(), "dialog");

        }
    }
}
