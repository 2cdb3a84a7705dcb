/*
 * Shows a modal chart of one product's size and colour variants, lets the user set a quantity for
 * each variant, and writes the result into the shared ordered-cart map, the local database and the
 * query-cart row list. newInstance puts the product, activity and listener into static fields and
 * clears the static row maps before showing a new fragment, so onCreateDialog reads them from
 * there. onCreateDialog builds the layout, loads any earlier cart quantities, and wires the filter
 * spinners, item-code chips and the set box; each of these redraws the rows through
 * addRefreshLayout. Row EditTexts and quantities are kept in two static maps keyed by variant id,
 * and addRemoveClick, calculateTotalQuantity and addProductToCart all read those maps. Submit runs
 * addProductToCart, which builds Cart records and an OrderedCart, hands them to addCartView to
 * update or add the cart entry, and then notifies the listener.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pellaro.caching.DatabaseHelper;
import com.pellaro.customization.listner.AddMultiSizeListner;
import com.pellaro.customization.multiselect.models.PhotoUtil;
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
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.adapter.SizeChartFilterAdapter;
import com.pellaro.digitalcatalogue.base.CartManager;
import com.pellaro.digitalcatalogue.base.ProductManager;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.pellaro.listner.RecyclerListner;
import com.milalor.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductSizeChartDialog extends DialogFragment {
	static ProductSizeChartDialog fragment;
	/**
	 * Product handed to newInstance. The item-code chip listener uses it to switch back after the
	 * spares chip has swapped mProduct for a suggestion.
	 */
	public static Product mProductMain;
	/**
	 * Product whose rows are currently drawn and submitted. It starts as the same object as
	 * mProductMain and becomes the first product suggestion while the spares chip is selected.
	 */
	public static Product mProduct;
	static Activity mActivity;
	public static DatabaseHelper db;
	private TextView mTotalQuantityTv;
	private ProgressBar progressIndicator;
	private final WebServices mWS = new WebServices();
	/**
	 * Maps each ProductData id to the EditText of its most recent drawn row. The map is static, so
	 * it outlives the fragment, and only newInstance clears it; addRemoveClick and
	 * addProductToCart look rows up here by id.
	 */
	public static HashMap<Integer, EditText> edittextSparseList = new HashMap<Integer, EditText>();
	/**
	 * Maps each ProductData id to a quantity. getQuantityFromCart fills it from the saved cart,
	 * rows seed it when first drawn, and addRemoveClick updates it; when replaceQty is set, rows
	 * take their text from here.
	 */
	public static HashMap<Integer, Double> idQuantitySparseList = new HashMap<Integer, Double>();
	/**
	 * Running totals filled by addProductToCart and then read by addCartView, so the two calls
	 * must run in that order with nothing in between.
	 */
	static double totQty = 0;
	static double totalAmount = 0;
	static double qty = 0;
	private final String department;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * An empty value means no item-code filter. Otherwise only rows whose "Graphics" value in
	 * their additional details matches are drawn.
	 */
	private String mItemCodeFilter = "";
	/**
	 * The value "All" turns off the colour and size filters; any other value must match the row's
	 * colour or size value, ignoring case.
	 */
	private String mColorFilter = "All";
	private String mSizeFilter = "All";
	private String mSelectedSize = "All";
	/**
	 * Starts from the product's sale type or its set data in newInstance, and getQuantityFromCart
	 * overwrites it from saved carts. It decides which quantity layout is shown and is copied into
	 * each Cart.
	 */
	private static boolean isSet;
	private int setOf;
	private Switch carton_switch;
	private SizeChartFilterAdapter adapter;
	private AlertDialog dialog;
	/**
	 * Column-visibility flags set by the first pass of addRefreshLayout over the rows that pass
	 * the filters. addHeader and each row binding read them, so header and row columns stay
	 * aligned.
	 */
	private boolean mImageVisibility;
	private boolean mItemCodeVisibility;
	private boolean mColorVisibility;
	private boolean mSizeVisibility;
	private boolean mStockVisibility;
	private boolean mPriceVisibility;
	private EditText mSetEditText;
	/**
	 * Tells the item-code listener that the suggestion product's cart state is loaded. Leaving the
	 * spares chip then reloads the main product's cart.
	 */
	public static boolean isSpareClicked = false;
	private Spinner mSize_spinner;
	private final ArrayList<Button> buttonList = new ArrayList<Button>();

	private static AddMultiSizeListner mAddMultiSizeListner;

	/**
	 * Minimum quantity and step, with defaults of 1. addProductToCart takes them from the product,
	 * and getQuantityFromCart takes them from the last saved cart, which can set minQty to 0.
	 */
	private int minQty;
	private int multiplexer;

	private final int sellerId;
	private String taxType = "";

	/**
	 * Only sets defaults. The state the dialog uses comes from the static fields that newInstance
	 * fills before it shows the fragment.
	 */
	public ProductSizeChartDialog() {
		department = "";
		minQty = 1;
		multiplexer = 1;
		sellerId = 0;
		setOf = 1;
	}

	/**
	 * Fills every static field before calling show, because onCreateDialog reads them as soon as
	 * the fragment manager creates the dialog. It returns nothing; the dialog is shown on
	 * MainActivity's fragment manager.
	 */
	public static void newInstance(Activity ac, Product product, AddMultiSizeListner addMultiSizeListner) {
		mAddMultiSizeListner = addMultiSizeListner;
		mProduct = product;
		mProductMain = product;
		mActivity = ac;
		isSpareClicked = false;
		db = new DatabaseHelper(mActivity);
		edittextSparseList.clear();
		idQuantitySparseList.clear();
		// Looked up in the ProductManager cache. When it returns null, only the sale type decides
		// isSet.
		Product productById = ProductManager.getInstance().getProductById(product.getProductId());
		// The product counts as a set when its sale type is "1", "All" or "Set" (ignoring case),
		// or when the cached copy of the product has set data. For example, sale type "Single"
		// with no cached set titles leaves isSet false.
		isSet = mProduct.getSaleType().equalsIgnoreCase("1") || mProduct.getSaleType().equalsIgnoreCase("All") || mProduct.getSaleType().equalsIgnoreCase("Set");
		if (productById != null) {
			ArrayList<String> mSetTitles = Util.getProductSetData(productById);
			if (mSetTitles.size() > 0) {
				isSet = true;
			}
		}
		fragment = new ProductSizeChartDialog();
		fragment.show(MainActivity.mainActivity.getSupportFragmentManager(), "");
	}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Dialog dialog = getDialog();
	if (dialog != null) {
    	if (getDialog().getWindow() != null) {
    		getDialog().getWindow().setBackgroundDrawableResource(R.drawable.curved_background_dialog);
    	}
    }
    return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {


		final LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.qtyselector, null);
		mWS.setFontBeVietnamPro(layout);

		Button cancel = (Button) layout.findViewById(R.id.cancel);
		Button submit = (Button) layout.findViewById(R.id.submit);
         final CardView product_image_card_view=(CardView)layout.findViewById(R.id.product_image_background);
         final CardView product_image_card_child=(CardView)layout.findViewById(R.id.product_image_card);
         final TextView product_name_textview=(TextView)layout.findViewById(R.id.product_name_textview);
         final TextView item_code_layout=(TextView)layout.findViewById(R.id.item_code_layout);
         mTotalQuantityTv = (TextView) layout.findViewById(R.id.tvTotqty);
         final ImageView product_main_image=(ImageView)layout.findViewById(R.id.main_product_image);
         ImageView product_banner_image=(ImageView)layout.findViewById(R.id.product_banner_image);
         CardView product_image_banner_card=(CardView)layout.findViewById(R.id.product_image_banner_card);
         FrameLayout banner_parent=(FrameLayout)layout.findViewById(R.id.banner_parent);

		 // Item code and name are shown only when they are not blank after trimming. The getters
		 // must not return null here.
		 if (!mProduct.getItemCode().trim().isEmpty()) {
			 item_code_layout.setVisibility(View.VISIBLE);
			 item_code_layout.setText(mProduct.getItemCode().trim());
		 }

		 if (!mProduct.getName().trim().isEmpty()) {
			 product_name_textview.setVisibility(View.VISIBLE);
			 product_name_textview.setText(mProduct.getName().trim());
		 }


         // When an image URL is present the plain image card starts hidden, and the loader
         // callbacks below decide which card is finally visible.
         if (!mProduct.getImageURL().trim().isEmpty()) {
			 product_image_card_view.setVisibility(View.GONE);
		 }
         // With the banner feature on, the image is loaded without a target view so the callbacks
         // can choose between the blurred card and the banner card. With the feature off, both the
         // card and the banner area are hidden.
         if(UILApplication.getAppFeatures().isShow_banner_on_size_chart()) {
             imageLoader.loadImage(mProduct.getImageURL(), new ImageLoadingListener() {
                 @Override
                 public void onLoadingStarted(String s, View view) {
                 }

                 @Override
                 public void onLoadingFailed(String s, View view, FailReason failReason) {
                     product_image_banner_card.setVisibility(View.GONE);
                     product_image_card_view.setVisibility(View.GONE);
                     banner_parent.setVisibility(View.GONE);
                 }

                 @Override
                 public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                     // In blurred mode the sharp bitmap goes in the main image, on top of a
                     // blurred copy used as the card background. In the other mode only the banner
                     // card shows the bitmap. A null bitmap is handled like a failure.
                     if (bitmap != null) {
						 if(UILApplication.getAppFeatures().isShow_blurred_banner_on_size_chart()) {
					 		product_image_card_view.setVisibility(View.VISIBLE);
                     		product_image_banner_card.setVisibility(View.GONE);
							 product_main_image.setImageBitmap(bitmap);
							 product_image_card_view.setBackground(new BitmapDrawable(getResources(), Util.fastblur(bitmap, 1f, 10)));
							 product_main_image.setScaleType(UILApplication.getAppFeatures().getProductScaleType());
						 }else {
							 product_image_card_view.setVisibility(View.GONE);
                     		product_image_banner_card.setVisibility(View.VISIBLE);
							 product_image_card_child.setVisibility(View.GONE);

							 product_banner_image.setImageBitmap(bitmap);
							 product_main_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
						 }
						 banner_parent.setVisibility(View.VISIBLE);
                     }else{
						 product_image_card_view.setVisibility(View.GONE);
						 product_image_banner_card.setVisibility(View.GONE);
                         banner_parent.setVisibility(View.GONE);
					 }
                 }

                 @Override
                 public void onLoadingCancelled(String s, View view) {
                     product_image_banner_card.setVisibility(View.GONE);
                     product_image_card_view.setVisibility(View.GONE);
                     banner_parent.setVisibility(View.GONE);
                 }
             });
         }else{
			 product_image_card_view.setVisibility(View.GONE);
			 banner_parent.setVisibility(View.GONE);
		 }




		LinearLayout direct_qty_layout= (LinearLayout) layout.findViewById(R.id.directQtyLyt);
		LinearLayout set_title_layout= (LinearLayout) layout.findViewById(R.id.set_title_layout);

		final LinearLayout mParentContent = (LinearLayout) layout.findViewById(R.id.content);
		progressIndicator = (ProgressBar) layout.findViewById(R.id.loading);
		// Tints the indeterminate spinner with the app colour; SRC_IN keeps the drawable's shape
		// and replaces its colour.
		progressIndicator.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.splash_progress_color), PorterDuff.Mode.SRC_IN);
		LinearLayout size_spinner_layout = (LinearLayout) layout.findViewById(R.id.size_spinner_layout);
		mSize_spinner = (Spinner) layout.findViewById(R.id.size_spinner);
		carton_switch = (Switch) layout.findViewById(R.id.carton_switch);

		// Needs carton_switch, which the cart state may check
		loadPreviousCart();

		// The carton/pieces switch is shown only for the one merchant path checked here.
		// addProductToCart still reads its checked state for every merchant.
		if (ClientConfig.merchantPath.equalsIgnoreCase("vega")) {
			carton_switch.setVisibility(View.VISIBLE);
		}
		LinearLayout sizeColorfilter = (LinearLayout) layout.findViewById(R.id.size_color_spinner_layout);
		Spinner sizeFilterSpinner = (Spinner) layout.findViewById(R.id.size_filter_spinner);
		TextView sizeTV = (TextView) layout.findViewById(R.id.size_title);
		TextView colorTV = (TextView) layout.findViewById(R.id.color_title);
		Spinner colorFilterSpinner = (Spinner) layout.findViewById(R.id.color_filter_spinner);

		RecyclerView filterRV = (RecyclerView) layout.findViewById(R.id.filter_rv);

		mSetEditText = (EditText) layout.findViewById(R.id.edtQty);

		mSelectedSize = "Please select";

		Product product = ProductManager.getInstance().getProductById(mProduct.getProductId());

		// For products that are not sets and have a minimum, a step, or size-level minimums, the
		// shared set box is disabled, so quantities are entered per row.
		if (product != null) {
			if (product.getMinQuantity() > 1 || product.getMultiplexer() > 1 || UILApplication.getAppFeatures().isMinQuantityFromSizeLevel()) {
				if (!isSet) {
					mSetEditText.setEnabled(false);
				}
			}
		}

		// Whole signed numbers are allowed unless gross quantity or decimal quantities are
		// enabled; in that case decimals are allowed.
		if (!Util.hasFeatureShow("has_gross_quantity") && !UILApplication.getAppFeatures().isShow_quantity_in_double()) {
			mSetEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		} else {
			mSetEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}

        // Products that are not sets and have no set titles lose the set title, and show the
        // direct-quantity box only if the feature asks for it. Otherwise the box is shown, and
        // when set titles exist, the set spinner takes the title's place.
        if (!isSet && Util.getProductSetData(mProduct).size() <= 0) {
        	set_title_layout.setVisibility(View.GONE);
			if (UILApplication.getAppFeatures().isShowDirectQtyLayout()) {
				direct_qty_layout.setVisibility(View.VISIBLE);
			} else {
				direct_qty_layout.setVisibility(View.GONE);
			}
		} else {
        	direct_qty_layout.setVisibility(View.VISIBLE);
			set_title_layout.setVisibility(View.VISIBLE);
			if (Util.getProductSetData(mProduct).size() > 0) {
				size_spinner_layout.setVisibility(View.VISIBLE);
				mSize_spinner.setVisibility(View.VISIBLE);
				set_title_layout.setVisibility(View.GONE);
			}
		}

		try {
			final List<String> titles = new ArrayList<String>();
			final ArrayList<String> sizeFilterList = new ArrayList<String>();
			final ArrayList<String> colorFilterList = new ArrayList<String>();
			final ArrayList<String> itemcodeFilterList = new ArrayList<String>();
			// Set titles plus "Please select", then reversed, so the prompt comes first. For
			// example, titles [A, B] become [A, B, Please select] and then [Please select, B, A].
			titles.addAll(Util.getProductSetData(mProduct));
			titles.add("Please select");
			Collections.reverse(titles);


			// A copy of the product's variant list, taken from the cache if the product itself has
			// none. If both are null, the loop below throws and the catch skips the rest of the
			// filter setup.
			ArrayList<ProductData> listData = null;
			if (mProduct.getProductDataList() != null) {
				listData = new ArrayList<>(mProduct.getProductDataList());
			} else if (ProductManager.getInstance().getProductById(mProduct.getProductId()).getProductDataList() != null) {
				listData = new ArrayList<>(ProductManager.getInstance().getProductById(mProduct.getProductId()).getProductDataList());
			}
			sizeFilterList.add("All");
			colorFilterList.add("All");
			// Collects each non-empty size value, colour and "Graphics" additional-detail value as
			// filter choices.
			for (int i = 0; i < listData.size(); i++) {
				if (!TextUtils.isEmpty(listData.get(i).getSizeUnitValue())) {
					sizeFilterList.add(listData.get(i).getSizeUnitValue());
				}
				if (!TextUtils.isEmpty(listData.get(i).getColor())) {
					colorFilterList.add(listData.get(i).getColor());
				}
				if (!TextUtils.isEmpty(listData.get(i).getAdditionalDetails()) && !TextUtils.isEmpty(Util.getUserAdditionalData(listData.get(i).getAdditionalDetails(), "Graphics"))) {
					itemcodeFilterList.add(Util.getUserAdditionalData(listData.get(i).getAdditionalDetails(), "Graphics"));
				}
			}

			// LinkedHashSet removes duplicates but keeps the order they were first seen in, so
			// "All" stays first. For example, [All, S, M, S] becomes [All, S, M].
			LinkedHashSet<String> listSize = new LinkedHashSet<>(sizeFilterList);
			LinkedHashSet<String> listColor = new LinkedHashSet<>(colorFilterList);
			LinkedHashSet<String> listItemcode = new LinkedHashSet<>(itemcodeFilterList);

			sizeFilterList.clear();
			colorFilterList.clear();
			itemcodeFilterList.clear();

			sizeFilterList.addAll(listSize);
			colorFilterList.addAll(listColor);
			itemcodeFilterList.addAll(listItemcode);
			// Each list always holds "All", so both spinners are made visible. Whether their
			// container shows is decided further down.
			if (sizeFilterList.size() >= 1) {
				sizeFilterSpinner.setVisibility(View.VISIBLE);
				sizeTV.setVisibility(View.VISIBLE);
			}
			if (colorFilterList.size() >= 1) {
				colorFilterSpinner.setVisibility(View.VISIBLE);
				colorTV.setVisibility(View.VISIBLE);
			}


			// The spares chip is added only when there are at least two item codes to choose
			// between.
			if (ClientConfig.merchantPath.equalsIgnoreCase("vega")) {
				if (itemcodeFilterList.size() > 1) { // Skip If USER can't select itemcode
					itemcodeFilterList.add(UILApplication.getAppContext().getString(R.string.spares));
					filterRV.setVisibility(View.VISIBLE);
				}
			}

			// The filter row is hidden when neither list has any choice besides "All".
			if (sizeFilterList.size() <= 1 && colorFilterList.size() <= 1) {
				sizeColorfilter.setVisibility(View.GONE);

			} else {
				sizeColorfilter.setVisibility(View.VISIBLE);
			}
			ArrayAdapter<String> sizeAdapter = new ArrayAdapter<String>(UILApplication.getAppContext(), R.layout.product_size_chart_spinner_item, titles);

			mSize_spinner.setAdapter(sizeAdapter);
			ArrayAdapter<String> sizeFilterAdapter = new ArrayAdapter<>(UILApplication.getAppContext(), R.layout.product_size_chart_spinner_item, sizeFilterList);
			sizeFilterSpinner.setAdapter(sizeFilterAdapter);
			colorFilterSpinner.setAdapter(new ArrayAdapter<>(UILApplication.getAppContext(), R.layout.product_size_chart_spinner_item, colorFilterList));
			LinearLayoutManager layoutManager = new LinearLayoutManager(UILApplication.getAppContext());
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

			filterRV.setLayoutManager(layoutManager);
			// One chip per item code, with the first one marked as selected.
			final ArrayList<SizeFilter> filterList = new ArrayList<>();
			int count = 0;
			for (String name : itemcodeFilterList) {
				filterList.add(new SizeFilter(name, count == 0));
				count++;
			}

			// With auto-select on and exactly one real set title (titles has size 2), that title
			// is selected and the spinner locked. The second block repeats this and also handles
			// the replace case.
			if (!replaceQty && UILApplication.getAppFeatures().isAuto_select_set() && titles.size() == 2) {
				mSize_spinner.setSelection(1);
				mSize_spinner.setEnabled(false);
			} else if (replaceQty) {
				mSize_spinner.setEnabled(true);
			}
			
			if (UILApplication.getAppFeatures().isAuto_select_set() && titles.size() == 2) {
				if (!replaceQty) {
					mSize_spinner.setSelection(1);
					mSize_spinner.setEnabled(false);
				} else {
					mSize_spinner.setSelection(1);
					mSize_spinner.setEnabled(false);
					// When an earlier cart exists, the first saved cart's selected set is copied
					// into the set box if it is above 1. The text watcher is attached later, so
					// this text does not redraw the rows.
					if (AppProperty.orderedCart.get(mProduct.getProductId()) != null) {
						if (AppProperty.orderedCart.get(mProduct.getProductId()).getCarts() != null) {
							double cartSet = AppProperty.orderedCart.get(mProduct.getProductId()).getCarts().get(0).getSelected_set();
							if (cartSet > 1) {
								mSetEditText.setText(Util.convertQuantity(String.valueOf(cartSet)));
							}
						}
					}
				}
			} else {
				mSize_spinner.setEnabled(true);
			}


			// A chip tap marks only that chip as selected and clears the set box. The text watcher
			// ignores empty text, so the clear does not trigger a redraw.
			adapter = new SizeChartFilterAdapter(filterList, new RecyclerListner() {
				@Override
				public void OnClickItem(View mView, int mPosition) {
					mItemCodeFilter = itemcodeFilterList.get(mPosition);
					Util.showToastCenter("Please wait");
					for (int i = 0; i < filterList.size(); i++) {
						SizeFilter sizeFilter = filterList.get(i);
						sizeFilter.setSelected(false);
						filterList.set(i, sizeFilter);
					}
					filterList.set(mPosition, new SizeFilter(mItemCodeFilter, true));
					adapter.notifyDataSetChanged();
					mSetEditText.setText("");

					// With the spares chip on that merchant path, the dialog switches to the first
					// suggestion and redraws.
					if (ClientConfig.merchantPath.equalsIgnoreCase("vega")
							&& mItemCodeFilter.equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.spares))) {

						// mProduct switches to the first suggestion and its cart state is loaded
						// before the rows are drawn, so the rows and the later add and submit
						// steps work on the suggestion.
						mProduct = mProduct.getProductSuggestionsList().get(0);
						loadPreviousCart();
						addRefreshLayout(mParentContent, mProduct, false);

						isSpareClicked = true;
					} else {
						// Any other chip goes back to the main product. Its cart state is reloaded
						// only when coming back from the suggestion, so the quantity map again
						// holds the main product's saved values.
						mProduct = mProductMain;
						if(isSpareClicked) {
							isSpareClicked = false;
							loadPreviousCart();
						}
						addRefreshLayout(mParentContent, mProduct, false);
					}

				}
			});
			filterRV.setAdapter(adapter);


			// Each colour or size choice stores the filter value and redraws the rows of the
			// current product, which may be the suggestion.
			colorFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

					mColorFilter = (String) arg0.getItemAtPosition(arg2);

					addRefreshLayout(mParentContent, mProduct, false);

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});

			sizeFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					mSizeFilter = (String) arg0.getItemAtPosition(arg2);
					addRefreshLayout(mParentContent, mProduct, false);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});


			// Picks the starting item-code filter: the first chip, or the last chip (the spares
			// entry) when the product name contains "parts". The chips' selected flags are left as
			// they are.
			if (ClientConfig.merchantPath.equalsIgnoreCase("vega")) {
				if (itemcodeFilterList.size() > 1) { // Skip If USER can't select itemcode
					if (!mProduct.getName().toLowerCase().contains("parts")) {
						mItemCodeFilter = filterList.get(0).getName(); // Select First IF 2 or more type
					} else {
						mItemCodeFilter = filterList.get(filterList.size() - 1).getName();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any non-empty text redraws the rows with isSetEdit true, so the value typed in the set
		// box is copied into every drawn row.
		mSetEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (s.length() > 0) {
					addRefreshLayout(mParentContent, mProduct, true);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mSetEditText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				quantityDialog((EditText) v);
			}
		});

		// Hides the keyboard when possible and closes without saving. Errors such as no focused
		// view are ignored so dismiss still runs.
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				try {
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					// Removes keyboard
					imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), 0);
				} catch (Exception e) {
				}

				dismiss();

			}
		});

		// Saves first, then hides the keyboard and dismisses. The product saved is the current
		// mProduct, which is the suggestion while the spares chip is selected.
		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				addProductToCart(mProduct);

				try {
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					// Removes keyboard
					imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), 0);
				} catch (Exception e) {
				}

				dismiss();
			}
		});

		// The AlertDialog wraps the inflated layout and is also kept in the dialog field.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity()).setView(layout);
		return dialog = alertDialogBuilder.create();
	}

	/**
	 * Sets the static replaceQty flag from whether the current product already has an ordered
	 * cart, and if so fills the quantity map from it. Rows drawn afterwards and addCartView both
	 * depend on this flag.
	 */
	private void loadPreviousCart() {
		if (AppProperty.orderedCart.get(mProduct.getProductId()) != null) {
			replaceQty = true;
		} else {
			replaceQty = false;
		}

		if (replaceQty) {
			getQuantityFromCart();
		}
	}

	/**
	 * Redraws the rows in two passes. The first pass turns on column flags for rows that pass the
	 * filters; the second pass inflates one row per passing variant and binds its quantity. The
	 * Runnable is called with run() rather than start(), so it runs at once on the calling thread,
	 * which the view changes need.
	 */
	private void addRefreshLayout(final LinearLayout viewLayout, final Product product, final boolean isSetEdit) {

		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {

				viewLayout.removeAllViews();

				progressIndicator.setVisibility(View.VISIBLE);

				for (ProductData data : product.getProductDataList()) {
					boolean isCheck = true;
					String mCurrentFilterItemCode = Util.getUserAdditionalData(data.getAdditionalDetails(), "Graphics");
					// First-pass item-code test: an empty filter passes every row; otherwise the
					// row's "Graphics" value must match the filter, ignoring case.
					if (!TextUtils.isEmpty(mItemCodeFilter) && !mItemCodeFilter.equalsIgnoreCase(mCurrentFilterItemCode)) {
						isCheck = false;
					}
					if (!mSizeFilter.equalsIgnoreCase("All") && !mSizeFilter.equalsIgnoreCase(data.getSizeUnitValue())) {
						isCheck = false;
					}

					if (!mColorFilter.equalsIgnoreCase("All") && !mColorFilter.equalsIgnoreCase(data.getColor())){
						isCheck = false;
					}
					if(isCheck) {
						if (!TextUtils.isEmpty(data.getImageUrl())) {
							mImageVisibility = true;
						}

						if (!TextUtils.isEmpty(data.getItemCode())) {
							mItemCodeVisibility = true;
						}
						if (!TextUtils.isEmpty(data.getSizeUnitValue())) {
							mSizeVisibility = true;
						}

						if (!TextUtils.isEmpty(data.getColor())) {
							mColorVisibility = true;
						}

						if (data.getAvailableStock() > 0 && AppProperty.buyerStockVisibility.equalsIgnoreCase("true")) {
							if (AppProperty.showStockIn.equalsIgnoreCase("qty")) {
								mStockVisibility = true;
							}
						}
						if (data.getPrice1() > 0 && AppProperty.showPrice) {
							mPriceVisibility = true;
						}
					}
				}

				// addHeader clears the layout again before adding the header, so the header always
				// comes first.
				addHeader(viewLayout);

				for (final ProductData data : product.getProductDataList()) {
					boolean isCheck = true;


					String mCurrentFilterItemCode = Util.getUserAdditionalData(data.getAdditionalDetails(), "Graphics");
					// Second-pass item-code test: rows pass when there is no filter, when the
					// value matches, or when the spares chip is selected. With spares on, every
					// variant of the current product is drawn.
					if (TextUtils.isEmpty(mItemCodeFilter) || mItemCodeFilter.equalsIgnoreCase(mCurrentFilterItemCode)
							|| mItemCodeFilter.equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.spares))) {

						isCheck = true;
					} else {
						isCheck = false;
					}

					if (!(mSizeFilter.equalsIgnoreCase("All") || mSizeFilter.equalsIgnoreCase(data.getSizeUnitValue()))) {
						isCheck = false;
					}
					if (!(mColorFilter.equalsIgnoreCase("All") || mColorFilter.equalsIgnoreCase(data.getColor()))){
						isCheck = false;
					}
					if (isCheck) {
						View view = getLayoutInflater().inflate(R.layout.product_size_chart_item, null, false);
						LinearLayout llName = (LinearLayout) view.findViewById(R.id.parent);

						ImageView imImage = (ImageView) view.findViewById(R.id.product_iv);
						TextView tvItemCode = (TextView) view.findViewById(R.id.itemCode_tv);

						TextView tvSize = (TextView) view.findViewById(R.id.size_tv);
						TextView tvColor = (TextView) view.findViewById(R.id.color_tv);
						TextView tvPrice = (TextView) view.findViewById(R.id.price_tv);
						TextView tvStock = (TextView) view.findViewById(R.id.stock_tv);

						final ImageView sub = (ImageView) view.findViewById(R.id.sub);
						ImageView add = (ImageView) view.findViewById(R.id.add);
						final EditText edittext_add_remove = (EditText) view.findViewById(R.id.edtQty);


						imageLoader.displayImage(data.getImageUrl(), imImage);

						tvItemCode.setText(data.getItemCode());
						tvSize.setText(data.getSizeUnitValue() + data.getSizeUnit());
						tvColor.setText(data.getColor());

						tvStock.setText(String.valueOf(data.getAvailableStock()));


						tvPrice.setText(Util.addCurrencySymbol() + data.getPrice1());



						mWS.setFontBeVietnamPro(llName);

						imImage.setVisibility(mImageVisibility ? View.VISIBLE : View.GONE);
						tvItemCode.setVisibility(mItemCodeVisibility ? View.VISIBLE : View.GONE);
						tvSize.setVisibility(mSizeVisibility ? View.VISIBLE : View.GONE);
						tvColor.setVisibility(mColorVisibility ? View.VISIBLE : View.GONE);
						tvPrice.setVisibility(mPriceVisibility ? View.VISIBLE : View.GONE);
						tvStock.setVisibility(mStockVisibility ? View.VISIBLE : View.GONE);

						// The variant id is stored as a tag on the row's field and buttons, and
						// addRemoveClick reads it back to find the row.
						edittext_add_remove.setTag(data.getId());
						add.setTag(data.getId());
						sub.setTag(data.getId());
						// The row's starting text is the previous EditText's text for that id.
						// When replaceQty is set, the saved cart quantity is used instead; for
						// example, 2.0 becomes "2.0" and is then formatted by convertQuantity.
						String mQTY = "";
						if (edittextSparseList.containsKey(data.getId())) {
							mQTY = edittextSparseList.get(data.getId()).getText().toString().trim();
						}
						if (replaceQty) {
							mQTY = "";
							if (idQuantitySparseList.containsKey(data.getId())) {
								mQTY = String.valueOf(idQuantitySparseList.get(data.getId()));
							}
						}
						String quantity = Util.convertQuantity(mQTY);

						// A non-empty set box overrides the row value only when the redraw came
						// from the set box. Only rows seen for the first time add their quantity
						// to idQuantitySparseList; empty text counts as 0.
						if (edittextSparseList.containsKey(data.getId())) {
							if (!TextUtils.isEmpty(mSetEditText.getText().toString()) && isSetEdit) {
								edittext_add_remove.setText(mSetEditText.getText().toString().trim());
							} else {
								edittext_add_remove.setText(quantity);
							}
							edittextSparseList.put(data.getId(), edittext_add_remove);
						} else {
							if (!TextUtils.isEmpty(mSetEditText.getText().toString()) && isSetEdit) {
								edittext_add_remove.setText(mSetEditText.getText().toString().trim());
							} else {
								edittext_add_remove.setText(quantity);
							}
							edittextSparseList.put(data.getId(), edittext_add_remove);

							idQuantitySparseList.put(data.getId(), TextUtils.isEmpty(quantity) ? 0 : Double.parseDouble(quantity));
						}

						edittext_add_remove.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								quantityDialog(edittext_add_remove);
							}
						});

						add.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {

								addRemoveClick(view);
							}
						});

						sub.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {

								addRemoveClick(view);
							}
						});

						viewLayout.addView(view);
					}
					// Runs after each variant, including variants that were filtered out, so the
					// label always reflects the latest sum.
					mTotalQuantityTv.setText(Util.convertQuantity(String.valueOf(calculateTotalQuantity())));
				}

				// The indicator is shown and hidden within this same call.
				progressIndicator.setVisibility(View.GONE);
			}
		});

		thread.run();
	}

	/**
	 * Builds the column header from the same visibility flags as the rows, and empties the layout
	 * before adding it.
	 */
	private void addHeader(LinearLayout viewLayout) {
		View view = getLayoutInflater().inflate(R.layout.product_size_chart_item_header, null, false);
		LinearLayout llName = (LinearLayout) view.findViewById(R.id.parent);

		TextView tvImage = (TextView) view.findViewById(R.id.image_tv);
		TextView tvItemCode = (TextView) view.findViewById(R.id.itemCode_tv);

		TextView tvSize = (TextView) view.findViewById(R.id.size_tv);
		TextView tvColor = (TextView) view.findViewById(R.id.color_tv);
		TextView tvPrice = (TextView) view.findViewById(R.id.price_tv);
		TextView tvStock = (TextView) view.findViewById(R.id.stock_tv);

		tvImage.setVisibility(mImageVisibility ? View.VISIBLE : View.GONE);
		tvItemCode.setVisibility(mItemCodeVisibility ? View.VISIBLE : View.GONE);
		tvSize.setVisibility(mSizeVisibility ? View.VISIBLE : View.GONE);
		tvColor.setVisibility(mColorVisibility ? View.VISIBLE : View.GONE);
		tvPrice.setVisibility(mPriceVisibility ? View.VISIBLE : View.GONE);
		tvStock.setVisibility(mStockVisibility ? View.VISIBLE : View.GONE);

		mWS.setFontBeVietnamPro(llName);

		viewLayout.removeAllViews();

		viewLayout.addView(view);
	}

	/**
	 * Changes one row's quantity by the row step for the + or − button pressed. It reads MinQty
	 * and Multiplexer from the variant's additional details when size-level minimums are on, and
	 * otherwise uses 1 for both. The result is checked against stock and then written to the row
	 * text, the quantity map and the total label.
	 */
	private void addRemoveClick(View view) {
		ImageView mImageView = (ImageView) view;
		ProductData productData = null;
		int MinQty = 1;
		int Multiplexer = 1;

		if (mProduct != null) {
			// Finds the variant whose id equals the numeric tag of the button. It stays null when
			// no variant of the current product matches.
			if (mImageView.getTag() != null && !mImageView.getTag().toString().trim().isEmpty()) {
				for (ProductData data : mProduct.getProductDataList()) {
					if (data.getId() == Integer.parseInt(mImageView.getTag().toString().trim())) {
						productData = data;
						break;
					}
				}
			}

			String mAdditionalDetails = null;

			if (UILApplication.getAppFeatures().isMinQuantityFromSizeLevel()) {

				if (productData != null) {
					mAdditionalDetails = productData.getAdditionalDetails();
					if (mAdditionalDetails != null && !mAdditionalDetails.isEmpty()) {
						try {
							JSONObject json = new JSONObject(mAdditionalDetails);
							// Keys are first tried with the PriceToShow prefix, for example
							// "<PriceToShow> MinQty", and then without it. A bad JSON value is
							// only printed, so the defaults of 1 are kept.
							String MinQtyKey = String.format("%s MinQty", AppProperty.PriceToShow);
							String MultiplexerKey = String.format("%s Multiplexer", AppProperty.PriceToShow);
							if (json.has(MinQtyKey) && !json.getString(MinQtyKey).trim().isEmpty()) {
								MinQty = Integer.parseInt(json.getString(MinQtyKey));
							} else if (json.has("MinQty") && !json.getString("MinQty").trim().isEmpty()) {
								MinQty = Integer.parseInt(json.getString("MinQty"));
							}

							if (json.has(MultiplexerKey) && !json.getString(MultiplexerKey).trim().isEmpty()) {
								Multiplexer = Integer.parseInt(json.getString(MultiplexerKey));
							} else if (json.has("Multiplexer") && !json.getString("Multiplexer").trim().isEmpty()) {
								Multiplexer = Integer.parseInt(json.getString("Multiplexer"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}


		}


		// The tag must be numeric, and that row must already be drawn so that the map holds its
		// EditText.
		int id = Integer.parseInt(mImageView.getTag().toString());

		EditText editText = edittextSparseList.get(id);

		double Qty = 0;
		if (!editText.getText().toString().trim().isEmpty()) {
			Qty = Double.parseDouble(editText.getText().toString().trim());
		}

		// An empty or zero field is seeded one step below the minimum, so the first + lands on
		// MinQty. For example, MinQty 6 and step 3 seed 3, and + gives 6. When MinQty is 1 or less
		// and the step is above 1, the seed is 0.
		if (editText.getText().toString().trim().isEmpty() || Double.parseDouble(editText.getText().toString().trim()) == 0) {
			Qty = (MinQty <= 1 && Multiplexer > 1) ? 0 : MinQty - Multiplexer;
		}

		// The button's content description "add" tells + from −. For example, with defaults, + on
		// 0 gives 1.
		if (mImageView.getContentDescription().toString().trim().equalsIgnoreCase("add")) {
			Qty = (Multiplexer > 1) ? Qty + Multiplexer : Qty + 1;
		} else {
			// − takes one step off a positive value, and anything below MinQty becomes 0. For
			// example, MinQty 6, step 3 and a quantity of 6 give 3, which drops to 0.
			if (Qty > 0) {
				double mQty = (Multiplexer > 1) ? (Qty - Multiplexer) : (Qty - 1);
				Qty = mQty;
			}
			if (Qty < MinQty) {
				Qty = 0;
			}
		}


		if (mProduct != null) {
			if (productData != null) {
				// If the result exceeds the variant's stock, the product does not take
				// out-of-stock orders and stock-module login is on, the change is refused with a
				// toast and nothing is written.
				if (Qty > productData.getAvailableStock()) {
					if (!mProduct.isOutOfStockTakeOrder() && ClientConfig.enablestockModuleLogin) {
						Toast.makeText(UILApplication.getAppContext(), "Ordered Quantity is out of Available Stock", Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}

		}

		// String.format("%s", Qty) gives text such as "6.0", which convertQuantity then formats
		// for display.
		edittextSparseList.get(id).setText(Util.convertQuantity(String.format("%s", Qty)));
		idQuantitySparseList.put(id, Qty);
		mTotalQuantityTv.setText(Util.convertQuantity(String.valueOf(calculateTotalQuantity())));
	}

	/**
	 * Sums the parsed text of every EditText in the map whose visibility is VISIBLE. Rows hidden
	 * by the current filters keep their map entries, so their quantities still count, and empty
	 * text counts as 0.
	 */
	private double calculateTotalQuantity() {

		double totalQuantity = 0;

		for (EditText editText : edittextSparseList.values()) {
			if (editText.getVisibility() == View.VISIBLE) {
				totalQuantity += (!TextUtils.isEmpty(editText.getText().toString())) ? Double.parseDouble(editText.getText().toString()) : 0;
			}
		}

		return totalQuantity;
	}

	static boolean replaceQty;

	/**
	 * Turns every variant of the given product into a Cart and stores them as this product's
	 * OrderedCart. addCartView then updates the database and cart rows, and finally the listener
	 * is told. AppProperty.productInfo is cleared first, so afterwards it holds only this product.
	 */
	private void addProductToCart(Product mProduct) {

		AppProperty.productInfo.clear();
		List<ItemRow> list = new ArrayList<ItemRow>();
		taxType = mProduct.getGST();
		minQty = mProduct.getMinQuantity();
		multiplexer = mProduct.getMultiplexer();
		ArrayList<Cart> temp = new ArrayList<Cart>();
		totQty = 0;
		totalAmount = 0;

		for (int i = 0; i < mProduct.getProductDataList().size(); i++) {
			qty = 0;

			// A variant with no drawn row gets quantity 0, yet it still gets a Cart entry.
			if (edittextSparseList.get(mProduct.getProductDataList().get(i).getId()) != null) {
				EditText edt = edittextSparseList.get(mProduct.getProductDataList().get(i).getId());
				qty = TextUtils.isEmpty(edt.getText().toString()) ? 0 : Double.parseDouble(edt.getText().toString());
			}
			Cart cartData = new Cart();
			cartData.setCartAvailableStock((int) mProduct.getProductDataList().get(i).getAvailableStock());
			cartData.setCartColor(mProduct.getProductDataList().get(i).getColor());
			cartData.setCartDepartment("");
			cartData.setMinQty(minQty);
			cartData.setMultiplexer(multiplexer);
			cartData.setPerRound(mProduct.getPerRound());
			// The carton/pieces label comes from the switch, even where the switch is hidden.
			cartData.setCarton((carton_switch.isChecked()) ? getString(R.string.carton) : getString(R.string.pieces));
			cartData.setPerRoundCharges(mProduct.getPerRoundCharges());
			cartData.setProductDiscount(mProduct.getProductDataList().get(i).getDiscount());

			// The additional-column flag is set when any key in the variant's details appears as a
			// substring of the configured field list with its commas removed.
			String ShowAdditionalValue = Util.removeCommas(UILApplication.getAppFeatures().getField_to_show_in_chart());
			String mAdditionalDetails = mProduct.getProductDataList().get(i).getAdditionalDetails();
			if (!TextUtils.isEmpty(mAdditionalDetails) && !mAdditionalDetails.isEmpty() && !mAdditionalDetails.equalsIgnoreCase("{}")) {
				Gson gson = new Gson();
				JsonObject jsonObject = gson.fromJson(mAdditionalDetails, JsonObject.class);
				for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
					String key = entry.getKey();
					String value = entry.getValue().getAsString();
					if (ShowAdditionalValue.contains(key)) {
						AppProperty.showAdditionalColumn = true;
					}
				}
			}


			cartData.setCartDataId(mProduct.getProductDataList().get(i).getId());
			cartData.setCartImage(mProduct.getProductDataList().get(i).getImageUrl());
			cartData.setAdditionalDataDetails(mProduct.getProductDataList().get(i).getAdditionalDetails());
			cartData.setCartProductId(mProduct.getProductId());
			cartData.setPacking(mProduct.getPacking());
			cartData.setDescription(mProduct.getDescription());
			cartData.setCartCatId(mProduct.getProductDataList().get(i).getCatId());
			cartData.setCartQty(String.format("%s", qty));
			cartData.setSellerId(mProduct.getSeller());
			cartData.setCartSizeUnit(mProduct.getProductDataList().get(i).getSizeUnit());
			cartData.setCartItemcode(mProduct.getProductDataList().get(i).getItemCode());
			cartData.setBarcode(mProduct.getProductDataList().get(i).getBarcode());
			cartData.setCartSizeUnitValue(mProduct.getProductDataList().get(i).getSizeUnitValue());
			cartData.setNetWeight(qty);
			cartData.setStockType(mProduct.getStockType());
			cartData.setGrossWeight(mProduct.getGrossWeight());
			cartData.setPieces(mProduct.getPieces());

			// Because && binds tighter than ||, this block runs when customization is on and has a
			// final image, or when the product asks for reference-image upload. It copies the
			// image lists without duplicates and then clears the shared customization state.
			if (Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.show_customization)) && AppProperty.customization_final != null
					|| Util.hasAdditionalDetails(mProduct.getAdditionalDetails(), FeatureConstants.UPLOAD_REF_IMAGE).equalsIgnoreCase("YES")) {
				ArrayList<String> images = new ArrayList<>();
				LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(AppProperty.loading_imagepath);
				images.addAll(linkedHashSet);
				cartData.setUserSelectedImage(images);

				// For reference-image uploads, any images that CartManager already holds for this
				// variant replace the shared list.
				if (Util.hasAdditionalDetails(mProduct.getAdditionalDetails(), FeatureConstants.UPLOAD_REF_IMAGE).equalsIgnoreCase("YES")) {
					if (CartManager.getInstance().getCartImagesList(cartData.getCartDataId()) != null) {
						LinkedHashSet<String> linkedHashSet1 = new LinkedHashSet<>(CartManager.getInstance().getCartImagesList(cartData.getCartDataId()));
						images.clear();
						images.addAll(linkedHashSet1);
						cartData.setUserSelectedImage(images);
					}
				}

				if (AppProperty.customization_final != null) {
					cartData.setCustomizedImage(PhotoUtil.saveFile(AppProperty.customization_final).getPath());
				}

				ArrayList<String> images2 = new ArrayList<>();
				LinkedHashSet<String> linkedHashSet2 = new LinkedHashSet<>(AppProperty.arrayImageToShow);
				images2.addAll(linkedHashSet2);
				cartData.setImageToShow(images2);

				ArrayList<String> images3 = new ArrayList<>();
				LinkedHashSet<String> linkedHashSet3 = new LinkedHashSet<>(AppProperty.arrayImageToPrint);
				images3.addAll(linkedHashSet3);
				cartData.setImageToPrint(images3);

				cartData.setActualSize("300,0,0");

				AppProperty.loading_greetings_imagepath.clear();
				AppProperty.firstBitmap = null;
				AppProperty.customization_final = null;
				AppProperty.tempImageToPrint = null;
			}


			// A missing category mapping, or any error while looking it up, leaves an empty
			// category name.
			try {
				cartData.setCatName(AppProperty.catNameMapping.get(cartData.getCartCatId()));
			} catch (Exception e) {
				cartData.setCatName("");
			}
			// Each column flag is switched on once any variant has a value for it; nothing here
			// switches it off.
			if (!AppProperty.showUnitColumn) {
				if (!mProduct.getProductDataList().get(i).getSizeUnit().equals("")) {
					AppProperty.showUnitColumn = true;
				}
			}
			if (!AppProperty.showSizeColumn) {
				if (!mProduct.getProductDataList().get(i).getSizeUnitValue().equals("") || !mProduct.getProductDataList().get(i).getSizeUnit().equals("")) {
					AppProperty.showSizeColumn = true;
				}
			}
			if (!AppProperty.showItemcodeColumn) {
				if (!mProduct.getProductDataList().get(i).getItemCode().equals("")) {
					AppProperty.showItemcodeColumn = true;
				}
			}

			try {
				// A price of 0 is saved as an empty string. The price-column check and the amount
				// sum below then skip that variant.
				if (mProduct.getProductDataList().get(i).getPrice1() == 0 && mProduct.getProductDataList().get(i).getPrice1() == 0) {
					cartData.setCartPrice1("");
				} else {

					cartData.setCartPrice1(Util.format(mProduct.getProductDataList().get(i).getPrice1()));
				}
			} catch (Exception e) {
				cartData.setCartPrice1("");
			}
			try {
				if (mProduct.getProductDataList().get(i).getPrice2() == 0 && mProduct.getProductDataList().get(i).getPrice2() == 0) {
					cartData.setCartPrice2("");
				} else {

					cartData.setCartPrice2(Util.format(mProduct.getProductDataList().get(i).getPrice2()));
				}
			} catch (Exception e) {
				cartData.setCartPrice2("");
			}
			try {
				if (mProduct.getProductDataList().get(i).getPrice3() == 0 && mProduct.getProductDataList().get(i).getPrice3() == 0) {
					cartData.setCartPrice3("");
				} else {

					cartData.setCartPrice3(Util.format(mProduct.getProductDataList().get(i).getPrice3()));
				}
			} catch (Exception e) {
				cartData.setCartPrice3("");
			}
			try {
				if (mProduct.getProductDataList().get(i).getPrice4() == 0 && mProduct.getProductDataList().get(i).getPrice4() == 0) {
					cartData.setCartPrice4("");
				} else {

					cartData.setCartPrice4(Util.format(mProduct.getProductDataList().get(i).getPrice4()));
				}
			} catch (Exception e) {
				cartData.setCartPrice4("");
			}

			try {
				if (mProduct.getProductDataList().get(i).getPrice5() == 0 && mProduct.getProductDataList().get(i).getPrice5() == 0) {
					cartData.setCartPrice5("");
				} else {

					cartData.setCartPrice5(Util.format(mProduct.getProductDataList().get(i).getPrice5()));
				}
			} catch (Exception e) {
				cartData.setCartPrice5("");
			}
			try {
				if (mProduct.getProductDataList().get(i).getPrice6() == 0 && mProduct.getProductDataList().get(i).getPrice6() == 0) {
					cartData.setCartPrice6("");
				} else {

					cartData.setCartPrice6(Util.format(mProduct.getProductDataList().get(i).getPrice6()));
				}
			} catch (Exception e) {
				cartData.setCartPrice6("");
			}

			try {
				if (mProduct.getProductDataList().get(i).getPrice7() == 0 && mProduct.getProductDataList().get(i).getPrice7() == 0) {
					cartData.setCartPrice7("");
				} else {

					cartData.setCartPrice7(Util.format(mProduct.getProductDataList().get(i).getPrice7()));
				}
			} catch (Exception e) {
				cartData.setCartPrice7("");
			}

			String mCurrPrice = "";
			mCurrPrice = cartData.getCartPrice1();

			// The price column turns on when prices are shown and Price1 is not an empty or zero
			// string such as "0", "0.0" or "0.00".
			if (!AppProperty.showPriceColumn) {
				if (AppProperty.showPrice &&
						!mCurrPrice.trim().equals("") && !mCurrPrice.trim().equals("0") && !mCurrPrice.trim().equals("0.0") && !mCurrPrice.trim().equals("0.00")) {
					AppProperty.showPriceColumn = true;
				}
			}

			// Totals build up over the variants, so each Cart holds the running total up to that
			// point and the last one holds the full total. For example, 2 at price 10 then 3 at
			// price 5 store 2/20 and then 5/35.
			totQty = totQty + qty;
			if (!mCurrPrice.equals("")) {
				totalAmount = totalAmount + (Float.parseFloat(mCurrPrice) * qty);
			}

			cartData.setCartTotQty(String.format("%s", totQty));
			cartData.setCartAmount(String.format("%s", Util.format(totalAmount)));
			// Adds the variant to the shared image-viewer lists. A size value without a unit adds
			// no title, so the title list can end up shorter than the others.
			Constants.imageViewerUrls.add(cartData.getCartImage());
			if (!cartData.getCartSizeUnit().equals("") && !cartData.getCartSizeUnitValue().equals("")) {
				Constants.imageViewerTitle.add("Size : " + cartData.getCartSizeUnitValue() + " " + cartData.getCartSizeUnit());
			} else if (cartData.getCartSizeUnitValue().equals("")) {
				Constants.imageViewerTitle.add("Size : N/A");
			}

			if (!mCurrPrice.equals("")) {
				Constants.imageViewerDesc.add(getString(R.string.price) + " : " + mCurrPrice);
			} else {
				Constants.imageViewerDesc.add("");
			}

			// setOf is the number of variants, not the stored setOf field.
			cartData.setSet(isSet);
			cartData.setSetOf(mProduct.getProductDataList().size());
			temp.add(cartData);
		}
		// Puts the new OrderedCart under the product id, replacing any earlier one, before
		// addCartView reads productInfo.
		AppProperty.productInfo.put(mProduct.getProductId(), temp);

		OrderedCart orderedCart = new OrderedCart(temp, mProduct.getTaxType());
		AppProperty.orderedCart.put(mProduct.getProductId(), orderedCart);
		addCartView(orderedCart, mProduct);

		mAddMultiSizeListner.addtoCart(mProduct);

	}

	/**
	 * When replaceQty is set, updates the database row and the matching query-cart row with the
	 * new totals. Otherwise it builds a new ItemRow, adds it to both row lists and inserts it into
	 * the database. Both paths then set the product's quantity in Constants.productsnew.
	 */
	private void addCartView(OrderedCart orderedCart, Product product) {

		if (replaceQty) {
			try {
				db.updateData(String.format("%s", product.getProductId()), totQty, AppProperty.productInfo.get(product.getProductId()));
				// Only the first query-cart row with this product id is updated. Exceptions are
				// printed, so the rest of the method still runs.
				for (int i = 0; i < QueryCartFragment.itemData.size(); i++) {
					if (QueryCartFragment.itemData.get(i).getItemId() == product.getProductId().intValue()) {
						QueryCartFragment.itemData.get(i).setItemColor("");

						QueryCartFragment.itemData.get(i).setItemQty(String.format("%s", totQty));
						QueryCartFragment.itemData.get(i).setItemAmount(String.format("%s", Util.format(totalAmount)));
						QueryCartFragment.itemData.get(i).setItemUnit("");
						break;
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			String name = product.getName();
			String itemCode = product.getItemCode();
			String url = product.getImageURL();
			String perRoundCharges = String.valueOf(product.getPerRoundCharges());
			// productInfo was cleared and given one entry in addProductToCart, so this loop adds a
			// single row.
			for (int i = 0; i < AppProperty.productInfo.size(); i++) {
				ItemRow mRow = new ItemRow();
				mRow.setItemName(name);
				mRow.setDiscount(product.getDiscount());
				mRow.setItemCode(itemCode);
				// With more than one variant the row leaves colour, size, unit and weight blank;
				// with a single variant it copies them from that variant's cart.
				if (orderedCart.getCarts().size() > 1) {
					mRow.setItemColor("");
					mRow.setItemSize("");
					mRow.setItemUnit("");
					mRow.setWeight("");
				} else {
					mRow.setItemColor(orderedCart.getCarts().get(0).getCartColor());
					mRow.setItemSize(orderedCart.getCarts().get(0).getCartSizeUnitValue());
					mRow.setItemUnit(orderedCart.getCarts().get(0).getCartSizeUnit());
					mRow.setWeight(orderedCart.getCarts().get(0).getWeight());
				}
				mRow.setDepartment("");
				mRow.setItemId(product.getProductId());

				mRow.setItemQty(String.format("%s", totQty));
				mRow.setItemAmount(String.format("%s", Util.format(totalAmount)));
				mRow.setItemUnit("");
				mRow.setOrderedUnit(product.getOrderedUnit());
				mRow.setUrl(url);

				if (UILApplication.getAppFeatures().isShow_customization()) {
					if (AppProperty.arrayImageToShow != null && AppProperty.arrayImageToShow.size() > 0) {
						mRow.setCustomImage("file://" + AppProperty.arrayImageToShow.get(0));
					}
				}
				mRow.setShippingCharge(perRoundCharges);
				mRow.setStyle(product.getStyle());
				mRow.setAdditionalDetails(product.getAdditionalDetails());
				mRow.setBrand(product.getBrand());
				mRow.setGST(Util.getExactGst(product));
				mRow.setHSNCode(product.getHSNCode());
				mRow.setItemRate(product.getPriceToShow());
				mRow.setPacking(product.getPacking());

				mRow.setNetWeight(String.valueOf(totQty));
				mRow.setPieces(String.valueOf(product.getPieces()));
				mRow.setGrossWeight(String.valueOf(product.getGrossWeight()));

				QueryCartFragment.itemData.add(mRow);
				AppProperty.nextaurantCartData.add(mRow);

			}
			db.addData(totQty, String.format("%s", product.getProductId()), name, itemCode, "", url, AppProperty.productInfo.get(product.getProductId()), taxType, perRoundCharges, product.getStyle(),
					product.getBrand(), product.getAdditionalDetails(), product.getGST(), product.getHSNCode(), product.getPriceToShow(), totQty, product.getGrossWeight(), product.getPieces());
			product.setProductQty(String.format("%s", totQty));
		}
		// Products missing from Constants.productsnew are skipped silently.
		try {
			Constants.productsnew.get(product.getProductId()).setProductQty(String.format("%s", totQty));
		} catch (Exception e) {
		}
	}

	/**
	 * Rebuilds the quantity map from the current product's saved carts. When there are several
	 * carts, the last one sets isSet, setOf, minQty and multiplexer. If any cart was saved in
	 * cartons on that merchant path, the switch is checked, which is why the switch must be looked
	 * up before this runs.
	 */
	private void getQuantityFromCart() {

		minQty = 0;
		idQuantitySparseList.clear();

		if (AppProperty.orderedCart.get(mProduct.getProductId()) != null) {
			taxType = AppProperty.orderedCart.get(mProduct.getProductId()).getTaxType();
			for (Cart cart : AppProperty.orderedCart.get(mProduct.getProductId()).getCarts()) {
				if (ClientConfig.merchantPath.equalsIgnoreCase("vega")) {
					if (cart.getCarton().equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.carton))) {
						carton_switch.setChecked(true);
					}
				}
				isSet = cart.isSet();
				setOf = cart.getSetOf();
				minQty = cart.getMinQty();
				multiplexer = cart.getMultiplexer();
				idQuantitySparseList.put(cart.getCartDataId(), Double.parseDouble(cart.getCartQty()));
			}
		}
		// A minimum above 1 is announced, worded as a total for sets and per item otherwise.
		if (minQty > 1) {
			if (isSet) {
				mWS.displayMessage(null, "Minimum Total Qty for this Product is " + minQty, 1);
			} else {
				mWS.displayMessage(null, "Minimum Qty is " + minQty, 1);
			}
		}
	}

	/**
	 * Opens a full-screen entry dialog for the given field, which is either the set box or a row
	 * field, and writes valid input back into it. Text written into the set box starts the row
	 * redraw. Row values reach the cart because addProductToCart and calculateTotalQuantity read
	 * the row EditTexts.
	 */
	private void quantityDialog(final EditText edt) {
		Dialog qtyDialog;
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			qtyDialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
		} else {
			qtyDialog = new Dialog(getActivity());
		}
		Window window = qtyDialog.getWindow();
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// requestFeature has to run before setContentView, or the window rejects it.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		qtyDialog.setTitle(getString(R.string.stock));
		qtyDialog.setCancelable(true);
		qtyDialog.setContentView(R.layout.quantity_entering_dialog);

		LinearLayout mParent = (LinearLayout) qtyDialog.findViewById(R.id.parent);
		Button submit_button = (Button) qtyDialog.findViewById(R.id.submit_button);
		final EditText editText = (EditText) qtyDialog.findViewById(R.id.quantity_edittext);
		if(!TextUtils.isEmpty(edt.getText().toString())){
			editText.setText(edt.getText().toString());
		}
		mWS.setFontBeVietnamPro(mParent);

		// Touching the field clears it. Returning false lets the touch go on, so the cursor and
		// keyboard still work.
		editText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				editText.setText("");
				return false;
			}
		});

		if (!Util.hasFeatureShow("has_gross_quantity") && !UILApplication.getAppFeatures().isShow_quantity_in_double()) {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		} else {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}

		submit_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Empty text or text that cannot be parsed shows a toast and keeps the dialog
				// open.
				if (TextUtils.isEmpty(editText.getText().toString()) || !isValidQuantity(editText.getText().toString())) {
					Util.showToastCenter("Invalid quantity");
				} else {

					edt.setText(editText.getText().toString().trim());

					qtyDialog.dismiss();
				}
			}
		});

		qtyDialog.show();
	}

	/**
	 * Accepts any text that Double.parseDouble parses after trimming, such as "2", "1.5" or "-2".
	 */
	private boolean isValidQuantity(String text) {
		try {
			Double.parseDouble(text.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

}
