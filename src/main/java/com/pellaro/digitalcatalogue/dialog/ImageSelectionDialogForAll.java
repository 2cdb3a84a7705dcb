package com.pellaro.digitalcatalogue.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milalor.util.Util;
import com.pellaro.customization.multiselect.models.Image;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.MultiImage;
import com.pellaro.digitalcatalogue.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The images of one brand on a form page: the ones given (comma-joined paths) plus those taken with
 * the camera or picked from the gallery; a tap on an image drops it. Add hands the list to the
 * caller's listener, Cancel drops the changes; the caller dismisses the dialog.
 */
public class ImageSelectionDialogForAll extends DialogFragment {

    private static final int REQUEST_CAMERA = 301;
    private static final int REQUEST_GALLERY = 302;

    /** Answers the caller with the chosen images, or tells it the dialog was cancelled. */
    public interface DialogClickListener {
        void onAdd(ArrayList<Image> images);

        void onCancel();
    }

    private DialogClickListener mListener;
    private final ArrayList<MultiImage> mImages = new ArrayList<>();
    private MultiImageListAdapter mAdapter;

    /** anchor: the tapped brand image (its tag, the brand, is the title); images: comma-joined paths, or "" / null. */
    public static ImageSelectionDialogForAll newInstance(View anchor, String images, DialogClickListener listener) {
        ImageSelectionDialogForAll dialog = new ImageSelectionDialogForAll();
        Bundle args = new Bundle();
        args.putString("images", images);
        args.putString("title", anchor.getTag() == null ? "" : anchor.getTag().toString());
        dialog.setArguments(args);
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost the listener that newInstance hands in: it
        // closes instead of showing without it.
        if (mListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_image_selection_for_all, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String title = getArguments().getString("title");
        if (!TextUtils.isEmpty(title)) {
            getDialog().setTitle(title);
        }
        if (mImages.isEmpty() && !TextUtils.isEmpty(getArguments().getString("images"))) {
            for (String path : Util.getCommaSeperatedList(getArguments().getString("images"))) {
                if (!TextUtils.isEmpty(path.trim())) {
                    mImages.add(new MultiImage(path.trim(), false));
                }
            }
        }
        RecyclerView rv = view.findViewById(R.id.image_dialog_rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MultiImageListAdapter(getActivity(), mImages, (v, position) -> {
            mImages.remove(position);
            mAdapter.notifyDataSetChanged();
        });
        rv.setAdapter(mAdapter);

        view.findViewById(R.id.image_dialog_camera).setOnClickListener(v ->
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA));
        view.findViewById(R.id.image_dialog_gallery).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY));
        view.findViewById(R.id.image_dialog_add).setOnClickListener(v -> {
            ArrayList<Image> images = new ArrayList<>();
            for (MultiImage image : mImages) {
                images.add(new Image(image.getUrl()));
            }
            mListener.onAdd(images);
        });
        view.findViewById(R.id.image_dialog_cancel).setOnClickListener(v -> mListener.onCancel());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        File file = new File(getActivity().getFilesDir(), "form_" + System.currentTimeMillis() + ".jpg");
        try {
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // the camera's picture comes back as the "data" bitmap
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
                copy(data.getData(), file);
            } else {
                return;
            }
            mImages.add(new MultiImage(file.getAbsolutePath(), false));
            mAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
            Util.showToast(MessageList.NO_IMAGE_FOUND);
        }
    }

    /** Keeps a copy of the picked image in the app's files. */
    private void copy(Uri uri, File file) throws IOException {
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
