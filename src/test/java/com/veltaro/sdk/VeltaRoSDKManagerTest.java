/*
 * Starts the VeltaRo SDK under Robolectric and checks which ad channel serves each ad kind and
 * which listener callbacks reach the app. startSdk sets debug and personal recommend, calls
 * startWithAppId and builds a resumed Activity for the requests. Every listener appends a short
 * tag to calls. idle drains the main looper so callbacks the SDK posts there have run before the
 * assertions. Failures carry a detail JSON with one entry per channel tried.
 */
package com.veltaro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.ads.pull.databean.AdModel;
import com.ads.pull.sdk.AdsType;
import com.ads.sdk.api.ContentItem;
import com.ads.sdk.api.ContentPage;
import com.ads.sdk.api.FeedData;
import com.ads.sdk.api.JHNRewardAd;
import com.ads.sdk.api.RewardAd;
import com.ads.sdk.config.AdConfig;
import com.kwad.sdk.api.KsAdSDK;
import com.veltaro.sdk.lib.BaseAdChannel;
import com.veltaro.sdk.lib.ContentAdParams;
import com.veltaro.sdk.lib.FeedAdParams;
import com.veltaro.sdk.lib.FullScreenAdParams;
import com.veltaro.sdk.lib.InterstitialAdParams;
import com.veltaro.sdk.lib.SigmobAdChannel;
import com.veltaro.sdk.lib.SplashAdParams;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VeltaRoSDKManagerTest {
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void startSdk() {
        // as App.initVeltaRo starts it
        VeltaRoSDKManager manager = VeltaRoSDKManager.sharedAds();
        manager.setDebug(true);
        // The first test expects AdConfig to report personal recommend as on after the start.
        manager.setPersonalRecommend(true);
        manager.startWithAppId(RuntimeEnvironment.getApplication(), "app-1", "key-1");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startWithAppIdStartsThePresentChannels() {
        Map<String, BaseAdChannel<?>> channels = VeltaRoSDKManager.sharedAds().getChannels();
        // keySet is compared as a list, so getChannels must keep the start order 19, 23, 3,
        // sigmob. The error detail lists the channels in the same order.
        assertEquals(Arrays.asList("19", "23", "3", "sigmob"), new ArrayList<>(channels.keySet()));
        assertTrue(channels.get("19") instanceof com.ads.sdk.channel.s19.Budget);
        assertTrue(channels.get("23") instanceof com.ads.sdk.channel.s23.Budget);
        assertTrue(channels.get("3") instanceof com.ads.sdk.channel.s3.Budget);
        assertTrue(channels.get("sigmob") instanceof SigmobAdChannel);
        assertNotNull(KsAdSDK.getLoadManager()); // Kuaishou's init went on to start()
        assertTrue(AdConfig.config().isPersonalRecommend());
    }

    @Test
    public void rewardVideoReportsLoadShowRewardAndClose() {
        JHNRewardAd.getInstance().setUserId("u-7").loadShowRewardAd(activity, "reward-1", rewardListener());
        idle();
        // Exactly five calls are expected, so cached, click and complete never fire on this path.
        // The reward tag must carry a non-empty transaction id.
        assertEquals(5, calls.size());
        assertEquals(Arrays.asList("loaded", "show", "expose"), calls.subList(0, 3));
        assertTrue(calls.get(3).matches("reward:.+"));
        assertEquals("close", calls.get(4));
        // through channel 19's reward loader (RewardAd2 logs with its channel tag)
        List<String> logs = new ArrayList<>();
        ShadowLog.getLogsForTag("VeltaRoAds").forEach(item -> logs.add(item.msg));
        assertTrue(logs.toString(), logs.containsAll(Arrays.asList("[19] onReward", "[19] onAdClose")));
    }

    @Test
    public void anUnfilledRewardRequestReportsTheErrorOfEachChannel() throws Exception {
        // An empty ad id leaves every channel unfilled, giving one onADError with code 500069777.
        // detailJson follows msg directly, so the array is cut out at the first "[{". For example,
        // "error:500069777:<msg>[{..},{..},{..},{"channel":"sigmob",..}]" gives four entries, with
        // sigmob last.
        JHNRewardAd.getInstance().loadShowRewardAd(activity, "", rewardListener());
        idle();
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("error:500069777:"));
        JSONArray detail = new JSONArray(calls.get(0).substring(calls.get(0).indexOf("[{")));
        assertEquals(4, detail.length());
        assertEquals("sigmob", detail.getJSONObject(3).getString("channel"));
    }

    @Test
    public void theOtherAdKindsGoThroughTheChannels() {
        VeltaRoSDKManager manager = VeltaRoSDKManager.sharedAds();
        // Only the splash request gets a container. The test expects one child at exposure and
        // none at close, so the splash view is added and then removed.
        FrameLayout container = new FrameLayout(activity);
        manager.request(AdsType.SPLASH, activity, container, "1001", new SplashAdParams() {
            @Override public void onAdLoaded(AdModel m) { calls.add("splash loaded " + m.getChannelName()); }
            @Override public void onAdExposure(AdModel m) { calls.add("splash exposure " + container.getChildCount()); }
            @Override public void onAdClose(AdModel m) { calls.add("splash close " + container.getChildCount()); }
        }).start();
        // All five requests start before a single idle, so their callbacks may interleave. The
        // loop below checks for each tag, not for their order.
        manager.request(AdsType.INTERSTITIAL, activity, null, "1002", new InterstitialAdParams() {
            @Override public void onAdExposure(AdModel m) { calls.add("interstitial exposure " + m.getChannelName()); }
            @Override public void onAdClose(AdModel m) { calls.add("interstitial close"); }
        }).start();
        manager.request(AdsType.FULLSCREEN, activity, null, "1003", new FullScreenAdParams() {
            @Override public void onAdExposure(AdModel m) { calls.add("fullscreen exposure " + m.getChannelName()); }
            @Override public void onAdClose(AdModel m) { calls.add("fullscreen close"); }
        }).start();
        manager.request(AdsType.FEEDAD, activity, null, "1004", new FeedAdParams() {
            @Override public void onAdLoaded(AdModel m, List<FeedData> feeds) { calls.add("feed loaded " + m.getChannelName() + " " + feeds.size()); }
            @Override public void onAdExposure(AdModel m, FeedData feed) { calls.add("feed exposure " + (feed.getViews() != null)); }
        }).start();
        manager.request(AdsType.CONTENTAD, activity, null, "1005", new ContentAdParams() {
            @Override public void onLoaded(AdModel m, ContentPage page) { calls.add("content loaded " + m.getChannelName()); }
            @Override public void onPageEnter(AdModel m, ContentItem item) { calls.add("content page enter"); }
            @Override public void onVideoPlayStart(AdModel m, ContentItem item) { calls.add("content video start"); }
        }).start();
        idle();
        // Expected channels: 19 for splash and interstitial, 3 for fullscreen and content, 23 for
        // feed with exactly one FeedData.
        for (String call : new String[]{"splash loaded 19", "splash exposure 1", "splash close 0",
                "interstitial exposure 19", "interstitial close", "fullscreen exposure 3", "fullscreen close",
                "feed loaded 23 1", "feed exposure true", "content loaded 3", "content page enter", "content video start"}) {
            assertTrue(call + " in " + calls, calls.contains(call));
        }
        assertFalse(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("error")));
    }

    @Test
    public void aContentAdIdThatIsNoNumberEndsInAnError() {
        // This content ad id is not a number. Exactly one callback is expected, and its detail
        // must hold channel 3's entry with code 500059777.
        VeltaRoSDKManager.sharedAds().request(AdsType.CONTENTAD, activity, null, "content-1", new ContentAdParams() {
            @Override public void onAdError(int code, String msg, String detailJson) { calls.add("error " + detailJson); }
        }).start();
        idle();
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).contains("{\"channel\":\"3\",\"code\":500059777"));
    }

    private RewardAd.AdListener rewardListener() {
        return new RewardAd.AdListener() {
            @Override public void onADLoaded() { calls.add("loaded"); }
            @Override public void onADCached() { calls.add("cached"); }
            @Override public void onADShow() { calls.add("show"); }
            @Override public void onADExpose() { calls.add("expose"); }
            @Override public void onADReward(String txid) { calls.add("reward:" + txid); }
            @Override public void onADClick() { calls.add("click"); }
            @Override public void onADComplete() { calls.add("complete"); }
            @Override public void onADClose() { calls.add("close"); }
            // Code and msg are joined with colons and detailJson follows msg with no separator;
            // the unfilled-reward test relies on this when it cuts out the JSON.
            @Override public void onADError(int code, String msg, String detailJson) { calls.add("error:" + code + ":" + msg + detailJson); }
        };
    }
}
