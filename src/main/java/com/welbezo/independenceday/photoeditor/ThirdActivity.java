package com.welbezo.independenceday.photoeditor;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Editor screen. Shows the image whose Uri SecondActivity hands on as the string extra "imageUri",
 * the object thumbnails in a grid and the font names in a list.
 */
public class ThirdActivity extends AppCompatActivity {

    ImageView image;
    GridView grid;
    ListView fontList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        image = (ImageView)findViewById(R.id.image);
        image.setImageURI(Uri.parse(getIntent().getStringExtra("imageUri")));

        grid = (GridView)findViewById(R.id.grid);
        grid.setAdapter(new ImageAdapter(this));

        // One Model for each of the 22 fonts that FontAdapter draws its rows in.
        ArrayList<Model> list = new ArrayList<>();
        for (int i = 1; i <= 22; i++) {
            Model model = new Model();
            model.setName("Font " + i);
            list.add(model);
        }
        fontList = (ListView)findViewById(R.id.list);
        fontList.setAdapter(new FontAdapter(this, list, this));
    }
}
