/*
 * Lists the bundled story titles read from string-array resources; the id, title and content
 * arrays are used in parallel, so the resources must keep them the same length and order. A tap
 * passes all three arrays and the category strings to openStory, the one path both list screens
 * take into the story screen.
 */
package com.zaldenex.book;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldenex.book.app.R;
import com.zaldenex.util.StoryData;

/**
 * Lists the stories bundled with the app. A tap fills StoryData with them, since the favourites
 * screen may have left its own list there, and opens the story screen at the tapped story.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] ids = getResources().getStringArray(R.array.story_ids);
        final String[] titles = getResources().getStringArray(R.array.story_titles);
        final String[] contents = getResources().getStringArray(R.array.story_contents);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Bundled stories carry no main category id, so null goes in its place.
                openStory(MainActivity.this, position, ids, titles, contents,
                        getString(R.string.category_id), getString(R.string.category_name), null);
            }
        });
        setContentView(listView);
    }

    /** Makes these stories the open list in StoryData and opens the story screen at position. */
    static void openStory(Activity from, int position, String[] ids, String[] titles, String[] contents,
                          String subCategoryId, String subCategoryName, String mainCategoryId) {
        // All six fields are assigned on each call, so values from an earlier list, such as a
        // favourite's main category, never carry over.
        StoryData.ids = ids;
        StoryData.titles = titles;
        StoryData.contents = contents;
        StoryData.subCategoryId = subCategoryId;
        StoryData.subCategoryName = subCategoryName;
        StoryData.mainCategoryId = mainCategoryId;
        Intent intent = new Intent(from, StoryDetailsActivity.class);
        // POSITION indexes the arrays just stored; they are set before startActivity so the new
        // screen finds them filled.
        intent.putExtra("POSITION", position);
        intent.putExtra("title_parent", subCategoryName);
        from.startActivity(intent);
    }
}
