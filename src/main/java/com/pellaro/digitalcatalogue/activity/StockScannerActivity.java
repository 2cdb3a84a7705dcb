package com.pellaro.digitalcatalogue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milalor.util.Util;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;

import java.util.List;

/**
 * Stands for the device's barcode scanner: the code is typed. On a pick list, the barcode of one of
 * the line's stock entries (extra "picklist") picks one more of it and the line's entries come back
 * as "picklist"; any other code, and every code on a put-away (extra "type" = "PUT AWAY"), comes
 * back as "barcode" for the godown and rack lookup.
 */
public class StockScannerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_scanner);
        setTitle(R.string.wh_scan);
        EditText barcodeEdt = findViewById(R.id.barcode_edt);
        findViewById(R.id.done_btn).setOnClickListener(v -> returnCode(Util.getEditText(barcodeEdt)));
    }

    private void returnCode(String code) {
        Intent result = new Intent();
        String picklist = getIntent().getStringExtra("picklist");
        if (!"PUT AWAY".equals(getIntent().getStringExtra("type")) && !TextUtils.isEmpty(picklist)) {
            List<StockPickList> entries = new Gson().fromJson(picklist, new TypeToken<List<StockPickList>>() {
            }.getType());
            for (StockPickList entry : entries) {
                if (code.equalsIgnoreCase(entry.Barcode)) {
                    entry.qty += 1;
                    entry.grossQty = entry.qty;
                    result.putExtra("picklist", new Gson().toJson(entries));
                    setResult(RESULT_OK, result);
                    finish();
                    return;
                }
            }
        }
        result.putExtra(Constants.BARCODE, code);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void grandPermission(int requestCode, boolean granted) {
    }
}
