// Stand-in for JD's ad extra (not served): the price an ad bids.
package com.jd.ad.sdk.dl.model;

public class JADExtra {
    private final int price;

    public JADExtra(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }
}
