package com.welbezo.independenceday.photoeditor;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Editor screen. Shows the image whose Uri SecondActivity hands on as the string extra "imageUri",
 * and the object thumbnails in a grid.
 */
public class ThirdActivity extends AppCompatActivity {

    ImageView image;
    GridView grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        image = (ImageView)findViewById(R.id.image);
        image.setImageURI(Uri.parse(getIntent().getStringExtra("imageUri")));

        grid = (GridView)findViewById(R.id.grid);
        grid.setAdapter(new ImageAdapter(this));
    }
}
