// Stand-in for the ad SDK's content item (not served): one item of a content page.
package com.ads.sdk.api;

public class ContentItem {
    private String id;
    private Integer materialType;
    private Integer position;
    private Long videoDuration;

    public void setId(String id) {
        this.id = id;
    }

    public void setMaterialType(Integer materialType) {
        this.materialType = materialType;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setVideoDuration(Long videoDuration) {
        this.videoDuration = videoDuration;
    }
}
