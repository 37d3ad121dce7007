/*
 * Loads every favourite row once into parallel arrays indexed by cursor position, closes the
 * cursor, and lists the titles. The adapter shows titles[i] at list position i, so a tap's
 * position indexes every array alike. openStory then gets the whole favourite list plus the tapped
 * row's own category.
 */
package com.zaldenex.book;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.db.StoryDatabase;

/**
 * Lists the saved favourites. A tap fills StoryData from the favourite rows, which hold each
 * story's text, and opens the story screen at the tapped one with its own category.
 */
public class FavoriteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cursor cursor = new StoryDatabase(getApplicationContext()).getFavourites();
        // Sized from getCount before the loop, so every cursor position fits; with no favourites,
        // all arrays are empty and the list shows nothing.
        final String[] ids = new String[cursor.getCount()];
        final String[] titles = new String[ids.length];
        final String[] contents = new String[ids.length];
        // Each entry holds scatid, scatname and maincatid, the order in which openStory takes its
        // category arguments.
        final String[][] categories = new String[ids.length][];
        // The cursor starts before the first row, so moveToNext visits each row once.
        while (cursor.moveToNext()) {
            int row = cursor.getPosition();
            ids[row] = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            titles[row] = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            contents[row] = cursor.getString(cursor.getColumnIndexOrThrow("desc"));
            categories[row] = new String[]{cursor.getString(cursor.getColumnIndexOrThrow("scatid")),
                    cursor.getString(cursor.getColumnIndexOrThrow("scatname")),
                    cursor.getString(cursor.getColumnIndexOrThrow("maincatid"))};
        }
        cursor.close();
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainActivity.openStory(FavoriteActivity.this, position, ids, titles, contents,
                        categories[position][0], categories[position][1], categories[position][2]);
            }
        });
        setContentView(listView);
    }
}
