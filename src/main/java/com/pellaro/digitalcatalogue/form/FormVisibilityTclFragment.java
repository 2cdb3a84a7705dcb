/*
 * Collects, for each TV brand, a Y/N visibility answer from a radio group and the photos that show
 * it, all in one BrandVisibilityTcl that the data-bound layout displays. Radio answers are copied
 * from the views into the object by saveData, both on Submit and when state is saved. Photo paths
 * go straight into the object from the image dialog through setImages. On recreation, onCreate
 * restores the object from the bundle and puts it into the fragment-scoped view model, whose
 * observer in onViewCreated rebinds it. Submit hands the object to the activity-scoped view model.
 */
package com.pellaro.digitalcatalogue.form;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pellaro.customization.multiselect.models.Image;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.databinding.FragmentFormVisibilityItemTclBinding;
import com.pellaro.digitalcatalogue.dialog.ImageSelectionDialogForAll;
import com.pellaro.repository.FormDataCollectionViewModel;
import com.milalor.util.BrandVisibilityTcl;
import com.milalor.util.Util;

import java.util.ArrayList;

/** The TCL visibility page (fragment_form_visibility_item_tcl): a yes/no and images per brand. */
public class FormVisibilityTclFragment extends Fragment {

    /**
     * Set in onCreateView. saveData reads the radio groups through it, which is why
     * onSaveInstanceState calls saveData only once it is set.
     */
    private FragmentFormVisibilityItemTclBinding binding;
    /**
     * viewModel is scoped to this fragment and carries a restored object to the binding;
     * viewModelActivity is the host's and receives the saved answers.
     */
    private FormDataCollectionViewModel viewModel, viewModelActivity;
    /**
     * The one answer object written by the radio copy and the image setters and shown by the
     * binding. It stays with the fragment instance across view recreation and is read back from
     * the saved bundle when the fragment itself is recreated.
     */
    private BrandVisibilityTcl mVisibility;
    /**
     * Kept in a field so the dialog's own callbacks can dismiss it.
     */
    private ImageSelectionDialogForAll mImageSelectionDialogForAll;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout, then binds the inflated view to get the layout's generated binding
        // class.
        binding = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_form_visibility_item_tcl, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Uses this fragment as owner, the same scope onCreate wrote the restored object into, so
        // the observer below receives it.
        viewModel = new ViewModelProvider(this).get(FormDataCollectionViewModel.class);
        viewModelActivity = new ViewModelProvider(getActivity()).get(FormDataCollectionViewModel.class);
        // Null on first creation. After a view recreation in the same fragment instance, the
        // earlier object and its answers are kept.
        if (mVisibility == null) {
            mVisibility = new BrandVisibilityTcl();
        }
        // Gives the layout the VisibilityListener whose onClickImage handles the image taps.
        binding.setListener(new VisibilityListener());
        binding.setMVisibility(mVisibility);
        new WebServices().setFontBeVietnamPro(binding.parent);

        // A non-null value replaces mVisibility and is rebound, so restored answers appear after
        // recreation; null is ignored.
        viewModel.getVisibilityTclData().observe(getViewLifecycleOwner(), visibility -> {
            if (visibility != null) {
                mVisibility = visibility;
                binding.setMVisibility(visibility);
            }
        });
        // saveData must run first so the radio answers are in mVisibility before the object goes
        // to the host.
        binding.submit.setOnClickListener(v -> {
            saveData();
            viewModelActivity.setVisibilityTclData(mVisibility);
        });
    }

    /**
     * Copies each brand's yes/no into mVisibility; nothing checked counts as "N". Image paths are set
     * by the image dialog only.
     */
    private void saveData() {
        // getCheckedRadioButtonId returns -1 when nothing is checked. That is never the yes id, so
        // an unanswered brand becomes "N".
        mVisibility.tclVisibility = binding.tclGroup.getCheckedRadioButtonId() == R.id.tcl_yes ? "Y" : "N";
        mVisibility.samsungVisibility = binding.samsungGroup.getCheckedRadioButtonId() == R.id.samsung_yes ? "Y" : "N";
        mVisibility.sonyVisibility = binding.sonyGroup.getCheckedRadioButtonId() == R.id.sony_yes ? "Y" : "N";
        mVisibility.lgVisibility = binding.lgGroup.getCheckedRadioButtonId() == R.id.lg_yes ? "Y" : "N";
        // The Xiaomi group's answer is stored in miVisibility.
        mVisibility.miVisibility = binding.xiomoGroup.getCheckedRadioButtonId() == R.id.xiaomi_yes ? "Y" : "N";
        mVisibility.oneplusVisibility = binding.oneplusGroup.getCheckedRadioButtonId() == R.id.oneplus_yes ? "Y" : "N";
        mVisibility.hisenseVisibility = binding.hisenseGroup.getCheckedRadioButtonId() == R.id.hisense_yes ? "Y" : "N";
        mVisibility.toshibaVisibility = binding.toshibaGroup.getCheckedRadioButtonId() == R.id.toshiba_yes ? "Y" : "N";
        mVisibility.haierVisibility = binding.haierGroup.getCheckedRadioButtonId() == R.id.haier_yes ? "Y" : "N";
        mVisibility.bplVisibility = binding.bplGroup.getCheckedRadioButtonId() == R.id.bpl_yes ? "Y" : "N";
        mVisibility.onidaVisibility = binding.onidaGroup.getCheckedRadioButtonId() == R.id.onida_yes ? "Y" : "N";
        mVisibility.sansuiVisibility = binding.sansuiGroup.getCheckedRadioButtonId() == R.id.sansui_yes ? "Y" : "N";
        mVisibility.vuVisibility = binding.vuGroup.getCheckedRadioButtonId() == R.id.vu_yes ? "Y" : "N";
        mVisibility.otherVisibility = binding.othersGroup.getCheckedRadioButtonId() == R.id.others_yes ? "Y" : "N";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment is being recreated; the object onSaveInstanceState
        // put under "visibility" is read back.
        if (savedInstanceState != null) {
            mVisibility = (BrandVisibilityTcl) savedInstanceState.getSerializable("visibility");
            // The binding does not exist yet, so the object is parked in the fragment-scoped view
            // model, where onViewCreated's observer picks it up and binds it.
            new ViewModelProvider(this).get(FormDataCollectionViewModel.class).setVisibilityTclData(mVisibility);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no view there are no radio groups to read, and the object is saved as it stands.
        if (binding != null) {
            saveData();
        }
        // Stored as a Serializable; onCreate casts it back to BrandVisibilityTcl under the same
        // key.
        outState.putSerializable("visibility", mVisibility);
    }

    /** The images stored for the brand a view's tag names ("" for a tag with no brand). */
    private String getImages(String brand) {
        // Compares the tag with each brand string in turn and returns the first match. For
        // example, a tag equal to R.string.form_sony returns sonyVisibilityImage.
        if (brand.equals(getString(R.string.form_tcl))) return mVisibility.tclVisibilityImage;
        if (brand.equals(getString(R.string.form_samsung))) return mVisibility.samsungVisibilityImage;
        if (brand.equals(getString(R.string.form_sony))) return mVisibility.sonyVisibilityImage;
        if (brand.equals(getString(R.string.form_lg))) return mVisibility.lgVisibilityImage;
        if (brand.equals(getString(R.string.form_oneplus))) return mVisibility.oneplusVisibilityImage;
        if (brand.equals(getString(R.string.form_mi))) return mVisibility.miVisibilityImage;
        if (brand.equals(getString(R.string.form_haier))) return mVisibility.haierVisibilityImage;
        if (brand.equals(getString(R.string.form_bpl))) return mVisibility.bplVisibilityImage;
        if (brand.equals(getString(R.string.form_onida))) return mVisibility.onidaVisibilityImage;
        if (brand.equals(getString(R.string.form_sansui))) return mVisibility.sansuiVisibilityImage;
        if (brand.equals(getString(R.string.form_Vu))) return mVisibility.vuVisibilityImage;
        if (brand.equals(getString(R.string.form_others))) return mVisibility.otherVisibilityImage;
        // A tag matching none of these brand strings gets "", no stored images.
        return "";
    }

    /**
     * Mirrors getImages: stores the joined paths in the field of the brand the tag names. A tag
     * matching no brand changes nothing.
     */
    private void setImages(String brand, String images) {
        if (brand.equals(getString(R.string.form_tcl))) mVisibility.tclVisibilityImage = images;
        else if (brand.equals(getString(R.string.form_samsung))) mVisibility.samsungVisibilityImage = images;
        else if (brand.equals(getString(R.string.form_sony))) mVisibility.sonyVisibilityImage = images;
        else if (brand.equals(getString(R.string.form_lg))) mVisibility.lgVisibilityImage = images;
        else if (brand.equals(getString(R.string.form_oneplus))) mVisibility.oneplusVisibilityImage = images;
        else if (brand.equals(getString(R.string.form_mi))) mVisibility.miVisibilityImage = images;
        else if (brand.equals(getString(R.string.form_haier))) mVisibility.haierVisibilityImage = images;
        else if (brand.equals(getString(R.string.form_bpl))) mVisibility.bplVisibilityImage = images;
        else if (brand.equals(getString(R.string.form_onida))) mVisibility.onidaVisibilityImage = images;
        else if (brand.equals(getString(R.string.form_sansui))) mVisibility.sansuiVisibilityImage = images;
        else if (brand.equals(getString(R.string.form_Vu))) mVisibility.vuVisibilityImage = images;
        else if (brand.equals(getString(R.string.form_others))) mVisibility.otherVisibilityImage = images;
    }

    /** Receives the taps on the brand images; the view's tag names the brand. */
    public class VisibilityListener {
        public void onClickImage(View view) {
            // String.valueOf turns a missing tag into "null", which matches no brand.
            final String brand = String.valueOf(view.getTag());
            // The dialog is given the tapped view along with the brand's stored paths.
            mImageSelectionDialogForAll = ImageSelectionDialogForAll.newInstance(view, getImages(brand), new ImageSelectionDialogForAll.DialogClickListener() {
                @Override
                public void onAdd(ArrayList<Image> images) {
                    // Joins the usable paths with a trailing comma. For example, paths a, "" and b
                    // give "a,b,", which removeCommas then turns into the stored string.
                    StringBuilder imageString = new StringBuilder();
                    for (Image item : images) {
                        // Images with no path are skipped so they leave no empty entry.
                        if (!TextUtils.isEmpty(item.path)) {
                            imageString.append(item.path).append(",");
                        }
                    }
                    // The new choice replaces the brand's previous paths rather than adding to
                    // them.
                    setImages(brand, Util.removeCommas(imageString.toString().trim()));
                    mImageSelectionDialogForAll.dismiss();
                }

                @Override
                public void onCancel() {
                    mImageSelectionDialogForAll.dismiss();
                }
            });
            // Shown through the fragment manager this fragment belongs to.
            mImageSelectionDialogForAll.show(getFragmentManager(), "dialog");
        }
    }
}
