// Stand-in for the ad SDK's feed ad (not served): its kind (11: a rendered view) and its view.
package com.ads.sdk.api;

import android.view.View;

public class FeedData<T> {
    private final int type;
    private View views;

    public FeedData(int type) {
        this.type = type;
    }

    public View getViews() {
        return views;
    }

    public void setViews(View views) {
        this.views = views;
    }
}
