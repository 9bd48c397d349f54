/*
 * Lets the user choose a photo source, camera or gallery, then hands the chosen image to
 * ThirdActivity as a string extra named imageUri. A click starts the matching activity for a
 * result, and onActivityResult uses the request code to tell which one returned. A camera shot is
 * written to a fixed file under the app's external pictures directory, so the result handler
 * rebuilds the same Uri from photoFileName instead of reading the returned intent. The screen also
 * asks for storage reading on newer systems, loads two banner ads, and replaces the back key with
 * a rate-or-exit dialog.
 */
package com.welbezo.independenceday.photoeditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class SecondActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The two request codes (1034 and 1) must differ so onActivityResult can tell capture from
     * pick.
     */
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1034;
    /**
     * The name is fixed, so each new capture overwrites the previous photo.jpg, and both the
     * capture request and its result resolve to the same file.
     */
    public String photoFileName = "photo.jpg";
    ImageButton camera, gallery;
    AdView topAdView, bottomAdView;
    /**
     * Also names the subfolder created under the app's pictures directory, and serves as the log
     * tag.
     */
    public final String APP_TAG = "Diwali Photo Editor New";
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 124;
    private final static int PICK_IMAGE_ACTIVITY_REQUEST_CODE = 1;
    Uri selectedImgUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        topAdView = (AdView)findViewById(R.id.MaintopViewTop);
        bottomAdView = (AdView)findViewById(R.id.SecondAdViewBottom);
        camera = (ImageButton)findViewById(R.id.camera);
        gallery = (ImageButton)findViewById(R.id.gallery);

        // Runtime permission checks apply only from Android 6.0 (API 23) up. Below that, the
        // install-time grant is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(SecondActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // When the system suggests a rationale (the user denied once), it is shown in a
                // toast and the permission is asked for again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(SecondActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "Storage access is needed to open your images", Toast.LENGTH_LONG).show();
                }
                // requestPermissions returns at once, so the buttons below are wired without
                // waiting for the user's answer.
                ActivityCompat.requestPermissions(SecondActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
            }
        }
        camera.setOnClickListener(this);
        gallery.setOnClickListener(this);


        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/Diwali Photo Editor New_temp_files");

        AdRequest adRequest = new AdRequest.Builder().build();
        bottomAdView.loadAd(adRequest);
        topAdView.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen directly. The dialog decides between opening the store
        // page and closing the whole task.
        showExitDialog();
    }

    @SuppressLint("NewApi")
    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Diwali Photo Editor New")
                .setMessage("Thank You! Rate Us If You Like Our App!")
                .setPositiveButton("Rate Us!", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(SecondActivity.this, "No app store found", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        exit();
                    }
                })
                .setIcon(R.mipmap.ic_launcher)
                .show();

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void exit() {
        // finishAffinity closes this activity and every activity below it in the same task, so
        // earlier screens are not returned to.
        finishAffinity();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.camera:
                Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera app writes the full image to this Uri. If external
                // storage is not mounted, the Uri passed is null.
                imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoFileUri(photoFileName));
                // resolveActivity returns null when no camera app can handle the intent, and in
                // that case the click does nothing.
                if (imageIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(imageIntent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
                }
                break;

            case R.id.gallery:
                Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(galleryIntent, PICK_IMAGE_ACTIVITY_REQUEST_CODE);
                break;
        }
    }

    /**
     * Builds a file Uri for fileName inside the app's external pictures folder, creating the
     * APP_TAG subfolder on first use. It returns null when storage is not mounted. A failed mkdirs
     * is only logged, and the Uri is still returned.
     */
    @SuppressLint("LongLogTag")
    public Uri getPhotoFileUri(String fileName) {
        // Only continue if the SD Card is mounted
        Uri fileUri = null;
        if (isExternalStorageAvailable()) {
            // Get safe storage directory for photos
            // Use `getExternalFilesDir` on Context to access package-specific directories.
            // This way, we don't need to request external read/write runtime permissions.
            File mediaStorageDir = new File(
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG);

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
                Log.d(APP_TAG, "failed to create directory");
            }

            // Return the file target for the photo based on filename
            fileUri = Uri.fromFile(new File(mediaStorageDir.getPath() + File.separator + fileName));
        }
        return fileUri;
    }

    private boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        // Only the fully mounted, writable state counts. Read-only or removed media yields false.
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            // RESULT_CANCELED, for instance when the user backs out of the camera, lands in the
            // else branch below.
            if (resultCode == RESULT_OK) {
                selectedImgUri = this.getPhotoFileUri(photoFileName);
                Intent editorIntent = new Intent(SecondActivity.this, ThirdActivity.class);
                // The Uri travels as a string, so the receiver gets it under the key imageUri as
                // text, not as a Uri.
                editorIntent.putExtra("imageUri", selectedImgUri.toString());
                startActivity(editorIntent);

            } else { // Result was a failure
                Toast.makeText(this, "Picture wasn't taken!", Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == PICK_IMAGE_ACTIVITY_REQUEST_CODE) {
            // A cancelled pick or an empty result skips this branch, so nothing is shown and the
            // user stays on this screen.
            if (resultCode == RESULT_OK && null != data) {
                if (null != data) {
                    selectedImgUri = data.getData();
                }
                if (null != data) {
                    Uri selectedImage = data.getData();
                    Intent editorIntent = new Intent(SecondActivity.this, ThirdActivity.class);
                    editorIntent.putExtra("imageUri", selectedImage.toString());
                    startActivity(editorIntent);
                } else {
                    Toast.makeText(this, "Hey pick your image first", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
