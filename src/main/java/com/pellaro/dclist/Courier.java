package com.pellaro.dclist;

/** A courier serving a state and city (Gson, from GetAllCouriers). */
public class Courier {
    private int courierId;
    private String courierName;

    public int getCourierId() {
        return courierId;
    }

    public String getCourierName() {
        return courierName;
    }
}
