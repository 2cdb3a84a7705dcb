/*
 * Lists an order's attachment names, parsed from a JSON array, and lets the user add one image
 * from a content picker; the image is read into memory and sent as a multipart upload against the
 * order's quote id. newInstance puts the order and formData in static fields, so onCreateDialog
 * reads whatever the latest newInstance call set, while the listener stays on the instance. The
 * pick comes back through onActivityResult, which starts upload, and the server's reply leads
 * either to onAdd with the new formData or to a toast. The close button only calls onCancel, so
 * closing the dialog is left to the listener.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milalor.util.Util;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An order's attachments (formData: a JSON array of the stored file names): lists them, and adds an
 * image picked from the device's gallery, uploaded to the order. onAdd gets the order's new formData.
 */
public class ImageSelectionDialog extends DialogFragment {

    public interface DialogClickListener {
        void onAdd(String formData);

        void onCancel();
    }

    /**
     * Request code matched in onActivityResult, so only this dialog's gallery pick starts an
     * upload.
     */
    private static final int PICK_IMAGE = 301;
    /** Static like the app's other dialogs: the last newInstance decides the order; the listener is the instance's own. */
    private static QuoteRequest mOrder;
    private static String mFormData;
    private DialogClickListener myListener;

    public static ImageSelectionDialog newInstance(QuoteRequest order, View anchor, String formData, DialogClickListener listener) {
        ImageSelectionDialog frag = new ImageSelectionDialog();
        mOrder = order;
        mFormData = formData;
        frag.myListener = listener;
        // The arguments carry nothing; the order and formData live in the static fields.
        frag.setArguments(new Bundle());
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

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.setContentView(R.layout.dialog_image_selection);
        // The order number is formatted into the attachments_title string.
        dialog.setTitle(getString(R.string.attachments_title, mOrder.getOrderNo()));

        LinearLayout list = dialog.findViewById(R.id.attachments_lyt);
        TextView emptyTv = dialog.findViewById(R.id.no_attachment_tv);
        emptyTv.setText(MessageList.NO_ATTACHMENT_FOUND);
        // With null or "" formData the empty-state text stays; otherwise each array element
        // becomes one TextView row, e.g. ["a.jpg","b.jpg"] gives two rows and hides the empty
        // text.
        if (mFormData != null && !mFormData.isEmpty()) {
            // parseString and getAsJsonArray throw if formData is not a JSON array, and
            // getAsString throws if an element is not a string or number.
            for (JsonElement name : JsonParser.parseString(mFormData).getAsJsonArray()) {
                TextView item = new TextView(getActivity());
                item.setText(name.getAsString());
                list.addView(item);
            }
            emptyTv.setVisibility(View.GONE);
        }

        Button addBtn = dialog.findViewById(R.id.add_attachment_btn);
        Button closeBtn = dialog.findViewById(R.id.close_attachment_btn);
        addBtn.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            // Started from the fragment, so the result is delivered to this fragment's
            // onActivityResult.
            startActivityForResult(pick, PICK_IMAGE);
        });
        closeBtn.setOnClickListener(v -> myListener.onCancel());
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, is ignored without any message.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    /** Sends the picked image to the order; its new formData goes to the listener. */
    private void upload(Uri uri) {
        byte[] bytes;
        // Any failure to open or read the image, including a null stream making in.read throw,
        // ends in the NO_IMAGE_FOUND toast with no upload.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (Exception e) {
            Util.showToast(MessageList.NO_IMAGE_FOUND);
            return;
        }
        // The upload's file name is the URI's last path segment, or attachment.jpg when it has
        // none.
        String name = uri.getLastPathSegment() == null ? "attachment.jpg" : uri.getLastPathSegment();
        Util.showProgressDialog(getActivity());
        // The base URL is REST_HOSTNAME followed by merchantPath and a closing slash, which
        // Retrofit needs on a base URL.
        APIInterface api = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        // Two parts: the quote id as text/plain, and the image bytes under the form field "file".
        api.uploadOrderAttachment(RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mOrder.getQuoteId())),
                MultipartBody.Part.createFormData("file", name, RequestBody.create(MediaType.parse("image/*"), bytes)))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Both callbacks remove the progress dialog shown before the call.
                        Util.removeProgressDialog();
                        JsonObject body = response.body();
                        // Only a status of "success", in any letter case, counts; the reply's
                        // formData then goes to the listener.
                        if (body != null && "success".equalsIgnoreCase(body.get("status").getAsString())) {
                            myListener.onAdd(body.get("formData").getAsString());
                        } else {
                            // A reply without a body, as Retrofit gives for an error status, shows
                            // the connection error; otherwise the server's message is shown.
                            Util.showToast(body == null ? MessageList.msgErrorinConn : body.get("message").getAsString());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Util.removeProgressDialog();
                        Util.showToast(MessageList.msgErrorinConn);
                    }
                });
    }
}
