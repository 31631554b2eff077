// Stand-in for the MediaChoseActivity image picker (com.wq.photo), which no registry serves: lists the
// device's images from MediaStore, newest first. With the extra "chose_mode" 0 a tap picks one image;
// with 1 up to "max_chose_count" images are ticked and the button confirms them. The chosen files'
// paths go back as an ArrayList<String> in the extra "data", with RESULT_OK.
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class MediaChoseActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView list;
    private boolean multiple;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multiple = getIntent().getIntExtra("chose_mode", 0) == 1;
        maxCount = getIntent().getIntExtra("max_chose_count", Integer.MAX_VALUE);
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    paths.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        list = new ListView(this);
        list.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        list.setAdapter(new ArrayAdapter<>(this, multiple ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (multiple) {
            Button done = new Button(this);
            done.setText(android.R.string.ok);
            done.setOnClickListener(this);
            layout.addView(done);
        }
        setContentView(layout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!multiple) {
            ArrayList<String> chosen = new ArrayList<>();
            chosen.add(paths.get(position));
            finishWith(chosen);
        } else if (list.getCheckedItemCount() > maxCount) {
            list.setItemChecked(position, false);
        }
    }

    /** The confirm button of the multiple choice. */
    @Override
    public void onClick(View v) {
        ArrayList<String> chosen = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked.get(i)) {
                chosen.add(paths.get(i));
            }
        }
        finishWith(chosen);
    }

    private void finishWith(ArrayList<String> chosen) {
        setResult(RESULT_OK, new Intent().putExtra("data", chosen));
        finish();
    }
}
