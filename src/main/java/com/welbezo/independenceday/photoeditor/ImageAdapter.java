/*
 * Feeds a fixed set of 24 drawable thumbnails to an adapter view, one ImageView per position.
 * Views handed back by the framework are reused, and only their image is swapped, so each
 * thumbnail's size, scaling and padding are set once, when its view is first made.
 */
package com.welbezo.independenceday.photoeditor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Drawable resource ids. Their order is the position order, and getItem returns these ids.
     */
    private Integer[] item_thumb = {
            R.drawable.thumb_obj_1, R.drawable.thumb_obj_2,
            R.drawable.thumb_obj_3, R.drawable.thumb_obj_4,
            R.drawable.thumb_obj_5, R.drawable.thumb_obj_6,
            R.drawable.thumb_obj_7, R.drawable.thumb_obj_8,
            R.drawable.thumb_obj_9, R.drawable.thumb_obj_10,
            R.drawable.thumb_obj_11, R.drawable.thumb_obj_12,
            R.drawable.thumb_obj_13, R.drawable.thumb_obj_14,
            R.drawable.thumb_obj_15, R.drawable.thumb_obj_16,
            R.drawable.thumb_obj_17,R.drawable.thumb_obj_18,
            R.drawable.thumb_obj_19,R.drawable.thumb_obj_20,
            R.drawable.thumb_obj_21,R.drawable.thumb_obj_22,
            R.drawable.thumb_obj_23,R.drawable.thumb_obj_24
    };

    public ImageAdapter(Context c) {
        mContext = c;
    }

    public int getCount() {
        return item_thumb.length;
    }

    public Object getItem(int position) {
        return item_thumb[position];
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
            // The size is in pixels, 400 wide by 465 high. FIT_XY stretches each thumbnail to fill
            // that box without keeping its aspect ratio, and the padding insets only the left and
            // top edges.
            imageView.setLayoutParams(new AbsListView.LayoutParams(400, 465));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setPadding(8, 8, 0, 0);
        } else {
            imageView = (ImageView) convertView;
        }

        imageView.setImageResource(item_thumb[position]);
        return imageView;
    }

}
