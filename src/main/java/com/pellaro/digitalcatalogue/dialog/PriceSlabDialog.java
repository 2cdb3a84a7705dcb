/*
 * Shows a cancelable full-screen dialog that lists price slabs in a vertical RecyclerView through
 * PriceSlabAdapter, together with a discount TextView that is handed to the adapter. newInstance
 * stores the slab list and builds image display options in static fields before the dialog is
 * created, so it must run before the fragment is shown. The OK button calls the listener's
 * onCancel, and it is the only path in this code that reaches the listener.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.PriceSlab;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.adapter.PriceSlabAdapter;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;

public class PriceSlabDialog extends DialogFragment {

    /**
     * The list and options are static, so all instances share them and the last newInstance call
     * wins; the listener is the instance's own. The slab list is held only here, not in the
     * arguments bundle.
     */
    private dialogOnClickListener myListener;
    /**
     * Handed to PriceSlabAdapter as the same list object that newInstance received.
     */
    private static ArrayList<PriceSlab> priceSlabList;
    private static DisplayImageOptions mDisplayOpns;


    /**
     * The arguments bundle stays empty; the listener goes to the new fragment, while the slab list
     * and options go to static fields.
     */
    public static PriceSlabDialog newInstance(ArrayList<PriceSlab> priceSlab,dialogOnClickListener dialogDissmissListener) {
        PriceSlabDialog frag = new PriceSlabDialog();
        Bundle args = new Bundle();

        frag.myListener = dialogDissmissListener;
        priceSlabList = priceSlab;

        frag.setArguments(args);

        // Shows the error drawable while loading, on failure and for an empty URI, and caches in
        // memory and on disk. RGB_565 uses 2 bytes per pixel instead of the 4 that ARGB_8888 uses;
        // images start 50 ms late and fade in over 1000 ms.
        mDisplayOpns = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnLoading(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .delayBeforeLoading(50).cacheInMemory(true)
                .displayer(new FadeInBitmapDisplayer(1000))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisk(true)
                .build();
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost the listener that newInstance hands in: it
        // closes instead of showing without it.
        if (myListener == null) {
            dismissAllowingStateLoss();
        }
    }


    /**
     * The dialog built in onCreateDialog gets the curved background when its window exists;
     * returning super's view keeps the dialog's own content view.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }


    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(getActivity());
        }

        Window window = dialog.getWindow();

        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // requestFeature has to come before setContentView, which throws if called the other way
        // round; with the title feature removed, the title set below is not shown.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        dialog.setTitle("Price slab");

        // Back press or an outside touch closes the dialog without calling myListener; only the OK
        // button reaches the listener.
        dialog.setCancelable(true);

        dialog.setContentView(R.layout.dialog_price_slot);

        RecyclerView mBgImgVp = dialog.findViewById(R.id.price_slot_rv);

        Button btnCancel = dialog.findViewById(R.id.button_ok);

        TextView discount_tv = dialog.findViewById(R.id.discount_tv);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myListener.onCancel();
            }
        });

        mBgImgVp.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The list's size is not treated as fixed, so RecyclerView re-measures itself when the
        // adapter's content changes.
        mBgImgVp.setHasFixedSize(false);

        // The discount TextView is passed into the adapter, which gets the view itself to work
        // with; the item-click callback given here does nothing.
        PriceSlabAdapter mPriceSlabAdapter = new PriceSlabAdapter(getActivity(), priceSlabList, discount_tv, new RecyclerListner() {
            @Override
            public void OnClickItem(View v, int position) {

            }
        });

        mBgImgVp.setAdapter(mPriceSlabAdapter);

        return dialog;
    }

    public interface dialogOnClickListener {
        public void onCancel();
    }


}
