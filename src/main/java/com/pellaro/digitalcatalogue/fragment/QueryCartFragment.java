package com.pellaro.digitalcatalogue.fragment;

import androidx.fragment.app.Fragment;

/** The cart. */
public class QueryCartFragment extends Fragment {
}
