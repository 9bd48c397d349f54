// Stand-in for the Google Mobile Ads banner, an ad service that is not rebuilt here: a plain View
// that the layout inflates as a bar. loadAd takes the request and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
