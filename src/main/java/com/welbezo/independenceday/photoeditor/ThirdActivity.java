package com.welbezo.independenceday.photoeditor;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Editor screen. Shows the image whose Uri SecondActivity hands on as the string extra "imageUri".
 */
public class ThirdActivity extends AppCompatActivity {

    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        image = (ImageView)findViewById(R.id.image);
        image.setImageURI(Uri.parse(getIntent().getStringExtra("imageUri")));

    }
}
