package com.pellaro.digitalcatalogue.updated.base;

import androidx.fragment.app.Fragment;

/** The base of the newer screens' fragments. */
public class BaseFragmentNew extends Fragment {
}
