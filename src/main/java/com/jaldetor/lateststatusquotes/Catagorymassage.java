/*
 * Lists the saved status messages for one category, named by an intent extra, under a header title
 * and an image from assets. Each row can be shared or copied. onCreate reads the extras, then
 * calls initUIControls, which must come first because it finds the list view and creates the
 * database adapter that getMessages uses. getMessages then loads the rows into Global.statuslist,
 * and the inner ListAdapter renders them. The list's transition effect is kept across recreation
 * through a bundle key.
 */
package com.jaldetor.lateststatusquotes;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.Global;
import com.adapter.Message;
import com.adapter.MessagesAdapter;
import com.twotoasters.jazzylistview.JazzyListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Catagorymassage extends AppCompatActivity {
    JazzyListView random_list;
    MessagesAdapter adp;
    TextView title;
    ImageView back;
    /**
     * The category name from the "catagorymassage" extra. It is shown as the header title and is
     * also the argument to the Massagelist query.
     */
    String catagorymassage;
    /**
     * A file name inside the assets "image/" folder, taken from the "imagelink" extra.
     */
    String imagelink;
    ImageView images_icon;
    private static final String KEY_TRANSITION_EFFECT = "transition_effect";
    /**
     * The effect index given to JazzyListView. It stays 0 unless restored from saved state.
     */
    private int mCurrentTransitionEffect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.random_xml);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        title = findViewById(R.id.title);
        images_icon = findViewById(R.id.images);
        catagorymassage = getIntent().getStringExtra("catagorymassage");
        imagelink = getIntent().getStringExtra("imagelink");
        Log.d("catagorymassage", "" + catagorymassage);
        initUIControls();
        title.setText(catagorymassage);
        // If opening the asset fails, the error is only logged, is stays null and onCreate carries
        // on.
        InputStream is = null;
        try {
            is = getResources().getAssets().open("image/" + imagelink);
        } catch (IOException e) {
            Log.w("EL", e);
        }
        Bitmap image = BitmapFactory.decodeStream(is);
        // The stream is closed only if it was actually opened, and only after decoding has
        // finished.
        try {
            if (is != null) is.close();
        } catch (IOException e) {
            Log.w("EL", e);
        }
        images_icon.setImageBitmap(image);
        // This replaces the empty list that initUIControls stored, and the same list object is
        // handed to the adapter.
        Global.statuslist = getMessages();
        random_list.setAdapter(new ListAdapter(this, Global.statuslist));
        // The effect is reapplied only when the activity is recreated. A fresh start never calls
        // setupJazziness.
        if (savedInstanceState != null) {
            mCurrentTransitionEffect = savedInstanceState.getInt(KEY_TRANSITION_EFFECT, 0);
            setupJazziness(mCurrentTransitionEffect);
        }
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The back button starts MainActivity with a plain intent and finishes this
                // screen.
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * This must run before getMessages, since getMessages needs adp to be set.
     */
    public void initUIControls() {
        random_list = findViewById(R.id.catagory_list);
        Global.statuslist = new ArrayList<Message>();
        adp = new MessagesAdapter(this);
    }

    /**
     * Opens the adapter, moves the cursor to its first row and reads the "status" column into a
     * new Message for each of getCount() rows, then closes the cursor and the adapter. For
     * example, 3 matching rows give a 3-item list in cursor order, and 0 rows give an empty list.
     */
    public ArrayList<Message> getMessages() {
        ArrayList<Message> objlist_msg = new ArrayList<Message>();
        adp.open();
        Cursor c = adp.Massagelist(catagorymassage);
        c.moveToFirst();

        for (int i = 0; i < c.getCount(); i++) {
            Message obj = new Message();
            obj.setStatus(c.getString(c.getColumnIndex("status")));
            objlist_msg.add(obj);
            c.moveToNext();
        }
        c.close();
        adp.close();
        return objlist_msg;
    }

    /**
     * Turns each Message into a row with its text plus share and copy buttons. getCount follows
     * the size of the list passed to the constructor.
     */
    public class ListAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<Message> objlist;

        public ListAdapter(Context context, ArrayList<Message> objlist) {

            this.context = context;
            this.objlist = objlist;
        }

        public int getCount() {
            return objlist.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.random_list_raw, null);
            // txt is final so that both click listeners can read this row's text at the time of
            // the click.
            final TextView txt = view.findViewById(R.id.text);
            ImageView imgcopy = view.findViewById(R.id.imgcopy);
            ImageView imgshare = view.findViewById(R.id.imgshare);
            txt.setText(objlist.get(position).getStatus().toString());
            imgshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares plain text made of the status, a dash with the app name, and a Play
                    // Store link built from the package name. The chooser title repeats the app
                    // name and the link.
                    Intent s = new Intent(Intent.ACTION_SEND);
                    s.setType("text/plain");
                    s.putExtra(Intent.EXTRA_TEXT, txt.getText().toString() + "\n\n" + "-" + getApplicationContext().getResources().getString(R.string.app_name) + "\n" + "(https://play.google.com/store/apps/details?id=" + getPackageName() + ")");
                    startActivity(Intent.createChooser(s, getApplicationContext().getResources().getString(R.string.app_name) + "\n" + "(https://play.google.com/store/apps/details?id=" + getPackageName() + ")"));

                }
            });
            imgcopy.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View v) {
                    // This uses the enclosing activity's getSystemService, since the inner class
                    // is not static. It puts the row text on the clipboard and confirms with a
                    // short toast.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(txt.getText());
                    Toast.makeText(Catagorymassage.this, "Status Copy to Clipboard", Toast.LENGTH_SHORT).show();
                }
            });

            InputStream is = null;
            try {
                is = context.getResources().getAssets().open("image/" + imagelink);
            } catch (IOException e) {
                Log.w("EL", e);
            }
            BitmapFactory.decodeStream(is);
            try {
                if (is != null) is.close();
            } catch (IOException e) {
                Log.w("EL", e);
            }
            return view;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current effect under KEY_TRANSITION_EFFECT so that onCreate can restore it.
        outState.putInt(KEY_TRANSITION_EFFECT, mCurrentTransitionEffect);
    }

    private void setupJazziness(int effect) {
        // The field is updated first, so a later onSaveInstanceState saves the effect that was
        // applied.
        mCurrentTransitionEffect = effect;
        random_list.setTransitionEffect(mCurrentTransitionEffect);
    }
}
