package com.ads.sdk.api;

/** Stand-in for the ad SDK's content page (not served): the network's page (item) and its current item. */
public class ContentPage<T> {
    private int type;
    private T item;
    private ContentItem contentItem;

    public void setType(int type) {
        this.type = type;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setContentItem(ContentItem contentItem) {
        this.contentItem = contentItem;
    }
}
