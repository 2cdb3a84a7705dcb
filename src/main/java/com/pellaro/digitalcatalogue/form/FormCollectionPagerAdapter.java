/*
 * Supplies the pages of a ViewPager form, creating a new fragment per position. The page count and
 * each page title come from FormDataCollectionActivity.mTitles. Which fragment sits at a position
 * depends on ClientConfig.merchantPath: "ABM" in any case selects a seven-page sequence ending
 * with the affordability page. Any other value selects a five-page sequence of profile, extra user
 * fields, stock, sales and display. Every created fragment gets its page title as the "title"
 * argument. As a FragmentStatePagerAdapter, it may call getItem again for a page whose fragment
 * was dropped, and each call re-evaluates the merchant branch.
 */
package com.pellaro.digitalcatalogue.form;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;

public class FormCollectionPagerAdapter extends FragmentStatePagerAdapter {

    public FormCollectionPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        Fragment current = null;
        // The ABM match ignores case, so "abm" also takes this branch. The value is read again on
        // every getItem call.
        if (ClientConfig.merchantPath.equalsIgnoreCase("ABM")) {
            if (position == 0) {
                current = new FragmentUserProfile();
                Bundle args = new Bundle();
                // mTitles[position] is always in range, because getCount returns the array's
                // length.
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            } else if (position == 1) {
                // Inside this branch the merchant check is already true, so this always yields
                // FormSalesDataABMFragment.
                current = (ClientConfig.merchantPath.equalsIgnoreCase("ABM")) ? new FormSalesDataABMFragment() : new FormSalesDataTclFragment();
                Bundle args = new Bundle();
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            } else if (position == 2) {
                current = new FormFixtureFragment();
                Bundle args = new Bundle();
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            } else if (position == 3) {
                current = new FormPromotersFragment();
                Bundle args = new Bundle();
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            } else if (position == 4) {
                current = new FormShopBoyFragment();
                Bundle args = new Bundle();
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            } else if (position == 5) {
                current = new FormVisibilityFragment();
                Bundle args = new Bundle();
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            } else if (position == 6) {
                // Position 6, the affordability page, exists only in the ABM sequence.
                current = new FormAffordabilityFragment();
                Bundle args = new Bundle();
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            } else {
                current = (ClientConfig.merchantPath.equalsIgnoreCase("ABM")) ? new FormSalesDataABMFragment() : new FormSalesDataTclFragment();
                Bundle args = new Bundle();
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            }
        } else {

            // The non-ABM sequence shares only the profile page at position 0 with the ABM one.
            if (position == 0) {
                current = new FragmentUserProfile();
                Bundle args = new Bundle();
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            } else if (position == 1) {
                current = new UserAdditionalFieldsFragment();
                Bundle args = new Bundle();
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            } else if (position == 2) {
                current = new TclStockFragment();
                Bundle args = new Bundle();
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            } else if (position == 3) {
                current = new FormSalesDataTclFragment();
                Bundle args = new Bundle();
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            } else if (position == 4) {
                current = new FormDisplayFragment();
                Bundle args = new Bundle();
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            } else {
                current = new FormSalesDataTclFragment();
                Bundle args = new Bundle();
                args.putString("title", FormDataCollectionActivity.mTitles[position]);
                current.setArguments(args);
                return current;
            }


        }
    }

    @Override
    public int getCount() {
        // The page count comes from the titles array alone. A shorter array hides the later pages
        // of the chosen sequence, and a longer one repeats the sales page.
        return FormDataCollectionActivity.mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Tab titles come from the same array as the "title" argument each fragment receives.
        return FormDataCollectionActivity.mTitles[position];
    }
}
