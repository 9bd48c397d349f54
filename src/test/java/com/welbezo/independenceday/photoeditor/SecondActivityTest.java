/*
 * Robolectric tests that drive SecondActivity, the app's launcher screen, through each way it
 * leaves or hands off. They cover the storage permission request, camera capture and gallery pick
 * results, and the exit dialog on back. The launch method opens the activity before every test and
 * clears the start record, so each test sees only the intents its own clicks and results cause.
 * Camera and gallery results must arrive on the same intent that was started; the editor is then
 * expected to receive the image Uri as the string extra "imageUri", which ThirdActivity reads.
 */
package com.welbezo.independenceday.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    private SecondActivity activity;
    private ShadowActivity shadow;

    @Before
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent comes from the manifest, so this fails if any other activity becomes
        // the launcher.
        assertEquals(SecondActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start and resume, so anything onCreate does has already happened.
        activity = Robolectric.buildActivity(SecondActivity.class, launcher).setup().get();
        shadow = shadowOf(activity);
        // Without this, an activity started during setup would be returned by the tests' first
        // getNextStartedActivity call.
        shadow.clearNextStartedActivities();
    }

    @Test
    public void startScreenAsksForStorage() {
        // The request recorded here was made during setup, before any click.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Denied once: the rationale is shown and the permission is asked for again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // A new activity is built because the rationale check only happens when the screen is
        // created.
        SecondActivity reopened = Robolectric.buildActivity(SecondActivity.class).setup().get();
        request = shadowOf(reopened).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals("Storage access is needed to open your images", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraCaptureOpensEditorOrTellsItWasNotTaken() {
        // External storage must read as mounted for the camera path to build its output file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The camera activity and its ACTION_IMAGE_CAPTURE filter are registered so the capture
        // intent resolves to something.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(camera, filter);

        activity.findViewById(R.id.camera).performClick();
        Intent capture = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Expected target: the app's external Pictures directory, then a folder named by APP_TAG,
        // then photo.jpg.
        File photo = new File(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                activity.APP_TAG), "photo.jpg");
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(Uri.fromFile(photo), output);

        // Result data is null, so the editor Uri can only come from the EXTRA_OUTPUT the capture
        // intent carried.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(ThirdActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(output.toString(), editor.getStringExtra("imageUri"));

        // The same capture intent is reused, so the cancel reaches the same result handling as the
        // OK above.
        shadow.receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertEquals("Picture wasn't taken!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryPickOpensEditorAndCancelDoesNothing() {
        activity.findViewById(R.id.gallery).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // A cancelled pick must start nothing, so the next started activity is null.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // For a pick, the chosen Uri arrives as the result's data rather than as an extra.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(ThirdActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picked.toString(), editor.getStringExtra("imageUri"));
    }

    @Test
    public void backShowsExitDialogThatRatesOrExits() {
        // Back does not finish at once; it opens the rate-or-exit dialog checked below.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertEquals("Thank You! Rate Us If You Like Our App!", message.getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's button click is handled through the main looper, so it is idled before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

        // No app store on the device: the tap tells so instead of crashing.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());

        // The negative button is the exit path and must finish the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
