package com.kwad.sdk.api;

/** Stand-in for Kuaishou's load manager (not served): gives the content page of a scene. */
public class KsLoadManager {
    KsLoadManager() {
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage(scene.posId);
    }
}
