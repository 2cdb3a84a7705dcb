/*
 * Shows albums in a themed dialog and reports the user's choice through dialogOnClickListener.
 * newInstance puts the listener on the instance and the list in a static field. onCreate closes
 * the dialog when the listener is missing, onCreateDialog builds the window, album list, tag
 * spinner and create button, and onCreateView then swaps the window background. A tapped album
 * goes to onUpdate and the button calls onCreate; the fragment does not dismiss itself on either
 * click.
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
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.Album;
import com.pellaro.dclist.CollegeData;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.adapter.AlbumAdapter;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;

public class AlbumsListDialog extends DialogFragment {
    /**
     * Static, so it is shared by all instances: each newInstance call replaces the list that
     * earlier dialogs read from, and the list outlives recreation only within the same process.
     */
    private static ArrayList<Album> mDataList;
    private dialogOnClickListener mListener;

    public static AlbumsListDialog newInstance(ArrayList<Album> list, dialogOnClickListener listener) {
        AlbumsListDialog dialogCurved = new AlbumsListDialog();
        // The Bundle stays empty; the listener and the list travel only through fields.
        Bundle args = new Bundle();
        dialogCurved.mListener = listener;
        mDataList = list;
        dialogCurved.setArguments(args);
        return dialogCurved;
    }

    public AlbumsListDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the dialog has lost the listener that newInstance hands in (and,
        // when the process was restarted, the list): it closes instead of showing without them.
        if (mListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Replace the default background with the curved one
        Dialog d = getDialog();
        // DialogFragment builds the dialog in onCreateDialog before it calls onCreateView, so
        // getDialog() is normally set here; it is null when the fragment is not shown as a dialog.
        if (d != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        // API 21 and above get the Material light alert theme; older devices use the default
        // dialog theme.
        if (Build.VERSION.SDK_INT >= 21) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(getActivity());
        }
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(R.string.select_wishlist);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_album);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView list_rv = (RecyclerView) dialog.findViewById(R.id.albumlist_rv);
        Button create_album_btn = (Button) dialog.findViewById(R.id.create_album_btn);
        Spinner tags_spinner = (Spinner) dialog.findViewById(R.id.tags_spinner);
        ArrayAdapter tagAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, CollegeData.tagsList);
        tags_spinner.setAdapter(tagAdapter);

        list_rv.setLayoutManager(layoutManager);
        list_rv.setHasFixedSize(false);
        AlbumAdapter albumAdapter = new AlbumAdapter(getActivity(), mDataList, new RecyclerListner() {
            @Override
            public void OnClickItem(View view, int position) {
                // The position indexes the static mDataList at click time, e.g. position 2 gives
                // the third album of the list last passed to newInstance.
                Album wishlist = mDataList.get(position);
                // Callbacks are skipped when no listener is set, so taps then do nothing.
                if (mListener != null) {
                    mListener.onUpdate(wishlist);
                }

            }
        });
        create_album_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCreate();
                }

            }
        });
        list_rv.setAdapter(albumAdapter);
        return dialog;
    }


    public interface dialogOnClickListener {
        public void onUpdate(Album album);

        public void onCreate();
    }

}
