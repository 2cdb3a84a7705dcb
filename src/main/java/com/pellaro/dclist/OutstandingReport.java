/*
 * One flat row type serves both the header rows and the bill rows of the outstanding report. The
 * type code decides which group of fields carries meaning. There is no constructor and no setter,
 * so values come only from reflective filling or stay at their defaults.
 */
package com.pellaro.dclist;

/** A row of the outstanding report: a header (type 1) with the totals, or a bill. */
public class OutstandingReport {
    /**
     * A plain int, so an absent value reads 0 rather than null.
     */
    private int type;
    private String displayName;
    /**
     * Totals, amounts and dates are kept as text, exactly as received. Any sum or date comparison
     * has to parse them first, and an empty or null value will fail that parse.
     */
    private String totalReceivables;
    private String totalPayable;
    private String billRef;
    private String billDate;
    private String billOverDue;
    private String billType;
    private String amount;

    public int getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTotalReceivables() {
        return totalReceivables;
    }

    public String getTotalPayable() {
        return totalPayable;
    }

    public String getBillRef() {
        return billRef;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillOverDue() {
        return billOverDue;
    }

    public String getBillType() {
        return billType;
    }

    public String getAmount() {
        return amount;
    }
}
