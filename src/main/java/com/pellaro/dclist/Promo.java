package com.pellaro.dclist;

/** A promo or, with promoType "banner", a banner (Gson, from the server's getAllPromos data). */
public class Promo {
    private String promoCode;
    private String name;
    private String offerDetails;
    private String tnc;
    private String image;
    private String promoType;

    public String getPromoCode() {
        return promoCode;
    }

    public String getName() {
        return name;
    }

    public String getOfferDetails() {
        return offerDetails;
    }

    public String getTnc() {
        return tnc;
    }

    public String getImage() {
        return image;
    }

    public String getPromoType() {
        return promoType;
    }
}
