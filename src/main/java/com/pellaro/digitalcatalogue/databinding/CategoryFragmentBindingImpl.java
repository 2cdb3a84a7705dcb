/*
 * Finds every view of an inflated category_fragment tree, hands 41 of them to the
 * CategoryFragmentBinding constructor and keeps the five views that have no ids itself.
 * Construction runs mapBindings over the root, which fills a 46-slot array using the id-to-slot
 * table built in the static block, and then casts each slot to its field type. No variables or
 * observable fields are bound. The dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings therefore only sets and clears a flag without touching any view.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.R;

public class CategoryFragmentBindingImpl extends CategoryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layout carries its own binding, so mapBindings gets no include table.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are left out because
        // those views are found by their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: a view with id R.id.parent lands in bindings[5], which the constructor casts to
        // SwipeRefreshLayout and passes as the parent argument.
        sViewsWithIds.put(R.id.parent, 5);
        sViewsWithIds.put(R.id.coordinator, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.locate_us_layout, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.locate_store, 11);
        sViewsWithIds.put(R.id.show_all_store_btn, 12);
        sViewsWithIds.put(R.id.shop_by_category_product_lyt, 13);
        sViewsWithIds.put(R.id.top_filter_shimmer, 14);
        sViewsWithIds.put(R.id.top_filter, 15);
        sViewsWithIds.put(R.id.promo_layout, 16);
        sViewsWithIds.put(R.id.pager, 17);
        sViewsWithIds.put(R.id.indicator, 18);
        sViewsWithIds.put(R.id.main_filter_layout, 19);
        sViewsWithIds.put(R.id.main_filter, 20);
        sViewsWithIds.put(R.id.question_layout, 21);
        sViewsWithIds.put(R.id.product_by_category_lyt, 22);
        sViewsWithIds.put(R.id.popular_products_title_tv, 23);
        sViewsWithIds.put(R.id.product_by_category_rv, 24);
        sViewsWithIds.put(R.id.searchBySpinner, 25);
        sViewsWithIds.put(R.id.nested_scroll, 26);
        sViewsWithIds.put(R.id.gridView_home, 27);
        sViewsWithIds.put(R.id.banner_layout, 28);
        sViewsWithIds.put(R.id.banner_pager, 29);
        sViewsWithIds.put(R.id.indicator_banner, 30);
        sViewsWithIds.put(R.id.seller_lyt, 31);
        sViewsWithIds.put(R.id.seller_title, 32);
        sViewsWithIds.put(R.id.shimmer_view_container, 33);
        sViewsWithIds.put(R.id.sellers_rv, 34);
        sViewsWithIds.put(R.id.hide_category_lyt, 35);
        sViewsWithIds.put(R.id.hided_category_rv, 36);
        sViewsWithIds.put(R.id.frame, 37);
        sViewsWithIds.put(R.id.book_appointment_lyt, 38);
        sViewsWithIds.put(R.id.bookAppointment, 39);
        sViewsWithIds.put(R.id.overlay_speed, 40);
        sViewsWithIds.put(R.id.speedDial, 41);
        sViewsWithIds.put(R.id.whatsApp_share_layout, 42);
        sViewsWithIds.put(R.id.whatsApp_share_button, 43);
        sViewsWithIds.put(R.id.customer_order_layout, 44);
        sViewsWithIds.put(R.id.customer_order_button, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 to mboundView4, along with mboundView0 above, hold slots 0 to 4: the root
     * RelativeLayout and four LinearLayouts that are reached only through binding tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CategoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots = 5 tagged views (slots 0 to 4) plus 41 id-mapped views (slots 5 to 45). Every
        // slot index in the table and the casts below must stay under this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private CategoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, then the views in the exact parameter order of
        // CategoryFragmentBinding. Each cast matches the view type at that slot, and a mismatched
        // type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[28]
            , (androidx.viewpager.widget.ViewPager) bindings[29]
            , (android.widget.Button) bindings[39]
            , (com.milalor.util.MaterialRippleLayout) bindings[38]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.ImageButton) bindings[45]
            , (com.milalor.util.MaterialRippleLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[37]
            , (com.milalor.util.ExpandableGridView) bindings[27]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (android.widget.ImageView) bindings[10]
            , (com.itsronald.widget.ViewPagerIndicator) bindings[18]
            , (com.itsronald.widget.ViewPagerIndicator) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[40]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[12]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (android.widget.ImageButton) bindings[43]
            , (com.milalor.util.MaterialRippleLayout) bindings[42]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view, freeing the tag for
        // app code. The same is done for slots 1 to 4.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root so the library can find it from the view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Replaces the all-ones starting flags and schedules the first pass, even though nothing
        // needs binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable to mark separately. Any nonzero
                // value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the long under the same lock that invalidateAll and executeBindings write
            // with, so a check never sees a half-written flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId and any value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields there is nothing whose change could request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass. With no expressions, no view is
            // updated, and hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
