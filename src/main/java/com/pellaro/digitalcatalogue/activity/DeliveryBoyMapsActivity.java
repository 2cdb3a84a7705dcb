package com.pellaro.digitalcatalogue.activity;

import com.pellaro.digitalcatalogue.MapsActivity;

/** The order's way for a delivery boy: the same coordinates, from the seller to the buyer. */
public class DeliveryBoyMapsActivity extends MapsActivity {
}
