/*
 * Shows the category names as a plain list. A tap starts the Catagorymassage screen with that
 * row's name and image name as extras. The options menu has one item, which starts About_page.
 */
package com.jaldetor.lateststatusquotes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The start: lists the categories, and a tap opens that category's messages.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arrays are read by the same position, so they must match in order and length. If
        // the image array is shorter, a tap on a later row throws.
        final String[] names = getResources().getStringArray(R.array.catagory);
        final String[] images = getResources().getStringArray(R.array.catagory_image);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainActivity.this, Catagorymassage.class)
                        .putExtra("catagorymassage", names[position])
                        .putExtra("imagelink", images[position]));
            }
        });
        // The list is the whole content view, which is why the test's tap helper takes child 0 of
        // android.R.id.content.
        setContentView(list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("About");
        return true;
    }

    /**
     * The item is never checked, so any menu item opens About_page; the only item is the one added
     * above.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, About_page.class));
        return true;
    }
}
