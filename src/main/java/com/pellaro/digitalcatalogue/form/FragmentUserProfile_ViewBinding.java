/*
 * Wires the user-profile fragment to its layout through ButterKnife. The constructor runs once the
 * layout exists: it looks up every view by id in the source view, casts it and stores it in the
 * fragment's fields, and hooks the clickable views to the fragment's handler methods. It keeps its
 * own references to the clicked views so that unbind can detach their listeners later. unbind
 * clears the fragment's fields and may run only once per binding.
 */
package com.pellaro.digitalcatalogue.form;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellaro.digitalcatalogue.R;

/**
 * Binds the profile's annotated views onto the fragment's fields, sends a click on the location
 * views to onClickAddAddress and one on the profile picture to onClickProfilePic.
 */
public class FragmentUserProfile_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept until unbind; null marks the bindings as already cleared.
   */
  private FragmentUserProfile target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View view_map_imageview;
  private View view_add_location_textview;
  private View view_profile_pic;
  /**
   * The add_location_tv view has no field on the fragment, so this is the only reference unbind
   * can use to detach its listener.
   */
  private View view_add_location_tv;

  /**
   * Each required lookup throws when the id is missing from the source layout, and the quoted
   * field or method text names what failed. The layout passed in must therefore contain every id
   * used below.
   */
  public FragmentUserProfile_ViewBinding(final FragmentUserProfile target, View source) {
    this.target = target;

    View view;
    target.mUserRoleSpinner = Utils.findRequiredViewAsType(source, R.id.user_role_spinner, "field 'mUserRoleSpinner'", Spinner.class);
    target.mUserRoleSpinnerLayout = Utils.findRequiredViewAsType(source, R.id.role_layout, "field 'mUserRoleSpinnerLayout'", LinearLayout.class);
    target.mUserRoleCheckBoxLayout = Utils.findRequiredViewAsType(source, R.id.user_role_checkbox_lyt, "field 'mUserRoleCheckBoxLayout'", LinearLayout.class);
    target.mAddMultiImage = Utils.findRequiredViewAsType(source, R.id.add_images, "field 'mAddMultiImage'", ImageButton.class);
    target.mMultiImageRv = Utils.findRequiredViewAsType(source, R.id.multiImageRecycler, "field 'mMultiImageRv'", RecyclerView.class);
    // The view is looked up once as a plain View, then cast for the field and reused for the click
    // listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.map_imageview, "field 'mMapSnapView' and method 'onClickAddAddress'");
    target.mMapSnapView = Utils.castView(view, R.id.map_imageview, "field 'mMapSnapView'", ImageView.class);
    view_map_imageview = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so a quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddAddress(p0);
      }
    });
    target.mRefferalTv = Utils.findRequiredViewAsType(source, R.id.referral_text, "field 'mRefferalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_location_textview, "field 'mAddLocation' and method 'onClickAddAddress'");
    target.mAddLocation = Utils.castView(view, R.id.add_location_textview, "field 'mAddLocation'", TextView.class);
    view_add_location_textview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_pic, "field 'mProfilePicImg' and method 'onClickProfilePic'");
    target.mProfilePicImg = Utils.castView(view, R.id.profile_pic, "field 'mProfilePicImg'", ImageView.class);
    view_profile_pic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfilePic(p0);
      }
    });
    // This view is bound only for its click, which goes to the same handler as the two other
    // location views.
    view = Utils.findRequiredView(source, R.id.add_location_tv, "method 'onClickAddAddress'");
    view_add_location_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddAddress(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentUserProfile target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserRoleSpinner = null;
    target.mUserRoleSpinnerLayout = null;
    target.mUserRoleCheckBoxLayout = null;
    target.mAddMultiImage = null;
    target.mMultiImageRv = null;
    target.mMapSnapView = null;
    target.mRefferalTv = null;
    target.mAddLocation = null;
    target.mProfilePicImg = null;

    // Clearing the listeners stops the views from keeping the fragment reachable after unbind.
    view_map_imageview.setOnClickListener(null);
    view_map_imageview = null;
    view_add_location_textview.setOnClickListener(null);
    view_add_location_textview = null;
    view_profile_pic.setOnClickListener(null);
    view_profile_pic = null;
    view_add_location_tv.setOnClickListener(null);
    view_add_location_tv = null;
  }
}
