/*
 * Robolectric tests that open ThirdActivity with a freshly written PNG and check all three of its
 * views. They check the decoded image, the object thumbnail grid with its view reuse, and the font
 * name list. Each test calls start, which writes the file and passes its Uri as the "imageUri"
 * extra, as SecondActivity does.
 */
package com.welbezo.independenceday.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode decodes the PNG for real, so the drawable reports the file's 30 by 20 pixel
 * size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThirdActivityTest {

    /**
     * A new folder for each test, removed afterwards, so picked.png never clashes between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ThirdActivity start() throws Exception {
        File picture = folder.newFile("picked.png");
        // The image is left black; only its 30 by 20 size is checked.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdActivity.class)
                .putExtra("imageUri", Uri.fromFile(picture).toString());
        return Robolectric.buildActivity(ThirdActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheImageOfTheGivenUri() throws Exception {
        Drawable shown = ((ImageView) start().findViewById(R.id.image)).getDrawable();
        assertEquals(30, shown.getIntrinsicWidth());
        assertEquals(20, shown.getIntrinsicHeight());
    }

    @Test
    public void gridShowsTheObjectThumbnailsAndReusesRecycledViews() throws Exception {
        ThirdActivity activity = start();
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        ListAdapter thumbs = grid.getAdapter();
        // 24 thumbnails, and each item is a drawable resource id, starting with thumb_obj_1.
        assertEquals(24, thumbs.getCount());
        assertEquals(R.drawable.thumb_obj_1, thumbs.getItem(0));

        // A null convertView forces the adapter to build a new ImageView with its fixed 465
        // height, FIT_XY scaling and 8 padding.
        ImageView first = (ImageView) thumbs.getView(0, null, grid);
        assertEquals(465, first.getLayoutParams().height);
        assertEquals(ImageView.ScaleType.FIT_XY, first.getScaleType());
        assertEquals(8, first.getPaddingTop());
        // Passing the first view back as convertView for position 23 must return that same object,
        // rebound to the 24th thumbnail.
        assertSame(first, thumbs.getView(23, first, grid));
        // Drawable instances differ per load, so their shared constant state is compared instead.
        assertSame(activity.getDrawable(R.drawable.thumb_obj_24).getConstantState(),
                first.getDrawable().getConstantState());
    }

    @Test
    public void listShowsEachFontNameInWhiteInItsFont() throws Exception {
        ListView list = (ListView) start().findViewById(R.id.list);
        assertEquals(22, list.getAdapter().getCount());
        // Position 21 is the last row, named "Font 22" because ThirdActivity numbers its fonts
        // from 1.
        TextView last = (TextView) list.getAdapter().getView(21, null, list).findViewById(R.id.textViewName);
        assertEquals("Font 22", last.getText().toString());
        assertEquals(Color.WHITE, last.getCurrentTextColor());
        assertNotNull(last.getTypeface());
    }
}
