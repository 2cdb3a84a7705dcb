package com.pellaro.digitalcatalogue;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Where an order goes: the seller's and the buyer's coordinates and the order's reference and
 * status (a map is the device's renderer; here they are shown as text).
 */
public class MapsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        ((TextView) findViewById(R.id.map_title_tv)).setText(getString(R.string.map_title, getIntent().getStringExtra("order_reference"),
                getIntent().getStringExtra("status")));
        ((TextView) findViewById(R.id.map_seller_tv)).setText(getString(R.string.map_seller, place("seller_latitude", "seller_longitude")));
        ((TextView) findViewById(R.id.map_buyer_tv)).setText(getString(R.string.map_buyer, place("latitude", "longitude")));
    }

    /** "lat, lng" of the two extras, or "-" when the order has none. */
    private String place(String latitude, String longitude) {
        if (!getIntent().hasExtra(latitude) || !getIntent().hasExtra(longitude)) {
            return "-";
        }
        return getIntent().getDoubleExtra(latitude, 0) + ", " + getIntent().getDoubleExtra(longitude, 0);
    }

    @Override
    protected void grandPermission(int requestCode, boolean granted) {
    }
}
