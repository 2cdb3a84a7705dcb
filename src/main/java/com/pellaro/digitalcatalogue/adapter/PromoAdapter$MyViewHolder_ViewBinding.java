/*
 * Binds four views of a promo row to the fields of PromoAdapter.MyViewHolder and sends a click on
 * any of them to the holder's onClickView. The constructor looks up each view by id, casts it into
 * the holder field and attaches a debouncing click listener. It keeps its own reference to each
 * view so that unbind can later detach the listeners. Once unbind has run, the binding is spent,
 * and a second call throws.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pellaro.digitalcatalogue.R;

/**
 * Tied to exactly one holder, the target, which unbind clears to mark the binding as released.
 */
public class PromoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PromoAdapter.MyViewHolder target;

  /**
   * These copies of the bound views exist only so that unbind can remove the click listeners it
   * attached.
   */
  private View tvNameView;
  private View tvDescriptionView;
  private View ivBannerView;
  private View selectBtnView;

  public PromoAdapter$MyViewHolder_ViewBinding(final PromoAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the row layout, and the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.promo_tv, "field 'tvName' and method 'onClickView'");
    target.tvName = Utils.castView(view, R.id.promo_tv, "field 'tvName'", TextView.class);
    tvNameView = view;
    // The anonymous listener captures target, so every view keeps the holder reachable until
    // unbind replaces its listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
    // The same pattern repeats for each view, and all four listeners call the same onClickView, so
    // tapping any part of the row reports the whole row.
    view = Utils.findRequiredView(source, R.id.main_rows_tv1, "field 'tvDescription' and method 'onClickView'");
    target.tvDescription = Utils.castView(view, R.id.main_rows_tv1, "field 'tvDescription'", TextView.class);
    tvDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_rows_img1, "field 'ivBanner' and method 'onClickView'");
    target.ivBanner = Utils.castView(view, R.id.main_rows_img1, "field 'ivBanner'", ImageView.class);
    ivBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_promo_btn, "field 'selectBtn' and method 'onClickView'");
    target.selectBtn = Utils.castView(view, R.id.select_promo_btn, "field 'selectBtn'", Button.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
  }

  @Override
  public void unbind() {
    PromoAdapter.MyViewHolder target = this.target;
    // Reading and nulling target first makes a repeated unbind fail here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDescription = null;
    target.ivBanner = null;
    target.selectBtn = null;

    // Removing each listener drops the captured holder reference before the stored view is
    // cleared.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvDescriptionView.setOnClickListener(null);
    tvDescriptionView = null;
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
  }
}
