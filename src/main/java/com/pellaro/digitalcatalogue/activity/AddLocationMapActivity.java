package com.pellaro.digitalcatalogue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.util.Util;
import com.pellaro.digitalcatalogue.R;

/**
 * Picks a place. The device's map is not part of the app, so the place is given by its
 * coordinates (opened at "latitude" / "longitude" when the caller passes them) and goes back
 * under the same extras.
 */
public class AddLocationMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location_map);
        final EditText latitudeEdt = findViewById(R.id.latitude_edt);
        final EditText longitudeEdt = findViewById(R.id.longitude_edt);
        if (getIntent().hasExtra("latitude")) {
            latitudeEdt.setText(String.valueOf(getIntent().getDoubleExtra("latitude", 0)));
            longitudeEdt.setText(String.valueOf(getIntent().getDoubleExtra("longitude", 0)));
        }
        Button doneBtn = findViewById(R.id.location_done_btn);
        doneBtn.setOnClickListener(v -> {
            try {
                Intent data = new Intent();
                data.putExtra("latitude", Double.parseDouble(Util.getEditText(latitudeEdt)));
                data.putExtra("longitude", Double.parseDouble(Util.getEditText(longitudeEdt)));
                setResult(RESULT_OK, data);
                finish();
            } catch (NumberFormatException e) {
                Util.showToast("Invalid location");
            }
        });
    }
}
