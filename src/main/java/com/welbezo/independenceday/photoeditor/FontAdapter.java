/*
 * Supplies list rows that each show a Model's name in white, drawn in the bundled font file
 * matching the row position. The caller's list gives the row count and the names, and the fixed
 * Fonts array gives the typeface, so row n pairs the n-th name with the asset at Fonts[n].
 */
package com.welbezo.independenceday.photoeditor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {

    Activity activity;
    private ArrayList<Model> mylist;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Asset paths are read through context.getAssets(). getView indexes this array by row
     * position, so the list passed in must hold at most these 22 entries.
     */
    private String[] Fonts = {
            "fonts/font_1.ttf", "fonts/font_2.ttf",
            "fonts/font_3.ttf", "fonts/font_4.ttf",
            "fonts/font_5.ttf", "fonts/font_6.ttf",
            "fonts/font_7.ttf", "fonts/font_8.ttf",
            "fonts/font_9.ttf", "fonts/font_10.ttf",
            "fonts/font_11.ttf", "fonts/font_12.ttf",
            "fonts/font_13.ttf", "fonts/font_14.ttf",
            "fonts/font_15.ttf", "fonts/font_16.ttf",
            "fonts/font_17.ttf", "fonts/font_18.ttf",
            "fonts/font_19.ttf", "fonts/font_20.ttf",
            "fonts/font_21.ttf", "fonts/font_22.ttf"

    };

    public FontAdapter(Activity activity, ArrayList<Model> mylist, Context context) {
        inflater = (LayoutInflater) activity.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.mylist = mylist;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mylist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the Model at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        View itemView = inflater.inflate(R.layout.activity_mylist, null);
        final TextView textViewname = (TextView) itemView.findViewById(R.id.textViewName);
        textViewname.setText(mylist.get(position).getName());

        textViewname.setTextColor(Color.WHITE);

        // A new Typeface is loaded from assets on every call. For example, position 0 renders in
        // fonts/font_1.ttf and position 21 in fonts/font_22.ttf.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),Fonts[position]);
        textViewname.setTypeface(typeface);

        return itemView;
    }
}
