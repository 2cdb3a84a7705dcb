/*
 * Collects a new album's name, description, category and tag in a themed dialog and hands the
 * built Album to the caller's listener. newInstance stores the listener on the instance.
 * onCreateDialog sets up the window, fills both spinners from CollegeData and wires the two
 * buttons, while onCreateView swaps the window background. The create button sends an Album to
 * onCreate and the cancel button calls onCancel; neither click closes the dialog from here.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.pellaro.dclist.Album;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.CollegeData;
import com.pellaro.digitalcatalogue.R;

public class CreateAlbumDialog extends DialogFragment {
    /**
     * Set only by newInstance and not saved in the arguments, so after the system recreates the
     * fragment through the empty constructor it is null and both buttons do nothing.
     */
    private dialogOnClickListener mListener;

    public static CreateAlbumDialog newInstance(dialogOnClickListener listener) {
        CreateAlbumDialog dialogCurved = new CreateAlbumDialog();
        Bundle args = new Bundle();
        dialogCurved.mListener = listener;
        dialogCurved.setArguments(args);
        return dialogCurved;
    }

    public CreateAlbumDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Replace the default background with the curved one
        Dialog d = getDialog();
        if (d != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        if (Build.VERSION.SDK_INT >= 21) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(getActivity());
        }
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title joins a fixed English word with the localized album string, e.g. if that
        // string is Album the title reads Create Album.
        dialog.setTitle("Create " + getString(R.string.album));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_create_album);

        final EditText edt_name = (EditText) dialog.findViewById(R.id.album_name_edt);
        final EditText edt_description = (EditText) dialog.findViewById(R.id.album_description_edt);

        final Spinner tags_spinner = (Spinner) dialog.findViewById(R.id.tags_spinner);
        final Spinner category_spinner = (Spinner) dialog.findViewById(R.id.category_spinner);

        Button create_album_btn = (Button) dialog.findViewById(R.id.create_album_btn);
        Button cancel_album_btn = (Button) dialog.findViewById(R.id.cancel_album_btn);

        dialog.show();

        // The tag spinner is forced visible only for the "friends" merchant path, compared
        // ignoring case; otherwise it keeps the visibility set in the layout, yet it is still
        // filled and still read when an album is created.
        if (ClientConfig.merchantPath.equalsIgnoreCase("friends")) {
            tags_spinner.setVisibility(View.VISIBLE);
        }

        ArrayAdapter tagAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, CollegeData.tagsList);
        ArrayAdapter categoryAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, CollegeData.subcategoryList);
        tags_spinner.setAdapter(tagAdapter);
        category_spinner.setAdapter(categoryAdapter);


        create_album_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Album album = new Album();
                // Name and description are trimmed but not checked, so "  Trip  " becomes "Trip"
                // and an empty field reaches the listener as an empty string.
                album.setAlbumName(edt_name.getText().toString().trim());
                album.setDescription(edt_description.getText().toString().trim());
                // Category and tag are the toString of each spinner's current selection, drawn
                // from CollegeData.subcategoryList and tagsList.
                album.setCategoryName(category_spinner.getSelectedItem().toString());
                album.setTag(tags_spinner.getSelectedItem().toString());
                if (mListener != null) {
                    mListener.onCreate(album);
                }

            }
        });
        cancel_album_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        return dialog;
    }


    public interface dialogOnClickListener {
        public void onCreate(Album album);

        public void onCancel();
    }

}
