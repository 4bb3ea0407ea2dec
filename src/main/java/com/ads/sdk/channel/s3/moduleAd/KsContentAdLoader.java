/*
 * Loads a content page from an SDK that is reached only through reflection, and forwards the
 * page's page and video callbacks to a ContentAdParams listener. The constructor builds the two
 * SDK listener objects around the shared contentListener. initSdk fetches the load manager, and
 * loadAd needs that manager: it builds a scene from the numeric ad id, loads the page, attaches
 * both listeners and reports the page through onLoaded. Failures are not thrown; each failure path
 * records LOAD_ERROR and an error on the AdModel and logs it. Every callback turns the SDK's item
 * into a ContentItem by reading that item's declared fields by name.
 */
package com.ads.sdk.channel.s3.moduleAd;

import android.app.Activity;
import android.text.TextUtils;

import com.ads.pull.databean.AdLoaderBase;
import com.ads.pull.databean.AdModel;
import com.ads.pull.sdk.AdsType;
import com.ads.pull.task.AdLoadStatus;
import com.ads.sdk.api.ContentItem;
import com.ads.sdk.api.ContentPage;
import com.ads.sdk.channel.methodproxy.Invoker;
import com.ads.sdk.channel.methodproxy.InvokerKsContentListener;
import com.veltaro.sdk.lib.AdErrorFactory;
import com.veltaro.sdk.lib.AdEvent;
import com.veltaro.sdk.lib.AdLogger;
import com.veltaro.sdk.lib.AdError;
import com.veltaro.sdk.lib.AdRequestContext;
import com.veltaro.sdk.lib.ContentAdParams;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class KsContentAdLoader extends AdLoaderBase<KsContentAdLoader> {

    /**
     * Used as the prefix only for the scene builder and KsAdSDK class names. With "com.kwad.sdk"
     * the builder resolves to "com.kwad.sdk.api.KsScene$Builder", while the other SDK classes are
     * named in full.
     */
    private String sdkPackage = "";
    private Activity activity;
    private String slotId = "";
    private AdModel adModel;
    private ContentAdParams adListener;
    /**
     * Only initSdk fills this. While it is null, loadAd records an error instead of loading, so
     * initSdk must succeed before loadAd.
     */
    private Object loadManager; // KsLoadManager
    private Object contentPage; // KsContentPage
    /**
     * Built once in the constructor. This field and videoListener wrap the same contentListener,
     * and either stays null if its interface class cannot be found.
     */
    private Object pageListener; // KsContentPage.PageListener
    private Object videoListener; // KsContentPage.VideoListener

    /**
     * One wrapper per loader, and it is passed to onLoaded. The callbacks overwrite its content
     * item on every event that reaches a listener, so it holds the item from the most recent such
     * callback.
     */
    private ContentPage contentAd = new ContentPage<>();


    private KsContentAdLoader(){}

    /**
     * Stores the request details and prepares the SDK listeners. No SDK call is made yet, so
     * initSdk and then loadAd must follow.
     */
    public KsContentAdLoader(Activity activity, String sdkPackage, String slotId, AdModel adModel, ContentAdParams adListener){
        this.sdkPackage = sdkPackage;
        this.activity = activity;
        this.slotId = slotId;
        this.adModel = adModel;
        this.adListener = adListener;
        try {
            // contentListener is declared further down, but it is an instance field initializer,
            // so it is already set when this constructor body runs and is non-null here.
            pageListener = new Invoker<>().getInstance(Class.forName("com.kwad.sdk.api.KsContentPage$PageListener"),contentListener);
            videoListener = new Invoker<>().getInstance(Class.forName("com.kwad.sdk.api.KsContentPage$VideoListener"),contentListener);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getChannelName() + "",500059777,"ks api not content " + e.getMessage()));
        }
    }

    @Override
    public KsContentAdLoader loadAd() {
        // A null or empty id fails at once, before any SDK lookup, because TextUtils.isEmpty
        // treats both alike.
        if (TextUtils.isEmpty(adModel.getAdId())){
            adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
            adModel.setError(AdErrorFactory.create(adModel.getChannelName() + "",500069777,"adId empty error"));
            String loadDescriptionLog = adModel.getChannelName() + " adId empty error";
            AdLogger.error(new AdError(500069777, loadDescriptionLog));
        } else {
            if (loadManager != null) {
                try {
                    String sceneClz = String.format("%s.%s", sdkPackage, "api.KsScene$Builder");
                    // The builder constructor takes a primitive long, and reflection unboxes the
                    // Long built from the id. "123456" becomes 123456L, while "12ab" throws
                    // NumberFormatException before any SDK object is created.
                    Object sceneBuilder = findConstructor(sceneClz, long.class).newInstance(Long.valueOf(adModel.getAdId()));
                    Object scene = findMethod(sceneClz,"build").invoke(sceneBuilder);
                    // onRequest fires before the page is loaded, so a listener can see a request
                    // that then ends in one of the error branches below.
                    if (adListener != null){
                        adListener.onRequest(adModel);
                    }

                    contentPage = findMethod("com.kwad.sdk.api.KsLoadManager","loadContentPage",Class.forName("com.kwad.sdk.api.KsScene")).invoke(loadManager,scene);

                    // The listeners are attached before the page is reported, so the page handed
                    // to onLoaded already routes its events to contentListener.
                    findMethod("com.kwad.sdk.api.KsContentPage","setPageListener",Class.forName("com.kwad.sdk.api.KsContentPage$PageListener")).invoke(contentPage,pageListener);
                    findMethod("com.kwad.sdk.api.KsContentPage","setVideoListener",Class.forName("com.kwad.sdk.api.KsContentPage$VideoListener")).invoke(contentPage,videoListener);

                    contentAd.setType(1);
                    // The item is set before onLoaded, so the listener receives a filled wrapper.
                    // A null adListener skips the callback, but the load still counts as done.
                    contentAd.setItem(contentPage);
                    if (adListener != null) adListener.onLoaded(adModel,contentAd);
                    //监测
                    List<AdEvent> events = adModel.getEvents();
                    // An event with code 7 is appended with the current time. LOADED is set only
                    // after onLoaded returns, so inside onLoaded the model still shows its earlier
                    // status.
                    long currentTime = System.currentTimeMillis();
                    AdEvent adEvent = new AdEvent(7,currentTime);
                    events.add(adEvent);
                    //load状态
                    adModel.setLoadStatus(AdLoadStatus.LOADED);
                } catch (ClassNotFoundException se){
                    // Every failure branch below does the same steps: set LOAD_ERROR, append a
                    // code-5 event, store an error with 500059777 and a cause-specific message on
                    // the model, then log. Only the message text differs. This branch covers any
                    // SDK class that cannot be found.
                    adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                    List<AdEvent> events = adModel.getEvents();
                    long currentTime = System.currentTimeMillis();
                    AdEvent adEvent = new AdEvent(5,currentTime);
                    events.add(adEvent);
                    adModel.setError(AdErrorFactory.create(adModel.getChannelName() + "",500059777,"No channel package at present " + se.getMessage()));
                    String loadDescriptionLog = adModel.getChannelName() + String.format(" No channel package at present, %d, %s",500059777,se.getMessage());
                    AdLogger.error(new AdError(500059777, loadDescriptionLog));
                } catch (NoSuchMethodException e) {
                    // Raised when findConstructor or findMethod reports the requested member as
                    // absent.
                    adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                    List<AdEvent> events = adModel.getEvents();
                    long currentTime = System.currentTimeMillis();
                    AdEvent adEvent = new AdEvent(5, currentTime);
                    events.add(adEvent);
                    adModel.setError(AdErrorFactory.create(adModel.getChannelName() + "", 500059777, "Channel interface error " + e.getMessage()));
                    String loadDescriptionLog = adModel.getChannelName() + String.format(" Channel interface error, %d, %s", 500059777, e.getMessage());
                    AdLogger.error(new AdError(500059777, loadDescriptionLog));
                } catch (IllegalAccessException | InvocationTargetException | NumberFormatException e) {
                    // An InvocationTargetException wraps an exception thrown inside the SDK call
                    // itself; a NumberFormatException is an id that is not a plain number.
                    adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                    List<AdEvent> events = adModel.getEvents();
                    long currentTime = System.currentTimeMillis();
                    AdEvent adEvent = new AdEvent(5, currentTime);
                    events.add(adEvent);
                    adModel.setError(AdErrorFactory.create(adModel.getChannelName() + "", 500059777, "unknown error " + e.getMessage()));
                    String loadDescriptionLog = adModel.getChannelName() + String.format(" unknown error, %d, %s", 500059777, e.getMessage());
                    AdLogger.error(new AdError(500059777, loadDescriptionLog));
                } catch (InstantiationException e) {
                    // Comes only from creating the scene builder, which is the one newInstance
                    // call in this method.
                    adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                    List<AdEvent> events = adModel.getEvents();
                    long currentTime = System.currentTimeMillis();
                    AdEvent adEvent = new AdEvent(5, currentTime);
                    events.add(adEvent);
                    adModel.setError(AdErrorFactory.create(adModel.getChannelName() + "", 500059777, "api init error " + e.getMessage()));
                    String loadDescriptionLog = adModel.getChannelName() + String.format(" api init error, %d, %s", 500059777, e.getMessage());
                    AdLogger.error(new AdError(500059777, loadDescriptionLog));
                }
            } else {
                // Reached when loadAd runs without a load manager, for example when initSdk was
                // never called or failed. The stored error carries 500049777.
                adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                List<AdEvent> events = adModel.getEvents();
                long currentTime = System.currentTimeMillis();
                AdEvent adEvent = new AdEvent(5,currentTime);
                events.add(adEvent);
                adModel.setError(AdErrorFactory.create(adModel.getChannelName() + "",500049777,"ad api object null"));
                String loadDescriptionLog = adModel.getChannelName() + String.format(" ad api object null, %d, %s",500059777,"");
                AdLogger.error(new AdError(500049777, loadDescriptionLog));
            }
        }
        // Every path returns this, so callers read the outcome from the model's load status and
        // error, not from the return value.
        return this;
    }

    /**
     * Width has no effect on this loader; the method only keeps the chain going.
     */
    @Override
    public KsContentAdLoader setWidth(int width){
        return this;
    }

    @Override
    public KsContentAdLoader initSdk() {
        // Because of this guard, a repeated call after a success does nothing. A call after a
        // failure finds loadManager still null and tries again.
        if (loadManager == null){
            try {
                String sceneClz = String.format("%s.%s", sdkPackage, "api.KsAdSDK");
                // getLoadManager is static, hence the null receiver. Its result is the object
                // loadAd later uses as the target of loadContentPage.
                loadManager = findMethod(sceneClz,"getLoadManager").invoke(null);
            } catch (NoSuchMethodException se){
                adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                adModel.setError(AdErrorFactory.create(adModel.getChannelName()+"",500059777,"Channel interface error " + se.getMessage()));
                AdLogger.error(new AdError(500059777,adModel.getChannelName() + " Channel interface error "+se.getMessage()));
            } catch (ClassNotFoundException e) {
                adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                adModel.setError(AdErrorFactory.create(adModel.getChannelName() + "",500059777,"No channel package at present " + e.getMessage()));
                AdLogger.error(new AdError(500059777, adModel.getChannelName() + " No channel package at present "+e.getMessage()));
            } catch(IllegalAccessException | InvocationTargetException e){
                adModel.setLoadStatus(AdLoadStatus.LOAD_ERROR);
                adModel.setError(AdErrorFactory.create(adModel.getChannelName() + "",500059777,"unknown error " + e.getMessage()));
                AdLogger.error(new AdError(500059777, adModel.getChannelName() +" unknown error "+e.getMessage()));
            }
        }
        return this;
    }

    /**
     * close, destroy and show do nothing beyond returning this. The page reaches the caller
     * through onLoaded instead.
     */
    @Override
    public KsContentAdLoader close() {
        return this;
    }

    @Override
    public KsContentAdLoader destroy() {
        return this;
    }

    @Override
    public KsContentAdLoader show() {
        return this;
    }

    /**
     * This one handler sits behind both SDK listener objects. Each callback logs the event. Only
     * when a listener is present does it convert the SDK item, store it as contentAd's current
     * item and forward it together with the model.
     */
    private final InvokerKsContentListener contentListener = new InvokerKsContentListener() {

        @Override
        public void onPageEnter(Object item) {
            AdLogger.log("[" + getAdModel(KsContentAdLoader.this).getChannelName() + "] " + AdsType.CONTENTAD.type + " onPageEnter");
            // onShow runs on every page entry, even when there is no listener. It is the only
            // callback that touches the request context, which comes from the base class.
            getRequestContext(KsContentAdLoader.this).onShow();
            if (getAdListener(KsContentAdLoader.this) != null){
                ContentItem contentItem = toContentItem(KsContentAdLoader.this,item);
                getContentAd(KsContentAdLoader.this).setContentItem(contentItem);
                getAdListener(KsContentAdLoader.this).onPageEnter(getAdModel(KsContentAdLoader.this),contentItem);
            }
        }

        @Override
        public void onPageLeave(Object item) {
            // Leave, pause, resume and the video callbacks follow the same pattern without onShow.
            // Each converts the item again rather than reusing the stored one.
            AdLogger.log("[" + getAdModel(KsContentAdLoader.this).getChannelName() + "] " + AdsType.CONTENTAD.type + " onPageLeave");
            if (getAdListener(KsContentAdLoader.this) != null) {
                ContentItem contentItem = toContentItem(KsContentAdLoader.this,item);
                getContentAd(KsContentAdLoader.this).setContentItem(contentItem);
                getAdListener(KsContentAdLoader.this).onPageLeave(getAdModel(KsContentAdLoader.this),contentItem);
            }
        }

        @Override
        public void onPagePause(Object item) {
            AdLogger.log("[" + getAdModel(KsContentAdLoader.this).getChannelName() + "] " + AdsType.CONTENTAD.type + " onPagePause");
            if (getAdListener(KsContentAdLoader.this) != null) {
                ContentItem contentItem = toContentItem(KsContentAdLoader.this, item);
                getContentAd(KsContentAdLoader.this).setContentItem(contentItem);
                getAdListener(KsContentAdLoader.this).onPagePause(getAdModel(KsContentAdLoader.this),contentItem);
            }
        }

        @Override
        public void onPageResume(Object item) {
            AdLogger.log("[" + getAdModel(KsContentAdLoader.this).getChannelName() + "] " + AdsType.CONTENTAD.type + " onPageResume");
            if (getAdListener(KsContentAdLoader.this) != null) {
                ContentItem contentItem = toContentItem(KsContentAdLoader.this, item);
                getContentAd(KsContentAdLoader.this).setContentItem(contentItem);
                getAdListener(KsContentAdLoader.this).onPageResume(getAdModel(KsContentAdLoader.this),contentItem);
            }
        }

        @Override
        public void onVideoPlayCompleted(Object item) {
            AdLogger.log("[" + getAdModel(KsContentAdLoader.this).getChannelName() + "] " + AdsType.CONTENTAD.type + " onVideoPlayCompleted");
            if (getAdListener(KsContentAdLoader.this) != null) {
                ContentItem contentItem = toContentItem(KsContentAdLoader.this, item);
                getContentAd(KsContentAdLoader.this).setContentItem(contentItem);
                getAdListener(KsContentAdLoader.this).onVideoPlayCompleted(getAdModel(KsContentAdLoader.this),contentItem);
            }
        }

        @Override
        public void onVideoPlayError(Object item) {
            AdLogger.log("[" + getAdModel(KsContentAdLoader.this).getChannelName() + "] " + AdsType.CONTENTAD.type + " onVideoPlayError");
            if (getAdListener(KsContentAdLoader.this) != null) {
                ContentItem contentItem = toContentItem(KsContentAdLoader.this, item);
                getContentAd(KsContentAdLoader.this).setContentItem(contentItem);
                getAdListener(KsContentAdLoader.this).onVideoPlayError(getAdModel(KsContentAdLoader.this),contentItem);
            }
        }

        @Override
        public void onVideoPlayPaused(Object item) {
            AdLogger.log("[" + getAdModel(KsContentAdLoader.this).getChannelName() + "] " + AdsType.CONTENTAD.type + " onVideoPlayPaused");
            if (getAdListener(KsContentAdLoader.this) != null) {
                ContentItem contentItem = toContentItem(KsContentAdLoader.this, item);
                getContentAd(KsContentAdLoader.this).setContentItem(contentItem);
                getAdListener(KsContentAdLoader.this).onVideoPlayPaused(getAdModel(KsContentAdLoader.this),contentItem);
            }
        }

        @Override
        public void onVideoPlayResume(Object item) {
            AdLogger.log("[" + getAdModel(KsContentAdLoader.this).getChannelName() + "] " + AdsType.CONTENTAD.type + " onVideoPlayResume");
            if (getAdListener(KsContentAdLoader.this) != null) {
                ContentItem contentItem = toContentItem(KsContentAdLoader.this, item);
                getContentAd(KsContentAdLoader.this).setContentItem(contentItem);
                getAdListener(KsContentAdLoader.this).onVideoPlayResume(getAdModel(KsContentAdLoader.this),contentItem);
            }
        }

        @Override
        public void onVideoPlayStart(Object item) {
            AdLogger.log("[" + getAdModel(KsContentAdLoader.this).getChannelName() + "] " + AdsType.CONTENTAD.type + " onVideoPlayStart");
            if (getAdListener(KsContentAdLoader.this) != null) {
                ContentItem contentItem = toContentItem(KsContentAdLoader.this, item);
                getContentAd(KsContentAdLoader.this).setContentItem(contentItem);
                getAdListener(KsContentAdLoader.this).onVideoPlayStart(getAdModel(KsContentAdLoader.this),contentItem);
            }
        }
    };

    /**
     * These static readers expose a loader's private fields. The anonymous contentListener uses
     * them through KsContentAdLoader.this.
     */
    public static AdModel getAdModel(KsContentAdLoader ksContentAdLoader){return ksContentAdLoader.adModel;}

    public static AdRequestContext getRequestContext(KsContentAdLoader ksContentAdLoader){return ksContentAdLoader.adRequestContext;}

    public static ContentAdParams getAdListener(KsContentAdLoader ksContentLoader){return ksContentLoader.adListener;}

    public static ContentPage getContentAd(KsContentAdLoader ksContentLoader){return ksContentLoader.contentAd;}

    /**
     * Delegates to reflectContentItem on the given loader. The item must be non-null, since
     * getClass is called outside that method's try block.
     */
    public static ContentItem toContentItem(KsContentAdLoader ksContentLoader,Object ksContentItem){return ksContentLoader.reflectContentItem(ksContentItem);}

    private ContentItem reflectContentItem(Object ksContentItem){
        ContentItem contentItem = new ContentItem();
        // getDeclaredFields lists only the fields declared on the item's own runtime class, so
        // values held in a superclass are not read.
        Field[] vFields = ksContentItem.getClass().getDeclaredFields();
        for (Field field : vFields){
            try{
                // A field that reflection may not access throws IllegalAccessException, which is
                // caught below, so that value stays at ContentItem's default.
                Object fieldVal = field.get(ksContentItem);
                // Matching is by exact field name. A field "position" holding 3 gives
                // setPosition(3), and a field with any other name is read but ignored. A value of
                // another type fails its cast and is skipped.
                if ("id".equals(field.getName())) contentItem.setId((String) fieldVal);
                else if ("materialType".equals(field.getName())) contentItem.setMaterialType((Integer) fieldVal);
                else if ("position".equals(field.getName())) contentItem.setPosition((Integer) fieldVal);
                else if ("videoDuration".equals(field.getName())) contentItem.setVideoDuration((Long) fieldVal);
            }catch (Exception e){
                // A failure on one field only skips that field. The loop continues, and the partly
                // filled item is still returned.
                e.printStackTrace();
            }
        }
        return contentItem;
    }
}
