/*
 * Lists courier names from a shared list and returns the chosen courier to the screen that started
 * this one for a result. The row position indexes that same list a second time, so the list must
 * not change while this screen is open.
 */
package com.pellaro.digitalcatalogue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Courier;

import java.util.ArrayList;
import java.util.List;

/**
 * The couriers of the customer's state and city (AppProperty.courierForUser); the one tapped goes
 * back as "courier_id" and "courier_name".
 */
public class CourierActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courier);
        ListView courierList = findViewById(R.id.courier_list);
        List<String> names = new ArrayList<>();
        // Names are added in list order, so row n shows courierForUser.get(n); an empty list gives
        // an empty screen.
        for (Courier courier : AppProperty.courierForUser) {
            names.add(courier.getCourierName());
        }
        courierList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        courierList.setOnItemClickListener((parent, view, position, id) -> {
            Courier courier = AppProperty.courierForUser.get(position);
            Intent data = new Intent();
            data.putExtra("courier_id", courier.getCourierId());
            data.putExtra("courier_name", courier.getCourierName());
            // If the user goes back without tapping a row, the caller gets the default
            // RESULT_CANCELED with no extras.
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
