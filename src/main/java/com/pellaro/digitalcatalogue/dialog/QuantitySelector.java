/*
 * Shows a quantity-entry dialog for one catalogue product and writes the entered quantities into
 * the shared cart state. newInstance stores the caller's product id, views and adapters in static
 * fields and shows the fragment. onCreateDialog builds the filters and banner, then
 * addRefreshLayout builds one Cart per product data row (or reloads the saved carts when
 * re-editing), stores them in AppProperty.productInfo and has CommonUtils.tableLayout draw the
 * rows. The bulk quantity field and set spinner run a runnable that fills those rows. Submit reads
 * them by index, validates, then saves an OrderedCart, database entry and totals, or removes the
 * item when the total is zero.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.customization.listner.AddMultiSizeListner;
import com.pellaro.customization.multiselect.models.PhotoUtil;
import com.pellaro.customlistviewswipe.ItemAdapter;
import com.pellaro.customlistviewswipe.ItemRow;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Cart;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.FeatureConstants;
import com.pellaro.dclist.OrderedCart;
import com.pellaro.dclist.Product;
import com.pellaro.dclist.ProductData;
import com.pellaro.dclist.SizeFilter;
import com.pellaro.digitalcatalogue.ImagePagerAdapter;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.adapter.SizeChartFilterAdapter;
import com.pellaro.digitalcatalogue.base.CartManager;
import com.pellaro.digitalcatalogue.base.ProductManager;
import com.pellaro.digitalcatalogue.fragment.ImagePagerFragment;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.pellaro.listner.RecyclerListner;
import com.milalor.util.CommonUtils;
import com.milalor.util.StringBuilderPlus;
import com.milalor.util.Util;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Nearly all of the dialog's working state is static, so only the most recently opened instance
 * has valid data. Each call to newInstance overwrites that state before the new fragment builds
 * itself, and a second dialog open at the same time would read and write the same fields and
 * lists.
 */
public class QuantitySelector extends DialogFragment {
    /**
     * The size and color filter spinners and the item-code chip list below are filled in
     * onCreateDialog. Their listeners store the chosen value in the matching filter field and then
     * rebuild the row table through addRefreshLayout.
     */
    private   Spinner mSizeFilterSpinner;
    private   Spinner mColorFilterSpinner;
    private RecyclerView mFilterRv;


    /**
     * Static so that the chip click listener, which is created in the same statement that assigns
     * it, can call notifyDataSetChanged on it. It is replaced each time onCreateDialog runs.
     */
    static  SizeChartFilterAdapter adapter;




   /**
    * These lists are static, so every instance of the dialog shares them, and each table build
    * clears them first. Entry i in each list must match cart i of AppProperty.productInfo for
    * selectedProductId, because submit and the quantity runnables read both lists by the same
    * index.
    */
   // public, because CommonUtils.tableLayout registers each row's boxes in them as it builds the rows.
   public static final List<EditText> editTextList = new ArrayList<>();
    /**
     * Holds the plus and minus buttons of the rows. The set runnable and the size spinner listener
     * show or hide all of them together, depending on the user role checks in Util.
     */
    public   static final List<ImageView> add_minus_button_List = new ArrayList<>();
    /**
     * Used in place of editTextList when the show_size_chart_checkbox feature is on. On submit a
     * checked box counts as quantity 1 and an unchecked box as 0, so the total is the number of
     * checked rows.
     */
    public static final List<CheckBox> checkBoxList = new ArrayList<>();
    private static final List<Button> buttonList = new ArrayList<>();

   /**
    * Made visible only for one merchant path. On submit its state sets every row's size unit to
    * the carton or the pieces string, and on re-edit it is switched on when any saved cart already
    * uses the carton unit.
    */
   private Switch carton_switch;
    /**
     * Points at the fragment created by the latest newInstance call and is replaced on every call.
     */
    static QuantitySelector frag;
    /**
     * Receives the product after a successful submit, after the cart, database and totals have
     * been updated.
     */
    static AddMultiSizeListner mAddMultiSizeListner;
    /**
     * True when the dialog edits an item that is already ordered. addRefreshLayout then reloads
     * the saved carts from AppProperty.orderedCart instead of building new ones, the opening
     * minimum message is shown, and submit updates the existing database entry and list row
     * instead of adding new ones.
     */
    static boolean replaceQty = false;
    /**
     * Used to build the AlertDialog, to run table rebuilds through runOnUiThread and to get the
     * input method service when hiding the keyboard.
     */
    static Activity mActivity;
    static ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Copied onto every new Cart built by addRefreshLayout.
     */
    static int sellerId;
    /**
     * Key used for Constants.productData, AppProperty.productInfo, AppProperty.orderedCart and the
     * database. The spares chip switches it to the first suggested product's id and the other
     * chips switch it back, so a later submit writes under whichever id was set last.
     */
    private static int selectedProductId;
    /**
     * Index into Constants.productsToDisplay; submit uses it as a fallback product source and to
     * update that entry's quantity after adding or removing.
     */
    private static int currentItem;
    /**
     * Caller's total quantity, total amount and delivery charge labels; each is updated only when
     * not null, after the cart totals have been recounted.
     */
    private static TextView tvQty, tvAmount, tvDeliveryCharge;
    /**
     * Shows the number of distinct products in AppProperty.orderedCart after each add or removal.
     */
    private static BadgeView badgeCart;
    /**
     * Created per newInstance call from the activity; submit and removeAndRefresh write the
     * ordered item through it.
     */
    private static DatabaseHelper db;
    /**
     * Notified after a submit or a removal so the caller's list shows the new quantity.
     */
    private static ItemAdapter itemAdapter;
    /**
     * Written on every new cart and on every cart list row created by submit.
     */
    static String department = "";
    /**
     * Taken from the product's GST value for a new build or from the saved OrderedCart when
     * re-editing. It is passed to the new OrderedCart and to db.addData on submit.
     */
    private static String taxType = "NOTAX";
    /**
     * Notified after add and remove so the image pager shows the product's new quantity.
     */
    static ImagePagerAdapter imagePagerAdapter;
    /**
     * Column header layouts of the row table. addRefreshLayout hides each one when no row has a
     * value for that column, using the AppProperty show flags it computes.
     */
    private LinearLayout directQtyLyt, imageLyt, sizeLyt, itemcodeLyt, colorLyt, discountLyt,
            stockLyt, priceLyt, unitLyt, content, set_title_layout, size_spinner_layout,size_color_spinner_layout;
    /**
     * tvSetOf shows the set size, and tvSetTotal shows the running total the runnables compute,
     * left blank when that total is zero or less.
     */
    private TextView tvSetTotal, tvSetOf;
    /**
     * Bulk quantity field. Each change is parsed into qty and the runnable then copies qty, or qty
     * times the set's per-size count, into the row inputs.
     */
    private EditText edtQty;
    /**
     * Lists "Please select" followed by the product's set names from Util.getProductSetData in
     * reverse order; it is shown only when the product has set data.
     */
    private Spinner mSize_spinner;
    /**
     * The literal "Please select" means no set has been chosen; the set runnable compares against
     * this exact text to choose between the per-size map and the plain copy of the bulk quantity.
     */
    private String mSelectedSize = "Please select";
    private CommonUtils.AddTOCartInterface addTOCartInterface;
    /**
     * Last bulk quantity, shared by the text watchers, spinner listeners and runnables. It starts
     * from the value passed to newInstance, and addRefreshLayout copies it into each new cart's
     * quantity and net weight.
     */
    private double qty;
    /**
     * Running price sum rebuilt by addRefreshLayout and the runnables; submit computes its own
     * amount from the row inputs and does not read this field.
     */
    private double totalAmount;
    private AlertDialog dialog;
    /**
     * Wrapper that holds the generated table; each rebuild empties it and adds a new table before
     * placing it back into content.
     */
    private LinearLayout linearLayout;
    /**
     * The product on screen. onCreateDialog sets it and replaces it with an empty Product if its
     * setup block throws; the filter listeners pass it to addRefreshLayout.
     */
    Product p = null;

    /**
     * Used to apply the app font to the dialog views and to show the validation messages.
     */
    private WebServices wsObj = new WebServices();
    /**
     * An empty value lets the runnables fill every row. For one merchant path a non-empty value
     * limits filling to rows whose item code matches it, except the spares label, which again
     * allows every row.
     */
    private String mItemCodeFilter = "";
    private String mColorFilter = "";
    private String mSizeFilter = "";


    /**
     * isSet, minQty, totQty, multiplexer and setOf are instance fields. newInstance sets isSet and
     * setOf, addRefreshLayout reloads minQty and multiplexer from the product or the saved carts,
     * and the runnables keep totQty current for the set submit check.
     */
    private boolean isSet = false;
    private int minQty = 1;
    private double totQty = 0;
    private int multiplexer = 1;
    private int setOf = 1;
    /**
     * Only a holder for a Thread wrapping the current runnable. The listeners call run(), not
     * start(), so the runnable executes synchronously on the UI thread inside the listener, and no
     * second thread is started.
     */
    static Thread myThread = null;

    /**
     * Stores the caller's product id, badge, adapters, labels, department and seller in static
     * fields. The dialog reads them later while building and submitting. It then shows the dialog
     * (after the statics are set, because onCreateDialog reads selectedProductId and mActivity).
     */
    public static void newInstance(Activity activity, String subTitle, boolean _replaceQty, int prodId, BadgeView _badgeCart, int _currentItem, Fragment f, View view, ItemAdapter _itemAdapter, TextView _qty, TextView _amount, TextView _deliveryCharge, double _qtyValue, boolean isSet, int mSetof, String _department, ImagePagerFragment.ImagePagerAdapter _adapter, int selSellerId, AddMultiSizeListner addMultiSizeListner) {
        mAddMultiSizeListner = addMultiSizeListner;
        mActivity = activity;
        // A new helper is created on every call, bound to the activity passed in.
        db = new DatabaseHelper(mActivity);
        selectedProductId = prodId;
        badgeCart = _badgeCart;
        currentItem = _currentItem;
        itemAdapter = _itemAdapter;
        tvQty = _qty;
        tvAmount = _amount;
        department = _department;
        sellerId=selSellerId;
        tvDeliveryCharge = _deliveryCharge;
        // the re-edit flag, the image pager and the set values are kept, and the dialog is shown.
        replaceQty = _replaceQty;
        imagePagerAdapter = _adapter;
          Product p= ProductManager.getInstance().getProductById(selectedProductId);
            if(p!=null) {
                Util.getProductSetData(p).size();
            }
        // Cleared so that the new dialog's first text change creates a Thread around its own
        // runnable. Otherwise the listeners would find a non-null holder and run the previous
        // dialog's runnable, which writes to that dialog's views and fields.
        myThread = null;
        // The instance fields below are assigned before show, because onCreateDialog and
        // addRefreshLayout read isSet, setOf and qty while building.
        frag = new QuantitySelector();
        frag.isSet = isSet;
        frag.setOf = mSetof;
        frag.qty = _qtyValue;
        // The activity must be a FragmentActivity for this cast; the dialog is added with an empty
        // tag.
        frag.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), "");
        }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // By the time onCreateView runs, the DialogFragment has already created its dialog through
        // onCreateDialog, so the window normally exists and the curved background can be applied
        // to it.
        Dialog dialog = getDialog();

        if ((dialog != null) && (dialog.getWindow() != null))

        {
            getDialog().getWindow().setBackgroundDrawableResource(
                    R.drawable.curved_background_dialog);

        }

        // The default Fragment implementation gives no view here, so the visible content is the
        // layout passed to the AlertDialog at the end of onCreateDialog.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle b) {


        // Inflated without a parent, because it becomes the AlertDialog's view when the dialog is
        // created at the end of this method.
        LinearLayout  v = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.qtyselector, null);
        Button cancel = v.findViewById(R.id.cancel);
        Button submit = v.findViewById(R.id.submit);
        LinearLayout productDetailsLayout = v.findViewById(R.id.product_details_layout);
        CardView productImageBackground=v.findViewById(R.id.product_image_background);
        CardView productImageCard=v.findViewById(R.id.product_image_card);
        TextView productNameTextView=v.findViewById(R.id.product_name_textview);
        TextView itemCodeTextView = v.findViewById(R.id.item_code_layout);
        ImageView imageView= v.findViewById(R.id.main_product_image);
        ImageView product_banner_image=v.findViewById(R.id.product_banner_image);
        CardView product_image_banner_card=v.findViewById(R.id.product_image_banner_card);
        FrameLayout banner_parent=v.findViewById(R.id.banner_parent);

       // The carton switch is hidden by default and shown only for one merchant path.
       carton_switch=v.findViewById(R.id.carton_switch);
        if(ClientConfig.merchantPath.equalsIgnoreCase("vega")) {
            carton_switch.setVisibility(View.VISIBLE);
        }


        CardView product_image_card_child=  productImageCard;

        sizeLyt = v.findViewById(R.id.sizeLyt);
        itemcodeLyt = v.findViewById(R.id.itemcodeLyt);
        colorLyt = v.findViewById(R.id.colorLyt);
        discountLyt = v.findViewById(R.id.discountLyt);
        stockLyt = v.findViewById(R.id.stockLyt);
        priceLyt = v.findViewById(R.id.priceLyt);
        unitLyt = v.findViewById(R.id.unitLyt);
        content = v.findViewById(R.id.content);
        directQtyLyt = v.findViewById(R.id.directQtyLyt);
        imageLyt = v.findViewById(R.id.imageLyt);
        edtQty = v.findViewById(R.id.edtQty);
        tvSetOf = v.findViewById(R.id.tvSetOf);
        set_title_layout = v.findViewById(R.id.set_title_layout);
        size_spinner_layout = v.findViewById(R.id.size_spinner_layout);
        size_color_spinner_layout = v.findViewById(R.id.size_color_spinner_layout);
        mSize_spinner = v.findViewById(R.id.size_spinner);
        mSizeFilterSpinner = v.findViewById(R.id.size_filter_spinner);
        TextView size_title= v.findViewById(R.id.size_title);
        TextView color_title= v.findViewById(R.id.color_title);
        mColorFilterSpinner = v.findViewById(R.id.color_filter_spinner);
        mFilterRv = v.findViewById(R.id.filter_rv);
        // Reset on each build so that a set chosen in an earlier dialog does not drive the new
        // rows.
        mSelectedSize = "Please select";
        wsObj.setFont(v);
        tvSetTotal = v.findViewById(R.id.tvTotqty);
            Product product= ProductManager.getInstance().getProductById(selectedProductId);
            // For a non-set product whose minimum is above 1, whose multiplexer is above 1, or
            // when the size-level minimum feature is on, the bulk field is disabled, so the user
            // can't fill every row with one value and must edit the rows one by one.
            if(product!=null && (product.getMinQuantity() > 1 || product.getMultiplexer() > 1 || (UILApplication.getAppFeatures().isMinQuantityFromSizeLevel())) && !isSet)
            {
                edtQty.setEnabled(false);
            }


        HashMap<String, HashMap<Integer, Integer>> sizeChartMap = new HashMap();
        sizeChartMap.clear();
        HashMap<Integer, Integer> sizeMap4 = new HashMap<>();
        HashMap<Integer, Integer> sizeMap5 = new HashMap<>();
        HashMap<Integer, Integer> sizeMap6 = new HashMap<>();
        HashMap<Integer, Integer> sizeMap7 = new HashMap<>();
        HashMap<Integer, Integer> sizeMap11 = new HashMap<>();
        sizeMap4.put(4, 1);
        sizeMap4.put(5, 2);
        sizeMap4.put(6, 2);
        sizeMap4.put(7, 2);
        sizeMap4.put(8, 1);
        sizeMap5.put(5, 1);
        sizeMap5.put(6, 2);
        sizeMap5.put(7, 2);
        sizeMap5.put(8, 2);
        sizeMap5.put(9, 1);
        sizeMap6.put(6, 1);
        sizeMap6.put(7, 2);
        sizeMap6.put(8, 2);
        sizeMap6.put(9, 2);
        sizeMap6.put(10, 1);
        sizeMap7.put(7, 2);
        sizeMap7.put(8, 2);
        sizeMap7.put(9, 2);
        sizeMap7.put(10, 2);
        sizeMap11.put(11, 2);
        sizeMap11.put(12, 2);

        sizeChartMap.put("4x8", sizeMap4);
        sizeChartMap.put("5x9", sizeMap5);
        sizeChartMap.put("6x10", sizeMap6);
        sizeChartMap.put("7x10", sizeMap7);
        sizeChartMap.put("11x12", sizeMap11);


        // Clears the shared row state and the image viewer lists before anything is built, so
        // widgets and titles from a previous product don't stay in them. addRefreshLayout clears
        // them again before each rebuild.
        AppProperty.productInfo.clear();
        editTextList.clear();
        checkBoxList.clear();
        add_minus_button_List.clear();
        Constants.imageViewerUrls.clear();
        Constants.imageViewerTitle.clear();
        Constants.imageViewerDesc.clear();

        // Decimal input is allowed when the gross quantity feature or double quantities are
        // enabled; otherwise the field takes signed whole numbers only.
        if (Util.hasFeatureShow("has_gross_quantity") || UILApplication.getAppFeatures().isShow_quantity_in_double()) {
            edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else {
            edtQty.setInputType(InputType.TYPE_CLASS_NUMBER
                    | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }

        ViewGroup mainLayout = null;
        // A failure to load the font asset is only logged, and the dialog is built in the default
        // font.
        try {
            Typeface typeFace = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            mainLayout = v.findViewById(R.id.mylayout);
            wsObj.setFont(mainLayout, typeFace);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            linearLayout = new LinearLayout(UILApplication.getAppContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            ArrayList<ProductData> productList;
            if (Constants.productData.get(selectedProductId) != null) {
                productList = new ArrayList<>(Constants.productData.get(selectedProductId));
            } else if (ProductManager.getInstance().getProductById(selectedProductId).getProductDataList() != null) {
                productList = new ArrayList<>(ProductManager.getInstance().getProductById(selectedProductId).getProductDataList());
            } else {
                productList = null;
            }

            // These column flags are global and start false on each build. addRefreshLayout turns
            // each one on when at least one row has a value for that column, so a previous
            // product's columns don't carry over.
            AppProperty.showPriceColumn = false;
            AppProperty.showStockColumn = false;
            AppProperty.showImageColumn = false;
            AppProperty.showColorColumn = false;
            AppProperty.showBarcodeColumn = false;
            AppProperty.showDiscountColumn = false;
            AppProperty.showUnitColumn = false;
            AppProperty.showSizeColumn = false;
            AppProperty.showItemcodeColumn = false;
            AppProperty.showAdditionalColumn = false;
            if (productList == null) {
                productList = new ArrayList<>();
                ProductData pData = new ProductData();
                pData.setAvailableStock(0);
                productList.add(pData);
            }
            try {
                // The set list gets "Please select" appended and is then reversed, so the prompt
                // comes first. For set data [S1, S2] the list becomes [S1, S2, Please select] and
                // then [Please select, S2, S1]; a product with exactly one set gives a list of
                // size 2.
                p = ProductManager.getInstance().getProductById(selectedProductId);
                List<String> sizeList = new ArrayList<>();
                sizeList.addAll(Util.getProductSetData(p));
                sizeList.add("Please select");
                Collections.reverse(sizeList);

                ArrayList<ProductData> productsList;
                if (Constants.productData.get(selectedProductId) != null) {
                    productsList = new ArrayList<>(Constants.productData.get(selectedProductId));
                } else if (ProductManager.getInstance().getProductById(selectedProductId).getProductDataList() != null) {
                    productsList = new ArrayList<>(ProductManager.getInstance().getProductById(selectedProductId).getProductDataList());
                } else {
                    productsList = null;
                }


                List<String> sizeFilterList = new ArrayList<>();
                List<String> colorFilterList = new ArrayList<>();
                List<String> itemcodeFilterList = new ArrayList<>();
                // Both filter lists start with "All", so that choice is the first spinner entry.
                sizeFilterList.add("All");
                colorFilterList.add("All");

                // Collects each non-empty size value, color and item code of the product's rows,
                // including duplicates, which are removed next.
                for (int i = 0; i < productsList.size(); i++) {
                    if (!TextUtils.isEmpty(productsList.get(i).getSizeUnitValue())) {
                        sizeFilterList.add(productsList.get(i).getSizeUnitValue());
                    }
                    if (!TextUtils.isEmpty(productsList.get(i).getColor())) {
                        colorFilterList.add(productsList.get(i).getColor());
                    }
                    if (!TextUtils.isEmpty(productsList.get(i).getItemCode())) {
                        itemcodeFilterList.add(productsList.get(i).getItemCode());
                    }


                }
                // A LinkedHashSet drops repeats but keeps the first-seen order. Colors All, Red,
                // Blue, Red become All, Red, Blue.
                Set<String> sizeSet = new LinkedHashSet<>(sizeFilterList);
                Set<String> colorSet = new LinkedHashSet<>(colorFilterList);
                Set<String> itemCodeSet = new LinkedHashSet<>(itemcodeFilterList);

                sizeFilterList.clear();
                colorFilterList.clear();
                itemcodeFilterList.clear();
                sizeFilterList.addAll(sizeSet);
                colorFilterList.addAll(colorSet);
                itemcodeFilterList.addAll(itemCodeSet);

                // Both lists hold at least "All", so these checks make the spinners and titles
                // visible; whether they show is decided by the container below.
                if (sizeFilterList.size() >= 1) {
                    mSizeFilterSpinner.setVisibility(View.VISIBLE);
                    size_title.setVisibility(View.VISIBLE);
                }
                if (colorFilterList.size() >= 1) {
                    mColorFilterSpinner.setVisibility(View.VISIBLE);
                    color_title.setVisibility(View.VISIBLE);
                }

                // For one merchant path with more than one distinct item code, the spares label is
                // added as a final chip and the chip list is shown. The count is checked before
                // the label is appended.
                if (ClientConfig.merchantPath.equalsIgnoreCase("vega") && itemcodeFilterList.size() > 1) {
                    itemcodeFilterList.add(UILApplication.getAppContext().getString(R.string.spares));
                    mFilterRv.setVisibility(View.VISIBLE);
                }
                // The container appears only when a spinner offers a real choice, that is "All"
                // plus at least one value.
                if (sizeFilterList.size() > 1 || colorFilterList.size() > 1) {
                    size_color_spinner_layout.setVisibility(View.VISIBLE);
                } else {
                    size_color_spinner_layout.setVisibility(View.GONE);
                }


                ArrayAdapter<String> sizeAdapter = new ArrayAdapter<String>(UILApplication.getAppContext(), android.R.layout.simple_list_item_1, sizeList);
                mSize_spinner.setAdapter(sizeAdapter);

                ArrayAdapter<String> sizeFilterAdapter = new ArrayAdapter<String>(UILApplication.getAppContext(), android.R.layout.simple_list_item_1, sizeFilterList);
                mSizeFilterSpinner.setAdapter(sizeFilterAdapter);

                ArrayAdapter<String> colorFilterAdapter = new ArrayAdapter<String>(UILApplication.getAppContext(), android.R.layout.simple_list_item_1, colorFilterList);
                mColorFilterSpinner.setAdapter(colorFilterAdapter);

                LinearLayoutManager layoutManager = new LinearLayoutManager(UILApplication.getAppContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mFilterRv.setLayoutManager(layoutManager);

                // an ArrayList, as SizeChartFilterAdapter takes.
                ArrayList<SizeFilter> filterList = new ArrayList<>();
                // Only the first chip starts as selected.
                int count = 0;
                for (String str : itemcodeFilterList) {
                    SizeFilter filter = new SizeFilter(str,
                            count == 0 ? true : false);
                    filterList.add(filter);
                    count++;
                }

                // For that merchant path the starting filter is the first item code, or the last
                // chip, which is the spares label, when the product name contains "parts". The
                // table is then built with that filter in place.
                if(ClientConfig.merchantPath.equalsIgnoreCase("vega") && itemcodeFilterList.size() > 1) {
                    if (!p.getName().toLowerCase().contains("parts")) {
                        mItemCodeFilter = filterList.get(0).getName();
                    } else {
                        mItemCodeFilter = filterList.get(filterList.size() - 1).getName();
                    }
                    addRefreshLayout(p);
                }

                // A chip click clears every selected flag, marks the clicked chip and redraws the
                // list. The spares chip switches selectedProductId to the product's first
                // suggestion and rebuilds the rows for it; any other chip restores this product's
                // id and rebuilds its rows.
                adapter = new SizeChartFilterAdapter(filterList, new RecyclerListner() {
                    @Override
                    public void OnClickItem(View view, int position) {
                        mItemCodeFilter = itemcodeFilterList.get(position);
                        for (int index = 0; index < filterList.size(); index++) {
                            SizeFilter item = filterList.get(index);
                            item.setSelected(false);
                            filterList.set(index, item);
                        }
                        filterList.set(position, new SizeFilter(mItemCodeFilter, true));
                        adapter.notifyDataSetChanged();
                        if (ClientConfig.merchantPath.equalsIgnoreCase("vega") && mItemCodeFilter.equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.spares))) {
                            selectedProductId=p.getProductSuggestionsList().get(0).getProductId();
                            addRefreshLayout(p.getProductSuggestionsList().get(0));
                        } else {
                            selectedProductId=p.getProductId();
                            addRefreshLayout(p);
                        }

                    }
                });
                mFilterRv.setAdapter(adapter);

                // A Spinner reports its initial selection to the listener once it is laid out, so
                // each of these listeners also triggers a rebuild when the dialog first appears.
                mColorFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                        mColorFilter = (String) mColorFilterSpinner.getItemAtPosition(i);
                        addRefreshLayout(p);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                mSizeFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                        mSizeFilter = (String) mSizeFilterSpinner.getItemAtPosition(i);
                        addRefreshLayout(p);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


                if (replaceQty == false && UILApplication.getAppFeatures().isAuto_select_set() && sizeList.size() == 2) {
                    mSize_spinner.setSelection(1);
                    mSize_spinner.setEnabled(false);
                } else if (replaceQty) {
                    mSize_spinner.setEnabled(true);
                }

                // With auto-select on and exactly one set, that set is selected and the spinner is
                // locked, whether the item is new or re-edited. When re-editing, a saved
                // selected_set above 1 on the first cart is put back into the bulk field, for
                // example 3 sets shows "3"; a saved value of 1 leaves the field as it is.
                if (UILApplication.getAppFeatures().isAuto_select_set() && sizeList.size() == 2) {
                    if (!replaceQty) {
                        mSize_spinner.setSelection(1);
                        mSize_spinner.setEnabled(false);
                    } else {
                        mSize_spinner.setSelection(1);
                        mSize_spinner.setEnabled(false);
                        if (AppProperty.orderedCart.get(selectedProductId) != null && AppProperty.orderedCart.get(selectedProductId).getCarts() != null) {


                            double old_selectedSet = (AppProperty.orderedCart.get(selectedProductId).getCarts().get(0).getSelected_set());
                            if (old_selectedSet > 1) {
                                edtQty.setText(Util.convertQuantity(String.valueOf(old_selectedSet)));
                            }
                        }
                    }
                } else {
                    mSize_spinner.setEnabled(true);
                }
                StringBuilderPlus productInfo = new StringBuilderPlus();

                if (p != null) {
                    // The item code and the name are shown only when they are not blank after
                    // trimming.
                    if (!p.getItemCode().trim().isEmpty()) {
                        itemCodeTextView.setVisibility(View.VISIBLE);
                        itemCodeTextView.setText((p.getItemCode().trim()));
                        productInfo.appendLine(p.getItemCode().trim());
                    }

                    if (!p.getName().trim().isEmpty()) {
                        productNameTextView.setVisibility(View.VISIBLE);
                        productNameTextView.setText((p.getName().trim()));
                        productInfo.appendLine(p.getName().trim());
                    }

                    // The plain image background is hidden when the product has an image URL; the
                    // banner code below decides what is shown.
                    if (!p.getImageURL().trim().isEmpty()) {
                        productImageBackground.setVisibility(View.GONE);
                    }


                        CardView product_image_card_view = productImageBackground;

                        // The image loads asynchronously, and the callbacks choose the layout.
                        // Failure, cancellation or a null bitmap hide the banner container and
                        // both cards; a loaded bitmap shows either the blurred-background card or
                        // the full banner card, depending on the blurred-banner feature.
                        if (UILApplication.getAppFeatures().isShow_banner_on_size_chart()) {
                            imageLoader.loadImage(p.getImageURL(), new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri, View view) {

                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    product_image_banner_card.setVisibility(View.GONE);
                                    product_image_card_view.setVisibility(View.GONE);
                                    banner_parent.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    if (loadedImage != null) {
                                        // Blurred variant: the product card shows the image in the
                                        // configured scale type over a blurred copy of the same
                                        // bitmap.
                                        if (UILApplication.getAppFeatures().isShow_blurred_banner_on_size_chart()) {
                                            product_image_card_view.setVisibility(View.VISIBLE);
                                            product_image_banner_card.setVisibility(View.GONE);
                                            imageView.setImageBitmap(loadedImage);
                                            product_image_card_view.setBackground(new BitmapDrawable(getResources(), Util.fastblur(loadedImage, 1, 10)));
                                            imageView.setScaleType(UILApplication.getAppFeatures().getProductScaleType());
                                        } else {
                                            // Banner variant: only the banner card is shown, with
                                            // the image cropped to fill it.
                                            product_image_card_view.setVisibility(View.GONE);
                                            product_image_banner_card.setVisibility(View.VISIBLE);
                                            product_image_card_child.setVisibility(View.GONE);
                                            product_banner_image.setImageBitmap(loadedImage);
                                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        }
                                        banner_parent.setVisibility(View.VISIBLE);
                                    } else {
                                        product_image_card_view.setVisibility(View.GONE);
                                        product_image_banner_card.setVisibility(View.GONE);
                                        banner_parent.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                    product_image_banner_card.setVisibility(View.GONE);
                                    product_image_card_view.setVisibility(View.GONE);
                                    banner_parent.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            // With the banner feature off, both the image background and the
                            // banner container are hidden.
                            productImageBackground.setVisibility(View.GONE);
                            banner_parent.setVisibility(View.GONE);
                        }




                }
            } catch (Exception e) {
                // Any failure in the setup above leaves an empty Product, so addRefreshLayout
                // below still receives a non-null product.
                p = new Product();
                e.printStackTrace();
            }

            // Builds the row table for the current product. For the one merchant path with several
            // item codes this is a second build after the one done while setting the chip filter.
            addRefreshLayout(p);
        } catch (Exception e) {
            e.printStackTrace();
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (isSet && mSize_spinner.getVisibility() != View.VISIBLE) {
                        // sets without a size spinner are only validated here, nothing is added
                        if (edtQty.getText().toString().equals("")) {
                            wsObj.displayMessage(null, "Enter Qty", 1);
                            YoYo.with(Techniques.Tada)
                                    .duration(1000)
                                    .playOn(edtQty);
                            return;
                        } else {
                            // rejects a non-numeric entry
                            Double.parseDouble(edtQty.getText().toString().trim());
                            // minQty and totQty come from addRefreshLayout and the set runnable.
                            // With a minimum of 6 and a set total of 4 the message is shown and
                            // the early return keeps the dialog open.
                            if (minQty > 0 && totQty < minQty) {
                                wsObj.displayMessage(null, "Item not added to Cart! \nMinimum Qty Required is :" + minQty, 1);
                                return;
                            } else {
                                try {
                                    if (ClientConfig.merchantPath.equalsIgnoreCase("DIRECTWALA") && totQty % multiplexer != 0) {
                                        CommonUtils.showMessageHandler("Item can be added only in Multiples of " + multiplexer + " Please check the qty.", MainActivity.activity);
                                        return;
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(UILApplication.getAppContext(), "Error Adding item 1", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }
                            }

                        }
                    } else {

                    // Submit computes its own totals from the row widgets and does not rely on the
                    // runnable's totQty.
                    double totqty2 = 0;
                   double totalAmount2 = 0;

                    // When the product manager has no entry, the product shown in the caller's
                    // list at currentItem is used instead.
                    Product p = null;
                    try {
                        p = ProductManager.getInstance().getProductById(selectedProductId);
                    } catch (Exception e) {
                    }

                    if (p == null) {
                        p = Constants.productsToDisplay.get(currentItem);
                    }

                    // In checkbox mode unchecked or empty boxes get the text "0", and the total is
                    // the number of checked boxes; three checked rows give 3.
                    if (Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.show_size_chart_checkbox))) {

                        for (int i = 0; i < checkBoxList.size(); i++) {
                            if (!checkBoxList.get(i).isChecked()) {
                                checkBoxList.get(i).setText("0");
                            }

                            if(checkBoxList.get(i).getText().toString().isEmpty()){
                                checkBoxList.get(i).setText("0");
                            }
                            if (checkBoxList.get(i).isChecked()) {
                                totqty2++;
                            }
                        }

                    } else {
                        // Empty rows are rewritten as "0" so the parse succeeds. Any other
                        // non-numeric text throws, which the outer catch reports with the error
                        // toast before the dialog is dismissed.
                        for (int i = 0; i < editTextList.size(); i++) {

                            if(editTextList.get(i).getText().toString().isEmpty()){
                                editTextList.get(i).setText("0");
                            }
                            totqty2 += Double.parseDouble(editTextList.get(i).getText().toString());
                        }
                    }
                    double stockqty = 0;


                    try {

                        if (p != null) {
                            // The selected size and color summaries are rebuilt from scratch
                            // below, and the minimum and multiplexer are taken from the product
                            // again, replacing what addRefreshLayout set.
                            p.setSelSize("");
                            p.setSelColor("");
                            minQty = p.getMinQuantity();
                            multiplexer = p.getMultiplexer();
                        }
                        // With a minimum of 12 and rows of 5 and 4, the total of 9 is rejected,
                        // and the return keeps the dialog open without writing any cart.
                        if (minQty > 0 && totqty2 < minQty) {
                            wsObj.displayMessage(null, "Item not added to Cart! \nMinimum Qty Required is :" + minQty, 2);
                            return;
                        } else {


                                  // This multiples rule applies only for the merchant path checked
                                  // here. With multiplexer 6, a total of 14 leaves 14 % 6 = 2 and
                                  // is rejected. A multiplexer of 0 gives a NaN remainder, so the
                                  // multiples message is shown.
                                  if(ClientConfig.merchantPath.equalsIgnoreCase("DIRECTWALA") && totqty2 % multiplexer!=0 ){
                                      CommonUtils.showMessageHandler("Item can be added only in Multiples of "+multiplexer +" Please check the qty.",MainActivity.activity);
                                    return;
                                }
                        }
                        if (Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.show_size_chart_checkbox))) {

                            // Each checkbox at index i writes into cart i of the product's
                            // productInfo list, so the two lists must have the same length and
                            // order.
                            for (int i = 0; i < checkBoxList.size(); i++) {


                                if (checkBoxList.get(i).getText() != null) {
                                    if(checkBoxList.get(i).getText().toString().equals("")){
                                        checkBoxList.get(i).setText("0");
                                    }
                                    double qty = 0;
                                    if (checkBoxList.get(i).isChecked()) {
                                        qty = 1;
                                    } else {
                                        checkBoxList.get(i).setText("0");
                                    }
                                    AppProperty.productInfo.get(selectedProductId).get(i).setCartQty(String.format("%s", qty));

                                    String itemPrice2 = AppProperty.productInfo.get(selectedProductId).get(i).getCartPrice1();


                                    // Rows with a quantity add their size value and unit, or their
                                    // color, to the product's summary, each followed by " | ", for
                                    // example "M pcs | L pcs | ".
                                    if (!checkBoxList.get(i).getText().toString().equals("0") && !AppProperty.productInfo.get(selectedProductId).get(i).getCartSizeUnitValue().equals("")) {
                                        if (p != null) {
                                            p.setSelSize((p.getSelSize() + AppProperty.productInfo.get(selectedProductId).get(i).getCartSizeUnitValue() + " " + AppProperty.productInfo.get(selectedProductId).get(i).getCartSizeUnit() + " | "));
                                        }
                                    }

                                    if (!checkBoxList.get(i).getText().toString().equals("0") && !AppProperty.productInfo.get(selectedProductId).get(i).getCartColor().equals("")) {
                                        if (p != null) {
                                            p.setSelColor((p.getSelColor() + AppProperty.productInfo.get(selectedProductId).get(i).getCartColor() + " | "));
                                        }
                                    }
                                    stockqty += qty;

                                    if (!itemPrice2.equals("")) {
                                        // The price string is parsed as a float and multiplied by
                                        // the row quantity, so "250.00" with quantity 2 adds 500.
                                        totalAmount2 += (Float.parseFloat(itemPrice2) * qty);
                                    }

                                }

                            }


                        } else {
                            // The stock check runs only with the stock module on and when the
                            // product does not take out-of-stock orders. One row over its stock
                            // aborts the whole submit before any cart quantity is written.
                            if (ClientConfig.enablestockModuleLogin && p!=null && !p.isOutOfStockTakeOrder()) {
                                for (int i = 0; i < editTextList.size(); i++) {
                                    if (AppProperty.productInfo.get(selectedProductId).get(i).getCartAvailableStock() < Double.parseDouble(editTextList.get(i).getText().toString())) {
                                        Toast.makeText(UILApplication.getAppContext(), "Ordered Quantity is out of Available Stock", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }
                            for (int i = 0; i < editTextList.size(); i++) {


                                if (editTextList.get(i).getText() != null) {
                                    if(editTextList.get(i).getText().toString().equals("")){
                                        editTextList.get(i).setText("0");
                                    }
                                    // The row text is written into the cart unchanged, as the
                                    // formatted double; for example "3" is stored as "3.0".
                                    double dValue = Double.parseDouble(editTextList.get(i).getText().toString());

                                    AppProperty.productInfo.get(selectedProductId).get(i).setCartQty(String.format("%s", dValue));
                                    // For that merchant path the unit is overwritten before the
                                    // size summary below is built, so the summary shows the carton
                                    // or pieces string the switch chose.
                                    if(ClientConfig.merchantPath.equalsIgnoreCase("vega")) {
                                            if(carton_switch.isChecked()){
                                                AppProperty.productInfo.get(selectedProductId).get(i).setCartSizeUnit(UILApplication.getAppContext().getString(R.string.carton));
                                            }else{
                                                AppProperty.productInfo.get(selectedProductId).get(i).setCartSizeUnit(UILApplication.getAppContext().getString(R.string.pieces));
                                            }
                                    }

                                    String itemPrice2 = AppProperty.productInfo.get(selectedProductId).get(i).getCartPrice1();

                                    if (!editTextList.get(i).getText().toString().equals("0") && !AppProperty.productInfo.get(selectedProductId).get(i).getCartSizeUnitValue().equals("")) {
                                        if (p != null) {
                                            p.setSelSize((p.getSelSize() + AppProperty.productInfo.get(selectedProductId).get(i).getCartSizeUnitValue() + " " + AppProperty.productInfo.get(selectedProductId).get(i).getCartSizeUnit() + " | "));
                                        }
                                    }

                                    if (!editTextList.get(i).getText().toString().equals("0") && !AppProperty.productInfo.get(selectedProductId).get(i).getCartColor().equals("")) {
                                        if (p != null) {
                                            p.setSelColor((p.getSelColor() + AppProperty.productInfo.get(selectedProductId).get(i).getCartColor() + " | "));
                                        }
                                    }
                                    stockqty += dValue;

                                    if (!itemPrice2.equals("")) {
                                        totalAmount2 += (Float.parseFloat(itemPrice2) * dValue);
                                    }

                                }

                            }

                        }

                        if(p!=null) {
                            try {
                                // Cuts the trailing " | " from the summaries. "M pcs | L pcs | "
                                // trims to 15 characters, and keeping 15 - 2 = 13 gives "M pcs | L
                                // pcs". An empty summary gives a negative end index, the exception
                                // is ignored and the value stays empty.
                                p.setSelSize(p.getSelSize().substring(0, p.getSelSize().trim().length() - 2));
                            } catch (Exception e) {

                            }
                        }
                        if(p!=null) {
                            try {
                                p.setSelColor(p.getSelColor().substring(0, p.getSelColor().trim().length() - 2));
                            } catch (Exception e) {

                            }
                        }

                        // A zero total removes an item that is already ordered and closes the
                        // dialog. For an item that is not ordered it only shows a toast, and the
                        // return keeps the dialog open.
                        if (stockqty == 0) {
                            if (AppProperty.orderedCart.get(selectedProductId) != null) {
                                AppProperty.orderedCart.remove(selectedProductId);
                                if (badgeCart != null) {
                                    badgeCart.setText(String.format("%s", AppProperty.orderedCart.size()));
                                }
                                removeAndRefresh(tvAmount, tvQty);
                                dismiss();
                            } else {
                                Toast.makeText(UILApplication.getAppContext(), "Invalid Quantity", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        // Every cart of the product is stamped with the same total quantity,
                        // amount and set data; the selected set count is stored only for a set
                        // with a non-empty bulk field.
                        for (Cart cart : AppProperty.productInfo.get(selectedProductId)) {
                            cart.setCartTotQty(String.format("%s", stockqty));
                            cart.setCartAmount(String.format("%s", Util.format(totalAmount2)));
                            cart.setSet(isSet);
                            cart.setSetOf(setOf);
                            if (isSet && !edtQty.getText().toString().trim().isEmpty()) {
                                    cart.setSelected_set(Double.parseDouble(edtQty.getText().toString().trim()));
                            }
                            cart.setSetOf(setOf);

                            // When the product asks for reference images, each cart gets the
                            // images stored for its data id in CartManager, with repeats removed
                            // and order kept.
                            if (p.getAdditionalDetails() != null && Util.hasAdditionalDetails(p.getAdditionalDetails(), FeatureConstants.UPLOAD_REF_IMAGE).equalsIgnoreCase("YES")) {
                                if (CartManager.getInstance().getCartImagesList(cart.getCartDataId()) != null) {
                                    Set<String> set = new LinkedHashSet<>(CartManager.getInstance().getCartImagesList(cart.getCartDataId()));
                                    List<String> mList = new ArrayList<>();
                                    mList.addAll(set);
                                    cart.setUserSelectedImage(mList);
                                }
                            }
                        }
                        // Putting the new OrderedCart under the same id replaces any earlier order
                        // for the product, so the badge counts distinct products, not rows.
                        OrderedCart orderedCart = new OrderedCart(AppProperty.productInfo.get(selectedProductId), taxType);
                        AppProperty.orderedCart.put(selectedProductId, orderedCart);
                        if (badgeCart != null) {
                            badgeCart.setText(String.format("%s", AppProperty.orderedCart.size()));
                        }

                        // Re-editing updates the stored database entry and the first cart list row
                        // with this product id; the item color and unit are cleared on that row.
                        if (replaceQty == true) {
                            try {
                                db.updateData(String.format("%s", selectedProductId), stockqty, AppProperty.productInfo.get(selectedProductId));
                                for (int i = 0; i < QueryCartFragment.itemData.size(); i++) {
                                    if (QueryCartFragment.itemData.get(i).getItemId() == selectedProductId) {
                                        QueryCartFragment.itemData.get(i).setItemColor("");
                                        QueryCartFragment.itemData.get(i).setItemQty(String.format("%s", stockqty));
                                        QueryCartFragment.itemData.get(i).setItemAmount(String.format("%s", Util.format(totalAmount2)));
                                        QueryCartFragment.itemData.get(i).setItemUnit("");
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                                String itemName = p.getName();
                                String itemCode = p.getItemCode();
                                String imgPath = p.getImageURL();
                                String shipping_charges = String.valueOf(p.getPerRoundCharges());


                                // addRefreshLayout clears productInfo and then stores a single
                                // entry, so after a normal build this loop adds one cart list row
                                // per submit.
                                for (int i = 0; i < AppProperty.productInfo.size(); i++) {
                                    ItemRow row = new ItemRow();
                                    row.setItemName(itemName);
                                    row.setDiscount(p.getDiscount());
                                    row.setItemCode(itemCode);
                                    // A product ordered in several rows gets blank color, size,
                                    // unit and weight on its list row; a single row copies those
                                    // values from its only cart.
                                    if (orderedCart.getCarts().size() > 1) {
                                        row.setItemColor("");
                                        row.setItemSize("");
                                        row.setItemUnit("");
                                        row.setWeight("");

                                    } else {
                                        row.setItemColor(orderedCart.getCarts().get(0).getCartColor());
                                        row.setItemSize(orderedCart.getCarts().get(0).getCartSizeUnitValue());
                                        row.setItemUnit(orderedCart.getCarts().get(0).getCartSizeUnit());
                                        row.setWeight(orderedCart.getCarts().get(0).getWeight());
                                    }
                                    row.setDepartment(department);

                                    row.setItemId(selectedProductId);
                                    row.setItemQty(String.format("%s", stockqty));
                                    row.setItemAmount(String.format("%s", Util.format(totalAmount2)));
                                    row.setOrderedUnit(p.getOrderedUnit());
                                    row.setUrl(imgPath);
                                    // With customization on and customized images present, the
                                    // first image path is stored as a local file URI.
                                    if (UILApplication.getAppFeatures().isShow_customization() && AppProperty.arrayImageToShow != null && AppProperty.arrayImageToShow.size() > 0) {
                                        row.setCustomImage("file://" + AppProperty.arrayImageToShow.get(0));
                                    }
                                    row.setShippingCharge(shipping_charges);
                                    row.setStyle(p.getStyle());
                                    row.setAdditionalDetails(p.getAdditionalDetails());
                                    row.setBrand(p.getBrand());
                                    row.setGST(Util.getExactGst(p));
                                    row.setHSNCode(p.getHSNCode());
                                    row.setItemRate(p.getPriceToShow());
                                    row.setPacking(p.getPacking());
                                    // The row's net weight is the total ordered quantity, written
                                    // as text.
                                    row.setNetWeight(String.valueOf(stockqty));
                                    row.setPieces(String.valueOf(p.getPieces()));
                                    row.setGrossWeight(String.valueOf(p.getGrossWeight()));
                                    QueryCartFragment.itemData.add(row);
                                    AppProperty.nextaurantCartData.add(row);

                                }

                                // Stores the new order in the database with the same total, carts
                                // and product details that the list row received.
                                db.addData(stockqty, String.format("%s", selectedProductId), itemName, itemCode, department, imgPath, AppProperty.productInfo.get(selectedProductId), taxType, shipping_charges, p.getStyle(), p.getBrand(), p.getAdditionalDetails(), p.getGST(), p.getHSNCode(), p.getPriceToShow(), stockqty, p.getGrossWeight(), p.getPieces());
                                p.setProductQty(String.format("%s", stockqty));
                        }
                        // The quantity is copied onto both cached product lists; a missing entry
                        // there throws and is ignored.
                        try {
                            Constants.productsnew.get(selectedProductId).setProductQty(String.format("%s", stockqty));

                        } catch (Exception e) {

                        }
                        try {
                            Constants.productsToDisplay.get(currentItem).setProductQty(String.format("%s", stockqty));

                        } catch (Exception e) {

                        }

                        // Reports the total, for example "3 Item Added".
                        CommonUtils.showMessageHandler("" + Util.convertQuantity(String.valueOf(stockqty)) + " Item Added", mActivity);
                        // Runs before the labels and updateAmount below read
                        // AppProperty.total_amount and total_count.
                        Util.countTotalQuantityAmount();
                        if (itemAdapter != null)
                            itemAdapter.notifyDataSetChanged();

                        if (tvAmount != null) {
                            tvAmount.setText(Util.addCurrencySymbol() + String.format("%s", AppProperty.total_amount));
                        }

                        if (tvQty != null && QueryCartFragment.itemData != null) {
                            tvQty.setText(String.format("%s", AppProperty.total_count));
                        }

                        try {
                            CommonUtils.calculateDeliveryCharges(tvDeliveryCharge);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (imagePagerAdapter != null) {
                            imagePagerAdapter.notifyDataSetChanged();
                        }
                        // The listeners receive the product from Constants.productsnew, or from
                        // the product manager when that cache has no entry.
                        Product p1 = Constants.productsnew.get(selectedProductId);
                        if (p1 == null)
                            p1 = ProductManager.getInstance().getProductById(selectedProductId);

                            if (addTOCartInterface != null)
                                addTOCartInterface.addtoCart(p1);

                        if (mAddMultiSizeListner != null)
                            mAddMultiSizeListner.addtoCart(p1);

                        if (CommonUtils.updateAmount != null)
                            CommonUtils.updateAmount.updateAmount(AppProperty.total_amount, AppProperty.total_count);

                    } catch (Exception e) {
                        Toast.makeText(UILApplication.getAppContext(), "Error Adding item 1", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    }
                } catch (Exception e) {
                    Toast.makeText(UILApplication.getAppContext(), "Error Adding item 1", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // The holder is cleared so the next text change builds a new Thread around the
                // current runnable.
                if (myThread != null) {
                    try {
                        myThread.interrupt();
                        myThread = null;
                    } catch (Exception e) {
                    }
                }
                try {
                    // getCurrentFocus can be null when nothing has focus; the resulting exception
                    // is ignored so dismiss still runs.
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Reached after a successful add and after any caught error, but not after the
                // validation returns, which keep the dialog open for correction.
                dismiss();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling leaves the cart untouched; it only notifies the add-to-cart
                // interface, clears the runnable holder, hides the keyboard and closes the dialog.
                if (addTOCartInterface != null)
                    addTOCartInterface.cancelCart();
                if (myThread != null) {
                    try {
                        myThread.interrupt();
                        myThread = null;
                    } catch (Exception e) {
                    }
                }

                try {
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                dismiss();
            }
        });

    // This AlertDialog, wrapping the inflated layout, is the dialog the fragment shows.
    dialog = new AlertDialog.Builder(mActivity)
            .setView(v).create();

        return dialog;
    }


    /**
     * Rebuilds the rows for _p. A new item gets fresh carts from the product data and an item
     * being re-edited gets its saved carts. It then sets the column flags and layouts, stores the
     * carts in productInfo, replaces the drawn table and attaches the bulk-quantity listeners that
     * fill the rows.
     */
    private void addRefreshLayout(Product _p) {

        // The table builder registers its widgets again in these lists. Clearing them first keeps
        // index i in each list aligned with cart i, which submit and the runnables rely on.
        AppProperty.productInfo.clear();
        editTextList.clear();
        checkBoxList.clear();
        add_minus_button_List.clear();
        Constants.imageViewerUrls.clear();
        Constants.imageViewerTitle.clear();
        Constants.imageViewerDesc.clear();
        // New item: one Cart is built per product data row, and the product's minimum and
        // multiplexer are copied onto each.
        if (!replaceQty) {
            taxType = _p.getGST();
            minQty = _p.getMinQuantity();
            multiplexer = _p.getMultiplexer();

            List<Cart> carts = new ArrayList<>();
            totQty = 0;
            totalAmount = 0;

                for (int i = 0; i < _p.getProductDataList().size(); i++) {

                    // The stock column is turned on and then off again when buyer stock visibility
                    // is "false" or the stock module is off; the result is the same on every pass
                    // of the loop.
                    if(!AppProperty.showStockColumn){
                        AppProperty.showStockColumn=true;
                    }

                    if(AppProperty.buyerStockVisibility.equalsIgnoreCase("false")|| !ClientConfig.enablestockModuleLogin ){
                        AppProperty.showStockColumn=false;
                    }


                    Cart cart = new Cart();
                    // The available stock is cast to int, so a fraction is dropped; 7.9 becomes 7.
                    cart.setCartAvailableStock((int) _p.getProductDataList().get(i).getAvailableStock());
                    cart.setCartColor(_p.getProductDataList().get(i).getColor());
                    cart.setCartDepartment(department);
                    cart.setMinQty(minQty);
                    cart.setMultiplexer(multiplexer);
                    cart.setPerRound(_p.getPerRound());
                    cart.setPerRoundCharges(_p.getPerRoundCharges());
                    cart.setProductDiscount(_p.getProductDataList().get(i).getDiscount());
                    if (!AppProperty.showColorColumn) {
                        if (!_p.getProductDataList().get(i).getColor().trim().equals("")) {
                            AppProperty.showColorColumn = true;
                        }
                    }
                    if (!AppProperty.showBarcodeColumn) {
                        if (!_p.getProductDataList().get(i).getBarcode().trim().equals("") && UILApplication.getAppFeatures().isShow_barcode_on_size_chart()) {
                            AppProperty.showBarcodeColumn = true;
                        }
                    }
                    if (!AppProperty.showDiscountColumn) {
                        if (!_p.getProductDataList().get(i).getDiscount().trim().equals("") && !_p.getProductDataList().get(i).getDiscount().trim().equals("0")) {
                            AppProperty.showDiscountColumn = true;
                        }
                    }

                  // The additional column turns on when a key of the row's JSON details occurs in
                  // the configured field list after comma removal. The match is a substring check,
                  // so a key that is part of a longer field name also counts.
                  String customDetails= UILApplication.getAppFeatures().getField_to_show_in_chart();
                customDetails=Util.removeCommas(customDetails);

                            String additionalDetailsString = _p.getProductDataList().get(i).getAdditionalDetails();
                            if (additionalDetailsString != null && !additionalDetailsString.isEmpty() && !additionalDetailsString.equalsIgnoreCase("{}")) {
                                JsonObject additionalDetailsObject = new Gson().fromJson(additionalDetailsString, JsonObject.class);
                                for (Map.Entry<String, JsonElement> entry : additionalDetailsObject.entrySet()) {
                                    String label = entry.getKey();
                                    String value = entry.getValue().getAsString();
                                    if(customDetails.contains(label)) {
                                        AppProperty.showAdditionalColumn = true;
                                    }
                                }
                            }


                        cart.setCartDataId(_p.getProductDataList().get(i).getId());

                    cart.setCartImage(_p.getProductDataList().get(i).getImageUrl());
                    cart.setAdditionalDataDetails(_p.getProductDataList().get(i).getAdditionalDetails());
                    if (!AppProperty.showImageColumn) {
                        if (!_p.getProductDataList().get(i).getImageUrl().equals("")) {
                            AppProperty.showImageColumn = true;
                        }
                    }
                    cart.setCartProductId(selectedProductId);
                    cart.setPacking(_p.getPacking());
                    cart.setDescription(_p.getDescription());
                    cart.setCartCatId(_p.getProductDataList().get(i).getCatId());
                    // Each new cart starts with the current bulk quantity, which comes from
                    // newInstance or from the last parsed input.
                    cart.setCartQty(String.format("%s", qty));

                    cart.setSellerId(sellerId);
                    cart.setCartSizeUnit(_p.getProductDataList().get(i).getSizeUnit());
                    cart.setCartItemcode(_p.getProductDataList().get(i).getItemCode());
                    cart.setBarcode(_p.getProductDataList().get(i).getBarcode());
                    cart.setCartSizeUnitValue(_p.getProductDataList().get(i).getSizeUnitValue());
                    cart.setNetWeight(qty);
                    cart.setStockType(_p.getStockType());
                    cart.setGrossWeight(_p.getGrossWeight());
                    cart.setPieces(_p.getPieces());

                        // && binds tighter than ||, so this block runs when customization is on
                        // with a final image, or when the product asks for reference images.
                        if (Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.show_customization)) && AppProperty.customization_final != null
                                || Util.hasAdditionalDetails(_p.getAdditionalDetails(), FeatureConstants.UPLOAD_REF_IMAGE).equalsIgnoreCase("YES")) {
                            Set<String> set = new LinkedHashSet<>(AppProperty.loading_imagepath);
                            List<String> mList = new ArrayList<>();
                            mList.addAll(set);
                            cart.setUserSelectedImage(mList);

                            if (Util.hasAdditionalDetails(_p.getAdditionalDetails(), FeatureConstants.UPLOAD_REF_IMAGE).equalsIgnoreCase("YES")) {
                                if (CartManager.getInstance().getCartImagesList(cart.getCartDataId()) != null) {
                                    Set<String> set1 = new LinkedHashSet<>(CartManager.getInstance().getCartImagesList(cart.getCartDataId()));
                                    mList.clear();
                                    mList.addAll(set1);
                                    cart.setUserSelectedImage(mList);
                                }
                            }
                            if (AppProperty.customization_final != null)
                                cart.setCustomizedImage(PhotoUtil.saveFile(AppProperty.customization_final).getPath());


                            Set<String> set2 = new LinkedHashSet<>(AppProperty.arrayImageToShow);
                            List<String> mList1 = new ArrayList<>();
                            mList1.addAll(set2);
                            cart.setImageToShow(mList1);

                            Set<String> setImageToPrint = new LinkedHashSet<>(AppProperty.arrayImageToPrint);
                            List<String> mImageToPrint = new ArrayList<>();
                            mImageToPrint.addAll(setImageToPrint);
                            cart.setImageToPrint(mImageToPrint);

                            // The customization globals are cleared at the end of this block. A
                            // later row in the same loop then enters it only through the
                            // reference-image flag and gets no customized image.
                            cart.setActualSize("300,0,0");
                            AppProperty.loading_greetings_imagepath.clear();
                            AppProperty.firstBitmap = null;
                            AppProperty.customization_final = null;
                            AppProperty.tempImageToPrint = null;

                        }

                    // A missing category mapping, or one that throws, leaves the category name
                    // blank.
                    try {
                        cart.setCatName(AppProperty.catNameMapping.get(cart.getCartCatId()));
                    } catch (Exception e) {
                        cart.setCatName("");
                    }
                    if (!AppProperty.showUnitColumn) {
                        if (!_p.getProductDataList().get(i).getSizeUnit().equals("")) {
                            AppProperty.showUnitColumn = true;
                        }
                    }
                    if (!AppProperty.showSizeColumn) {
                        if (!_p.getProductDataList().get(i).getSizeUnitValue().equals("") || !_p.getProductDataList().get(i).getSizeUnit().equals("")) {
                            AppProperty.showSizeColumn = true;
                        }
                    }

                    if (!AppProperty.showItemcodeColumn) {
                        if (!_p.getProductDataList().get(i).getItemCode().equals("")) {
                            AppProperty.showItemcodeColumn = true;
                        }
                    }

                    try {
                        // A zero price is stored as an empty string, which later skips the row in
                        // the amount totals and keeps it from enabling the price column; any
                        // non-zero price is formatted by Util.format.
                        if (_p.getProductDataList().get(i).getPrice1() == 0 && _p.getProductDataList().get(i).getPrice1() == 0) {
                            cart.setCartPrice1("");
                        } else {
                            cart.setCartPrice1(Util.format(_p.getProductDataList().get(i).getPrice1()));
                        }
                    } catch (Exception e) {
                        cart.setCartPrice1("");
                    }
                    try {
                        if (_p.getProductDataList().get(i).getPrice2() == 0 && _p.getProductDataList().get(i).getPrice2() == 0) {
                            cart.setCartPrice2("");
                        } else {
                            cart.setCartPrice2(Util.format(_p.getProductDataList().get(i).getPrice2()));
                        }
                    } catch (Exception e) {
                        cart.setCartPrice2("");
                    }
                    try {
                        if (_p.getProductDataList().get(i).getPrice3() == 0 && _p.getProductDataList().get(i).getPrice3() == 0) {
                            cart.setCartPrice3("");
                        } else {
                            cart.setCartPrice3(Util.format(_p.getProductDataList().get(i).getPrice3()));
                        }
                    } catch (Exception e) {
                        cart.setCartPrice3("");
                    }
                    try {
                        if (_p.getProductDataList().get(i).getPrice4() == 0 && _p.getProductDataList().get(i).getPrice4() == 0) {
                            cart.setCartPrice4("");
                        } else {
                            cart.setCartPrice4(Util.format(_p.getProductDataList().get(i).getPrice4()));
                        }
                    } catch (Exception e) {
                        cart.setCartPrice4("");
                    }
                    try {
                        if (_p.getProductDataList().get(i).getPrice5() == 0 && _p.getProductDataList().get(i).getPrice5() == 0) {
                            cart.setCartPrice5("");
                        } else {
                            cart.setCartPrice5(Util.format(_p.getProductDataList().get(i).getPrice5()));
                        }
                    } catch (Exception e) {
                        cart.setCartPrice5("");
                    }
                    try {
                        if (_p.getProductDataList().get(i).getPrice6() == 0 && _p.getProductDataList().get(i).getPrice6() == 0) {
                            cart.setCartPrice6("");
                        } else {
                            cart.setCartPrice6(Util.format(_p.getProductDataList().get(i).getPrice6()));
                        }
                    } catch (Exception e) {
                        cart.setCartPrice6("");
                    }
                    try {
                        if (_p.getProductDataList().get(i).getPrice7() == 0 && _p.getProductDataList().get(i).getPrice7() == 0) {
                            cart.setCartPrice7("");
                        } else {
                            cart.setCartPrice7(Util.format(_p.getProductDataList().get(i).getPrice7()));
                        }
                    } catch (Exception e) {
                        cart.setCartPrice7("");
                    }

                    String itemPrice2 = cart.getCartPrice1();

                    // The price column turns on only while prices are shown, and only for a first
                    // price that is not one of the zero forms.
                    if (!AppProperty.showPriceColumn && AppProperty.showPrice == true) {
                        if (!itemPrice2.trim().equals("") && !itemPrice2.trim().equals("0") && !itemPrice2.trim().equals("0.0") && !itemPrice2.trim().equals("0.00")) {
                            AppProperty.showPriceColumn = true;
                        }
                    }


                    // Totals accumulate as rows are built, so each cart holds the running total up
                    // to its own row. With quantity 2 and prices 100 and 150, the first cart gets
                    // 2 and 200, the second 4 and 500.
                    totQty += qty;

                    if (!itemPrice2.equals("")) {
                        totalAmount += (Float.parseFloat(itemPrice2) * qty);
                    }
                    cart.setCartTotQty(String.format("%s", totQty));
                    cart.setCartAmount(String.format("%s", Util.format(totalAmount)));


                    // The three image viewer lists get one entry per row, in row order. Size "M"
                    // with an empty unit gives "Size : M", and an empty size value gives "Size :
                    // N/A".
                    Constants.imageViewerUrls.add(cart.getCartImage());
                    if (!cart.getCartSizeUnit().equals("") && !cart.getCartSizeUnitValue().equals("")) {
                        Constants.imageViewerTitle.add("Size : " + cart.getCartSizeUnitValue() + " " + cart.getCartSizeUnit());
                    } else if (cart.getCartSizeUnitValue().equals("")) {
                        Constants.imageViewerTitle.add("Size : N/A");
                    } else {
                        Constants.imageViewerTitle.add("Size : " + cart.getCartSizeUnitValue());
                    }
                    if (!itemPrice2.equals("")) {
                        Constants.imageViewerDesc.add(getString(R.string.price) + " : " + itemPrice2);
                    } else {
                        Constants.imageViewerDesc.add("");
                    }
                    cart.setSet(isSet);
                    cart.setSetOf(setOf);
                    carts.add(cart);
                }
            // Any column left without data is hidden in the header to match the table.
            if (AppProperty.showImageColumn == false) {
                imageLyt.setVisibility(View.GONE);
            }
            if (AppProperty.showSizeColumn == false) {
                sizeLyt.setVisibility(View.GONE);
            }
            if (AppProperty.showItemcodeColumn == false) {
                itemcodeLyt.setVisibility(View.GONE);
            }
            if (AppProperty.showUnitColumn == false) {
                unitLyt.setVisibility(View.GONE);
            }
            if (AppProperty.showColorColumn == false) {
                colorLyt.setVisibility(View.GONE);
            }
            if (AppProperty.showDiscountColumn == false) {
                discountLyt.setVisibility(View.GONE);
            }
            if (AppProperty.showStockColumn == false) {
                stockLyt.setVisibility(View.GONE);
            }
            if (AppProperty.showPrice == false || AppProperty.showPriceColumn == false) {
                priceLyt.setVisibility(View.GONE);
            }
            // A non-set product without set data hides the set title and shows the bulk field only
            // when the direct-quantity feature is on. Otherwise the bulk field is shown; with set
            // data the set spinner is shown and the title hidden.
            if (!isSet && Util.getProductSetData(_p).size() <= 0) {
                set_title_layout.setVisibility(View.GONE);
                if (UILApplication.getAppFeatures().isShowDirectQtyLayout()){
                    directQtyLyt.setVisibility(View.VISIBLE);
                }else{
                    directQtyLyt.setVisibility(View.GONE);
                }
            } else {
                directQtyLyt.setVisibility(View.VISIBLE);
                set_title_layout.setVisibility(View.VISIBLE);
                if (Util.getProductSetData(_p).size() > 0) {
                    size_spinner_layout.setVisibility(View.VISIBLE);
                    mSize_spinner.setVisibility(View.VISIBLE);
                    set_title_layout.setVisibility(View.GONE);
                }
            }
            // The carts are stored before the table is drawn, because the drawing step reads them
            // from productInfo.
            AppProperty.productInfo.put(selectedProductId, carts);

            // When called on the UI thread, runOnUiThread runs this at once, so the old table is
            // replaced before the listeners below are attached.
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    linearLayout.removeAllViews();
                    linearLayout.addView(CommonUtils.tableLayout(AppProperty.productInfo.get(selectedProductId), isSet));
                    content.removeAllViews();
                    content.addView(linearLayout);

                }
            });

        } else {
            // Re-editing starts with no minimum; the saved carts supply it, and the last cart's
            // set data, minimum and multiplexer win.
            minQty = 0;
            if (AppProperty.orderedCart.get(selectedProductId) != null) {
                   taxType = AppProperty.orderedCart.get(selectedProductId).getTaxType();
                for (Cart c : AppProperty.orderedCart.get(selectedProductId).getCarts()) {
                    // Any saved cart using the carton unit switches the carton toggle on for that
                    // merchant path.
                    if (ClientConfig.merchantPath.equalsIgnoreCase("vega") && c.getCartSizeUnit().equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.carton))) {
                        carton_switch.setChecked(true);
                    }
                    isSet = c.isSet();
                    setOf = c.getSetOf();
                    minQty = c.getMinQty();
                    multiplexer = c.getMultiplexer();
                    Constants.imageViewerUrls.add(c.getCartImage());
                    Constants.imageViewerTitle.add(c.getCartSizeUnit() + "-" + c.getCartSizeUnitValue());

                    String itemPrice2 = c.getCartPrice1();
                    if (!itemPrice2.equals("")) {
                        Constants.imageViewerDesc.add(itemPrice2);
                    } else {
                        Constants.imageViewerDesc.add("");
                    }

                    if(!AppProperty.showStockColumn){
                        // Turns the stock column on unless buyer stock visibility is "false" or
                        // the stock module is off.
                        AppProperty.showStockColumn = !AppProperty.buyerStockVisibility.equalsIgnoreCase("false") && ClientConfig.enablestockModuleLogin;
                    }

                    if (!AppProperty.showColorColumn) {
                        if (!c.getCartColor().trim().equals("")) {
                            AppProperty.showColorColumn = true;
                        }
                    }
                    if (!AppProperty.showBarcodeColumn) {
                        if (!c.getBarcode().trim().equals("") && UILApplication.getAppFeatures().isShow_barcode_on_size_chart()) {
                            AppProperty.showBarcodeColumn = true;
                        }
                    }
                    if (!AppProperty.showDiscountColumn) {
                        if (!c.getProductDiscount().trim().equals("") && !c.getProductDiscount().trim().equals("0")) {
                            AppProperty.showDiscountColumn = true;
                        }
                    }
                    if (!AppProperty.showPriceColumn && AppProperty.showPrice == true) {
                        if (!c.getCartPrice1().trim().equals("")) {
                            AppProperty.showPriceColumn = true;
                        }
                    }
                    if (!AppProperty.showUnitColumn) {
                        if (!c.getCartSizeUnit().equals("")) {
                            AppProperty.showUnitColumn = true;
                        }
                    }

                    if (!AppProperty.showSizeColumn) {
                        if (!c.getCartSizeUnitValue().equals("") || !c.getCartSizeUnit().equals("")) {
                            AppProperty.showSizeColumn = true;
                        }
                    }

                    if (!AppProperty.showItemcodeColumn) {
                        if (!c.getCartItemcode().equals("")) {
                            AppProperty.showItemcodeColumn = true;
                        }
                    }

                    if (!AppProperty.showImageColumn) {
                        if (!c.getCartImage().equals("")) {
                            AppProperty.showImageColumn = true;
                        }
                    }

                    if (!AppProperty.showAdditionalColumn) {
                        if (c.getAdditionalDataDetails() != null && !c.getAdditionalDataDetails().isEmpty()
                                && !c.getAdditionalDataDetails().equalsIgnoreCase("{}")
                        ) {
                            AppProperty.showAdditionalColumn = true;
                        }

                    }

                }

                if (AppProperty.showImageColumn == false) {
                    imageLyt.setVisibility(View.GONE);
                }
                if (AppProperty.showSizeColumn == false) {
                    sizeLyt.setVisibility(View.GONE);
                }
                if (AppProperty.showItemcodeColumn == false) {
                    itemcodeLyt.setVisibility(View.GONE);
                }
                if (AppProperty.showUnitColumn == false) {
                    unitLyt.setVisibility(View.GONE);
                }
                if (AppProperty.showColorColumn == false) {
                    colorLyt.setVisibility(View.GONE);
                }
                if (AppProperty.showDiscountColumn == false) {
                    discountLyt.setVisibility(View.GONE);
                }
                if (AppProperty.showStockColumn == false) {
                    stockLyt.setVisibility(View.GONE);
                }
                if (AppProperty.showPrice == false || AppProperty.showPriceColumn == false) {
                    priceLyt.setVisibility(View.GONE);
                }
                if (!isSet && Util.getProductSetData(_p).size() <= 0) {
                    set_title_layout.setVisibility(View.GONE);
                    if (UILApplication.getAppFeatures().isShowDirectQtyLayout()){
                        directQtyLyt.setVisibility(View.VISIBLE);
                    }else{
                        directQtyLyt.setVisibility(View.GONE);
                    }
                } else {
                    directQtyLyt.setVisibility(View.VISIBLE);
                    set_title_layout.setVisibility(View.VISIBLE);
                    if (Util.getProductSetData(_p).size() > 0) {
                        size_spinner_layout.setVisibility(View.VISIBLE);
                        mSize_spinner.setVisibility(View.VISIBLE);
                        set_title_layout.setVisibility(View.GONE);
                    }
                }
                // The saved carts for this id become the rows that submit and the runnables edit.
                AppProperty.productInfo.put(selectedProductId, AppProperty.orderedCart.get(selectedProductId).getCarts());

                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        content.removeAllViews();
                        linearLayout.removeAllViews();
                        linearLayout.addView(CommonUtils.tableLayout(AppProperty.productInfo.get(selectedProductId), isSet));
                        content.addView(linearLayout);

                    }
                });

            }
            // Reached only when re-editing. A minimum above 1 is announced, as a total for a set,
            // for example "Minimum Total Qty for this Product is 6".
            if (minQty > 1) {
                if (isSet)
                    wsObj.displayMessage(null, "Minimum Total Qty for this Product is " + minQty, 1);
                else
                    wsObj.displayMessage(null, "Minimum Qty is " + minQty, 1);
            }
        }
        // For a set the bulk field holds a number of sets. The runnable turns it into row
        // quantities through the chosen set's per-size map or by copying it into the rows.
        if (isSet) {
            tvSetOf.setText(String.format("%s", setOf));
            if (totQty > 0) {
                tvSetTotal.setText(Util.convertQuantity(String.format("%s", totQty)));
            } else {
                tvSetTotal.setText("");
            }

            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                          // Totals restart on each run because every row is rewritten from the
                          // current bulk quantity.
                          totalAmount = 0;
                          totQty = 0;
                    if (!Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.show_size_chart_checkbox))) {

                        for (int i = 0; i < editTextList.size(); i++) {
                            // A chosen set uses its per-size map. The plus and minus buttons show
                            // when Util.isSalesExicutiveOrAgent() is true, unless the user is a
                            // retailer in the specific main category.
                            if (!mSelectedSize.equalsIgnoreCase("Please select")) {
                                for (ImageView i2 : add_minus_button_List) {
                                    if (Util.isSalesExicutiveOrAgent() && !(Util.isRetailer() && AppProperty.selMainCat.equalsIgnoreCase("Franky"))) {
                                        i2.setVisibility(View.VISIBLE);
                                    } else {
                                        i2.setVisibility(View.GONE);
                                    }
                                }

                                String[] strings = mSelectedSize.split("x");

                                // With a map holding size 6 → 2 and a bulk value of 3, the row of
                                // size "6" gets 3 × 2 = 6. Rows whose size is missing from the
                                // map, or is not a whole number, get 0.
                                HashMap<Integer, Integer> sizeMap = Util.getSizeQuantitySet(mSelectedSize);

                                String itemPrice2 = AppProperty.productInfo.get(selectedProductId).get(i).getCartPrice1();
                                String sizeValue = AppProperty.productInfo.get(selectedProductId).get(i).getCartSizeUnitValue();
                                // the set's map is keyed by Integer sizes, so the row's size is looked up as a number.
                                Integer sizeKey = TextUtils.isDigitsOnly(sizeValue.trim()) && !sizeValue.trim().isEmpty() ? Integer.valueOf(sizeValue.trim()) : null;
                                try {
                                    if (sizeMap.containsKey(sizeKey)) {
                                        if (sizeMap.get(sizeKey) != null) {

                                            // An empty bulk field counts as one set before the
                                            // per-size count is applied.
                                            if (!edtQty.getText().toString().equals(""))
                                                qty = Double.parseDouble(edtQty.getText().toString());
                                            else
                                                qty = 1;
                                            qty = qty * sizeMap.get(sizeKey);
                                            editTextList.get(i).setText(Util.convertQuantity(String.format("%s", qty)));
                                            AppProperty.productInfo.get(selectedProductId).get(i).setCartQty(Util.convertQuantity(String.format("%s", qty)));
                                        } else {
                                            qty = 0;
                                            editTextList.get(i).setText(Util.convertQuantity(String.format("%s", qty)));
                                            AppProperty.productInfo.get(selectedProductId).get(i).setCartQty(Util.convertQuantity(String.format("%s", qty)));

                                        }
                                    } else {
                                        qty = 0;
                                        editTextList.get(i).setText(Util.convertQuantity(String.format("%s", qty)));
                                        AppProperty.productInfo.get(selectedProductId).get(i).setCartQty(Util.convertQuantity(String.format("%s", qty)));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The amount uses qty after the per-size multiplication, so the
                                // price is charged for every unit put into the row.
                                if (!itemPrice2.equals("")) {
                                    totalAmount += (Float.parseFloat(itemPrice2) * qty);
                                }

                                // Here the total is the sum of all rows; rows of 2, 4 and 2 give
                                // 8.
                                totQty = totQty + qty;
                                if (tvSetTotal != null) {
                                    if (totQty > 0) {
                                        tvSetTotal.setText(Util.convertQuantity(String.format("%s", totQty)));
                                    } else {
                                        tvSetTotal.setText("");
                                    }
                                }
                            } else {
                                // With no set chosen on a new item, every row gets the bulk value,
                                // and the total is the bulk value times the set size, for example
                                // 3 × 4 = 12. It is overwritten on each row, not summed.
                                if (!replaceQty) {

                                    for (ImageView i2 : add_minus_button_List) {
                                        if (Util.isSalesExicutiveOrAgent() && !(Util.isRetailer() && AppProperty.selMainCat.equalsIgnoreCase("Franky"))) {
                                            i2.setVisibility(View.VISIBLE);
                                        } else {
                                            i2.setVisibility(View.GONE);
                                        }
                                    }

                                    if (edtQty.getText().toString().trim().isEmpty()) {
                                        qty = 0;
                                    } else {
                                        qty = Double.parseDouble(edtQty.getText().toString().trim());
                                    }
                                // For that merchant path only rows that match the item-code filter
                                // are filled; the other rows keep their current text.
                                if (ClientConfig.merchantPath.equalsIgnoreCase("vega")) {
                                        if (TextUtils.isEmpty(mItemCodeFilter) || AppProperty.productInfo.get(selectedProductId).get(i).getCartItemcode().trim().equalsIgnoreCase(mItemCodeFilter.trim()) || mItemCodeFilter.equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.spares))) {
                                            editTextList.get(i).setText(Util.convertQuantity(String.format("%s", qty)));
                                            AppProperty.productInfo.get(selectedProductId).get(i).setCartQty(Util.convertQuantity(String.format("%s", qty)));
                                            String itemPrice2 = AppProperty.productInfo.get(selectedProductId).get(i).getCartPrice1();
                                            if (!itemPrice2.equals("")) {
                                                totalAmount += (Float.parseFloat(itemPrice2) * qty);
                                            }

                                            totQty = qty * setOf;
                                            if (tvSetTotal != null) {
                                                if (totQty > 0) {
                                                    tvSetTotal.setText(Util.convertQuantity(String.format("%s", totQty)));
                                                } else {
                                                    tvSetTotal.setText("");
                                                }
                                            }
                                        }
                                    } else {
                                        editTextList.get(i).setText(Util.convertQuantity(String.format("%s", qty)));
                                        AppProperty.productInfo.get(selectedProductId).get(i).setCartQty(Util.convertQuantity(String.format("%s", qty)));
                                        String itemPrice2 = AppProperty.productInfo.get(selectedProductId).get(i).getCartPrice1();
                                        if (!itemPrice2.equals("")) {
                                            totalAmount += (Float.parseFloat(itemPrice2) * qty);
                                        }

                                        totQty = qty * setOf;
                                        if (tvSetTotal != null) {
                                            if (totQty > 0) {
                                                tvSetTotal.setText(Util.convertQuantity(String.format("%s", totQty)));
                                            } else {
                                                tvSetTotal.setText("");
                                            }
                                        }
                                    }

                                } else {
                                    // When re-editing with no set chosen, a retailer in the
                                    // specific main category gets the buttons hidden and no rows
                                    // filled. Anyone else gets the buttons shown and every row set
                                    // to the bulk value.
                                    if (Util.isRetailer() && AppProperty.selMainCat.equalsIgnoreCase("Franky")) {
                                        for (ImageView i2 : add_minus_button_List) {
                                            i2.setVisibility(View.GONE);
                                        }
                                    } else {

                                        for (ImageView i2 : add_minus_button_List) {
                                            if (Util.isRetailer() && AppProperty.selMainCat.equalsIgnoreCase("Franky")) {
                                                i2.setVisibility(View.GONE);
                                            } else {
                                                i2.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        if (edtQty.getText().toString().trim().isEmpty()) {
                                            qty = 0;
                                        } else {
                                            qty = Double.parseDouble(edtQty.getText().toString().trim());
                                        }

                                        editTextList.get(i).setText(Util.convertQuantity(String.format("%s", qty)));
                                        AppProperty.productInfo.get(selectedProductId).get(i).setCartQty(Util.convertQuantity(String.format("%s", qty)));

                                        String itemPrice2 = AppProperty.productInfo.get(selectedProductId).get(i).getCartPrice1();
                                        if (!itemPrice2.equals("")) {
                                            totalAmount += (Float.parseFloat(itemPrice2) * qty);
                                        }

                                        totQty = qty * setOf;
                                        if (tvSetTotal != null) {
                                            if (totQty > 0) {
                                                tvSetTotal.setText(Util.convertQuantity(String.format("%s", totQty)));
                                            } else {
                                                tvSetTotal.setText("");
                                            }
                                        }
                                    }
                                }

                            }

                        }

                    } else {

                        // In checkbox mode every box and cart gets the bulk value as text, and the
                        // total is that value times the set size.
                        for (int i = 0; i < checkBoxList.size(); i++) {
                            checkBoxList.get(i).setText(Util.convertQuantity(String.format("%s", qty)));
                            AppProperty.productInfo.get(selectedProductId).get(i).setCartQty(Util.convertQuantity(String.format("%s", qty)));
                            String itemPrice2 = AppProperty.productInfo.get(selectedProductId).get(i).getCartPrice1();
                            if (!itemPrice2.equals("")) {
                                totalAmount += (Float.parseFloat(itemPrice2) * qty);
                            }
                        }
                        totQty = qty * setOf;
                        if (tvSetTotal != null) {
                            if (totQty > 0) {
                                tvSetTotal.setText(Util.convertQuantity(String.format("%s", totQty)));
                            } else {
                                tvSetTotal.setText("");
                            }
                        }

                    }
                }
            };

            edtQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence snew, int start, int before, int count) {

                    // Text that can't be parsed, for example "." or "-", leaves qty and the rows
                    // unchanged; an empty field counts as 0.
                    if (!snew.toString().equals("")) {
                        try {
                            qty = Double.parseDouble(snew.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                    } else {
                        qty = 0;
                    }
                    // run() executes the runnable this holder was built with, synchronously,
                    // before the listener returns.
                    if (myThread != null) {
                        try {
                            myThread.interrupt();
                            myThread.run();

                        } catch (Exception e) {
                        }

                    } else {
                        myThread = new Thread(runnable);
                        myThread.run();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The set spinner listener is attached only when the product has set data.
            if (Util.getProductSetData(_p).size() > 0) {
                mSize_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                        // When re-editing, choosing the prompt only hides the buttons for a
                        // retailer in the specific main category. Choosing a set records it, reads
                        // the bulk field again and refills the rows.
                        if (replaceQty) {
                            if (parent.getItemAtPosition(i).toString().equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.please_select))) {
                                if (Util.isRetailer() && AppProperty.selMainCat.equalsIgnoreCase("Franky")) {
                                    for (ImageView i2 : add_minus_button_List) {
                                        i2.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                mSelectedSize = (String) parent.getItemAtPosition(i);
                                try {
                                    if (!edtQty.getText().toString().trim().isEmpty()) {
                                        qty = Double.parseDouble(edtQty.getText().toString().trim());
                                    } else {
                                        qty = 0;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                if (myThread != null) {
                                    try {
                                        myThread.interrupt();
                                        myThread.run();

                                    } catch (Exception e) {
                                    }

                                } else {
                                    myThread = new Thread(runnable);
                                    myThread.run();
                                }

                            }


                        } else {
                            // For a new item, choosing the prompt clears the bulk field and qty.
                            // Choosing a set while the field is empty or "0" writes "1", which
                            // fires the text watcher, so the rows are filled there and again by
                            // the run below.
                            mSelectedSize = (String) parent.getItemAtPosition(i);
                            try {
                                if (parent.getItemAtPosition(i).toString().equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.please_select))) {
                                    edtQty.setText("");
                                    qty = 0;
                                } else {
                                    if (edtQty.getText().toString().equals("") || edtQty.getText().toString().equals("0")) {
                                        edtQty.setText("1");
                                        // Moves the cursor after the inserted "1" so further
                                        // typing extends the number.
                                        edtQty.setSelection(edtQty.getText().toString().length());
                                    }
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (myThread != null) {
                                try {
                                    myThread.interrupt();
                                    myThread.run();

                                } catch (Exception e) {
                                }

                            } else {
                                myThread = new Thread(runnable);
                                myThread.run();
                            }

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
        } else {
            // For a product that is not a set, each row, or each matching row for that merchant
            // path, gets the bulk value. In checkbox mode every box is also checked. With a bulk
            // value of 5 and a set size of 1 the total shown is 5.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                          totalAmount = 0;
                          totQty = 0;
                    if (!Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.show_size_chart_checkbox))) {

                        for (int i = 0; i < editTextList.size(); i++) {
                                if (ClientConfig.merchantPath.equalsIgnoreCase("vega")) {
                                    if (TextUtils.isEmpty(mItemCodeFilter) || AppProperty.productInfo.get(selectedProductId).get(i).getCartItemcode().trim().equalsIgnoreCase(mItemCodeFilter.trim()) || mItemCodeFilter.equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.spares))) {
                                        try {
                                            editTextList.get(i).setText(Util.convertQuantity(String.format("%s", qty)));
                                            AppProperty.productInfo.get(selectedProductId).get(i).setCartQty(Util.convertQuantity(String.format("%s", qty)));
                                            String itemPrice2 = AppProperty.productInfo.get(selectedProductId).get(i).getCartPrice1();
                                            if (!itemPrice2.equals("")) {
                                                totalAmount += (Float.parseFloat(itemPrice2) * qty);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        totQty = qty * setOf;
                                        if (tvSetTotal != null) {
                                            if (totQty > 0) {
                                                tvSetTotal.setText(Util.convertQuantity(String.format("%s", totQty)));
                                            } else {
                                                tvSetTotal.setText("");
                                            }
                                        }
                                    }
                                } else {
                                    try {
                                        editTextList.get(i).setText(Util.convertQuantity(String.format("%s", qty)));
                                        AppProperty.productInfo.get(selectedProductId).get(i).setCartQty(Util.convertQuantity(String.format("%s", qty)));
                                        String itemPrice2 = AppProperty.productInfo.get(selectedProductId).get(i).getCartPrice1();
                                        if (!itemPrice2.equals("")) {
                                            totalAmount += (Float.parseFloat(itemPrice2) * qty);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                        }

                    } else {

                        for (int i = 0; i < checkBoxList.size(); i++) {
                            checkBoxList.get(i).setText(Util.convertQuantity(String.format("%s", qty)));
                            checkBoxList.get(i).setChecked(true);
                            AppProperty.productInfo.get(selectedProductId).get(i).setCartQty(Util.convertQuantity(String.format("%s", qty)));
                            String itemPrice2 = AppProperty.productInfo.get(selectedProductId).get(i).getCartPrice1();
                            if (!itemPrice2.equals("")) {
                                totalAmount += (Float.parseFloat(itemPrice2) * qty);
                            }
                        }
                    }

                    // For that merchant path the total was already set inside the loop, for
                    // matching rows only, so it is not set again here.
                    if (!ClientConfig.merchantPath.equalsIgnoreCase("vega")) {
                        totQty = qty * setOf;
                        if (tvSetTotal != null) {
                            if (totQty > 0) {
                                tvSetTotal.setText(Util.convertQuantity(String.format("%s", totQty)));
                            } else {
                                tvSetTotal.setText("");
                            }
                        }
                    }
                }
            };

            if (Util.getProductSetData(_p).size() > 0) {
                mSize_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                        // Both branches re-read the bulk field and refill the rows; choosing the
                        // prompt while re-editing only hides the buttons for a retailer in the
                        // specific main category.
                        if (replaceQty) {
                            if (parent.getItemAtPosition(i).toString().equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.please_select))) {
                                if (Util.isRetailer() && AppProperty.selMainCat.equalsIgnoreCase("Franky")) {
                                    for (ImageView i2 : add_minus_button_List) {
                                        i2.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                mSelectedSize = (String) parent.getItemAtPosition(i);
                                try {
                                    if (!edtQty.getText().toString().trim().isEmpty()) {
                                        qty = Double.parseDouble(edtQty.getText().toString().trim());
                                    } else {
                                        qty = 0;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                if (myThread != null) {
                                    try {
                                        myThread.interrupt();
                                        myThread.run();

                                    } catch (Exception e) {
                                    }

                                } else {
                                    myThread = new Thread(runnable);
                                    myThread.run();
                                }

                            }


                        } else {
                            mSelectedSize = (String) parent.getItemAtPosition(i);
                            try {
                                if (!edtQty.getText().toString().trim().isEmpty()) {
                                    qty = Double.parseDouble(edtQty.getText().toString().trim());
                                } else {
                                    qty = 0;
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (myThread != null) {
                                try {
                                    myThread.interrupt();
                                    myThread.run();

                                } catch (Exception e) {
                                }

                            } else {
                                myThread = new Thread(runnable);
                                myThread.run();
                            }

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            // Same handling as the set watcher: unparsable text is ignored, empty counts as 0, and
            // the runnable is run right away on this thread.
            edtQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence snew, int start, int before, int count) {

                    if (!snew.toString().equals("")) {
                        try {
                            qty = Double.parseDouble(snew.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                    } else {
                        qty = 0;
                    }
                    if (myThread != null) {
                        try {
                            myThread.interrupt();
                            myThread.run();

                        } catch (Exception e) {
                        }

                    } else {
                        myThread = new Thread(runnable);
                        myThread.run();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Asks for a new layout pass after the table and the column layouts have changed.
        content.requestLayout();
    }


    /**
     * Removes the current product's database entry and its first cart list row, zeroes its
     * quantity in both product caches, then recounts the totals and refreshes the labels, the
     * delivery charge and the adapters. Submit removes the product from AppProperty.orderedCart
     * before calling this.
     */
    public static void removeAndRefresh(TextView tvAmount,TextView tvQty) {

        try {
            db.deleteSingleItem("" + selectedProductId);
            for (int i = 0; i < QueryCartFragment.itemData.size(); i++) {
                if (QueryCartFragment.itemData.get(i).getItemId() == selectedProductId) {

                    // Only the first matching row is removed, and the loop stops there, so the
                    // remove does not shift indexes the loop still needs.
                    QueryCartFragment.itemData.remove(i);
                    break;
                }
            }
            try {
                Constants.productsnew.get(selectedProductId).setProductQty(String.format("%s", 0));
            } catch (Exception es) {

            }
            try {
                Constants.productsToDisplay.get(currentItem).setProductQty(String.format("%s", 0));
            } catch (Exception et) {

            }
        } catch (Exception ec) {
            ec.printStackTrace();
        }

        // The labels below read AppProperty.total_amount and total_count, so the recount runs
        // first.
        Util.countTotalQuantityAmount();

        if (tvAmount != null)
            tvAmount.setText(Util.addCurrencySymbol()+String.format("%s", AppProperty.total_amount));

        if (tvQty != null && QueryCartFragment.itemData != null) {
            tvQty.setText(String.format("%s", AppProperty.total_count));
        }

        try {
            // The delivery charge is recalculated into the label held in CommonUtils, not the one
            // passed to newInstance.
            CommonUtils.calculateDeliveryCharges(CommonUtils.tvDeliveryCharge);
        } catch (NumberFormatException ec) {
            ec.printStackTrace();
        }

        Toast.makeText(UILApplication.getAppContext(), "Item Removed Successfully", Toast.LENGTH_SHORT).show();
        if (imagePagerAdapter != null)
            imagePagerAdapter.notifyDataSetChanged();
        if (itemAdapter != null)
            itemAdapter.notifyDataSetChanged();
    }


}
