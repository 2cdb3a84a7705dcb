/*
 * Lists the JPEG and PNG files lying directly in the public Pictures and DCIM folders as a
 * multiple-choice list, titled with the limit. When Done is pressed, the checked rows are mapped
 * back to file paths. If their count is within the limit, the paths go back with RESULT_OK and the
 * activity closes; otherwise a toast asks for fewer and the picker stays open.
 */
package com.pellaro.customization.multiselect.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.util.Util;
import com.pellaro.dclist.Constants;
import com.pellaro.digitalcatalogue.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks up to "limit" images among the device's pictures (its Pictures and DCIM folders); the
 * chosen files' paths go back as the String list extra "images".
 */
public class AlbumSelectActivity extends AppCompatActivity {

    /**
     * Full paths, kept in step with the displayed names so that one list position indexes both.
     */
    private final ArrayList<String> mPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_select);
        // Five images when the caller gives no limit.
        final int limit = getIntent().getIntExtra(Constants.INTENT_EXTRA_LIMIT, 5);
        TextView title = findViewById(R.id.album_title);
        title.setText(String.format("%s (%d)", getString(R.string.select_images), limit));

        ArrayList<String> names = new ArrayList<>();
        for (String folder : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            // Only top-level files are listed, because listFiles does not descend into subfolders.
            File[] files = Environment.getExternalStoragePublicDirectory(folder).listFiles();
            // listFiles returns null when the folder is missing or cannot be read, and that folder
            // is then skipped.
            if (files == null) {
                continue;
            }
            for (File file : files) {
                // Lower-casing makes the extension test match .JPG as well as .jpg.
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    mPaths.add(file.getAbsolutePath());
                    names.add(file.getName());
                }
            }
        }
        final ListView albumList = findViewById(R.id.album_list);
        albumList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        albumList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));

        findViewById(R.id.album_done_btn).setOnClickListener(v -> {
            ArrayList<String> images = new ArrayList<>();
            // The array also keeps rows that were checked and then unchecked, with the value
            // false: checking rows 0 and 2 and then unchecking 0 gives {0:false, 2:true}, so only
            // row 2's path is taken.
            SparseBooleanArray checked = albumList.getCheckedItemPositions();
            for (int i = 0; i < checked.size(); i++) {
                if (checked.valueAt(i)) {
                    images.add(mPaths.get(checked.keyAt(i)));
                }
            }
            // Nothing is returned while too many rows are checked; the selection stays so the user
            // can uncheck some.
            if (images.size() > limit) {
                Util.showToast("You can select up to " + limit + " images");
                return;
            }
            Intent data = new Intent();
            data.putStringArrayListExtra(Constants.INTENT_EXTRA_IMAGES, images);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
