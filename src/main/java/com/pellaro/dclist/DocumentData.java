/*
 * Holds one document's header, tax, transport, buyer, merchant and discount details as a flat set
 * of public String fields with no methods, so callers read and write the fields directly. Every
 * field is a String, including those that carry amounts, rates, distances, weights and yes/no
 * flags, so any parsing or number formatting happens in the code that fills or reads the object. A
 * new instance starts with every field null, and nothing here checks or fills in missing values.
 */
package com.pellaro.dclist;

public class DocumentData {

    public String header;
    public String footer1;
    public String notes;
    public String termsOfDelivery;
    public String modeTermsOfPayment;
    public String additionalDiscount;
    public String cashDiscount;
    public String buyerordertype;
    public String orderdate;
    public String creategst;
    public String gstdocumenttype;
    public String paymentMode;
    public String branchId;
    public String gstNo;
    public String lut;
    public String gstplaceofsupply;
    public String buyerCSTNO;
    public String buyerTINNo;
    public String buyerVATNO;
    public String buyerPANNo;
    public String merchantPANNo;
    public String docShowBrandNameCol;
    public String docShowItemCodeCol;
    public String docShowSizeCol;
    public String docShowColorCol;
    public String gsttransportationmode;
    /**
     * A distance kept as text, so code that needs it as a number must parse it and handle null or
     * non-numeric content itself.
     */
    public String gsttransportdistance;
    public String gsttransportgstno;
    public String gstewaytransactiontype;
    public String gstvehicleno;
    public String gstvehicletype;
    public String docdeclaration;
    public String vouchertitle;

    public String buyerName;
    public String buyeremail;
    public String buyerphone;
    public String buyercontact;
    public String buyerPincode;
    public String buyerAddress;
    public String buyercity;
    public String buyerstate;
    public String buyercountry;
    public String copyemailto;
    public String buyercompanyName;
    public String leadFrom;
    public String buyerdeliverytime;
    public String buyercomments;
    public String sendnotification;
    public String customInvoiceKey;
    public String customInvoiceValue;
    public String invoiceCheck;
    public String purpose;
    public String dispatchedThru;
    public String dispatchedNo;
    public String dispatchDate;
    public String supplierRef;
    public String gstfreight;
    public String gstfreightgst;
    public String gstpacking;
    public String gstpackinggst;
    public String gstinsurance;
    public String gstinsurancegst;
    public String sendemail;
    public String voucherNo;
    public String ordername;
    public String salesPersonId;
    public String ewaybillno;
    public String merchantemail;
    public String merchantcompanyName;
    public String merchantphone;
    public String merchantBrandName;
    public String merchantcity;
    /**
     * Four tax slots each pair a name field with a value field, linked only by the numbered
     * suffix, so setting one field of a pair without the other leaves that slot half filled.
     */
    public String taxtype1name;
    public String taxtype1value;
    public String taxtype2name;
    public String taxtype2value;
    public String taxtype3name;
    public String taxtype3value;
    public String taxtype4name;
    public String taxtype4value;
    public String customtotalamount;
    public String hasdiscount;
    public String discountOnBrand;
    public String discountCatAndProduct;
    public String isorderwisediscount;
    public String orderwisediscount;
    /**
     * These check fields hold flag state as text rather than boolean, so readers must compare
     * strings and decide for themselves how null is treated.
     */
    public String taxtype1check;
    public String taxtype2check;
    public String gstfreightcheck;
    public String gstpackingcheck;
    public String gstinsurancecheck;
    public String showICodeCheck;
    public String orderstatus;
    public String exchangeValue;
    public String exchangeRate;
    public String salesPersonCommission;
    public String branchCommission;
    /**
     * Despite the upper-case names, these two are ordinary mutable instance fields set per object
     * like the rest, not shared static constants.
     */
    public String DELIVERY_CHARGE;
    public String DELIVERY_CHARGE_LIMIT;
    public String gstsupplytype;
    public String gstsubsupplytype;
    public String gsttype;
    public String silverrate;
    public String trackingNo;
    public String selPONumber;
    public String totalgrossweight;
    public String totalnetweight;
    public String merchantSignature;

    /**
     * Kept as a String like the other discount fields, with no rule here on its format or on how
     * it combines with them.
     */
    public String promoDiscount;
}
