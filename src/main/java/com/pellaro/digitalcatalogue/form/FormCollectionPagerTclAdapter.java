/*
 * Supplies the pages of a tabbed form pager by turning each tab position into a new fragment. Each
 * fragment gets a "title" argument read from the static FormDataCollectionActivity.mTitles array.
 * The same array also sets the page count and the tab labels, so its length and order decide how
 * many tabs exist and which title each page carries.
 */
package com.pellaro.digitalcatalogue.form;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;

/**
 * Holds no fields of its own: everything it returns is derived from the position and the shared
 * mTitles array, and pages are built on demand through getItem.
 */
public class FormCollectionPagerTclAdapter extends  FragmentStatePagerAdapter {
	
	public FormCollectionPagerTclAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		// Positions 0 and 1 both build a FragmentUserProfile, told apart only by the title passed
		// in; positions 2 to 7 each build a different form fragment.
		if(position ==0) {
			Fragment fragment = new FragmentUserProfile();
			Bundle args = new Bundle();
			args.putString("title", FormDataCollectionActivity.mTitles[position]);
			fragment.setArguments(args);
			return fragment;
		} else if(position ==1){
			Fragment fragment = new FragmentUserProfile();
			Bundle args = new Bundle();
			args.putString("title", FormDataCollectionActivity.mTitles[position]);
			fragment.setArguments(args);
			return fragment;
		} else if(position ==2){
			Fragment fragment = new FormSalesDataTclFragment();
			Bundle args = new Bundle();
			args.putString("title", FormDataCollectionActivity.mTitles[position]);
			fragment.setArguments(args);
			return fragment;
		} else if(position ==3){
			Fragment fragment = new FormDisplayFragment();
			Bundle args = new Bundle();
			args.putString("title", FormDataCollectionActivity.mTitles[position]);
			fragment.setArguments(args);
			return fragment;
		}else if(position ==4){
			Fragment fragment = new FormSchemeFragment();
			Bundle args = new Bundle();
			args.putString("title", FormDataCollectionActivity.mTitles[position]);
			fragment.setArguments(args);
			return fragment;
		}else if(position ==5){
			Fragment fragment = new FormFixtureFragmentTcl();
			Bundle args = new Bundle();
			args.putString("title", FormDataCollectionActivity.mTitles[position]);
			fragment.setArguments(args);
			return fragment;
		}else if(position ==6){
			Fragment fragment = new FormPromotersTclFragment();
			Bundle args = new Bundle();
			args.putString("title", FormDataCollectionActivity.mTitles[position]);
			fragment.setArguments(args);
			return fragment;
		}else if(position ==7){
			Fragment fragment = new FormVisibilityTclFragment();
			Bundle args = new Bundle();
			args.putString("title", FormDataCollectionActivity.mTitles[position]);
			fragment.setArguments(args);
			return fragment;
		}else {
			Fragment fragment = new FormSalesDataTclFragment();
			Bundle args = new Bundle();
			args.putString("title", FormDataCollectionActivity.mTitles[position]);
			fragment.setArguments(args);
			return fragment;
		}
	}

	@Override
	public int getCount() {
		// Every position below this count is indexed into mTitles by getItem and getPageTitle.
		return FormDataCollectionActivity.mTitles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Uses the same index as getItem, so each tab label matches the title argument given to
		// its fragment.
		return FormDataCollectionActivity.mTitles[position];
	}
}
