/*
 * Sorts stock rows case-insensitively by godown name, and breaks ties by rack name.
 */
package com.milalor.util;

import com.pellaro.digitalcatalogue.network.model.StockList;

import java.util.Comparator;

/** Orders godown stock rows by godown name, then rack name. */
public class StockComparator implements Comparator<StockList> {

    @Override
    public int compare(StockList o1, StockList o2) {
        // String.valueOf stops a null name from throwing, because it compares as the text "null".
        int byGodown = String.valueOf(o1.getGodownName()).compareToIgnoreCase(String.valueOf(o2.getGodownName()));
        return byGodown != 0 ? byGodown : String.valueOf(o1.getRackName()).compareToIgnoreCase(String.valueOf(o2.getRackName()));
    }
}
