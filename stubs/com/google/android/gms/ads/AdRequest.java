// Stand-in for the Google Mobile Ads request, an ad service that is not rebuilt here: it carries
// nothing, and AdRequest.Builder().build() only makes one.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
