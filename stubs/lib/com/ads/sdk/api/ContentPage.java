// Stand-in for the ad SDK's content page (not served): the network's page (item) and its current item.
package com.ads.sdk.api;

public class ContentPage<T> {
    private int type;
    private T item;
    private ContentItem contentItem;

    public void setType(int type) {
        this.type = type;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setContentItem(ContentItem contentItem) {
        this.contentItem = contentItem;
    }
}
