// Stand-in for the ad SDK's cached-ad policy (not served): how a cached ad expires.
package com.ads.pull.pullads;

public class PullAdShow {
    public enum EXPIRE_TYPE {
        IS_READ,
        TIME
    }
}
