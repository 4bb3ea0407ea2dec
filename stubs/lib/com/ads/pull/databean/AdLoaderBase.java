/*
 * Stand-in for the ad SDK's loader base (not served) of the Kuaishou and Sigmob loaders: the
 * request context, the load task (initSdk, then loadAd) and lookups of SDK classes by name.
 */
package com.ads.pull.databean;

import com.ads.pull.task.AdLoadTask;
import com.veltaro.sdk.lib.AdRequestContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

@SuppressWarnings("unchecked")
public abstract class AdLoaderBase<T> {
    protected AdRequestContext adRequestContext;

    public void setRequestContext(AdRequestContext adRequestContext) {
        this.adRequestContext = adRequestContext;
    }

    public AdLoadTask getLoadTask() {
        return () -> {
            initSdk();
            loadAd();
        };
    }

    public T initSdk() {
        return (T) this;
    }

    public T loadAd() {
        return (T) this;
    }

    public T setWidth(int width) {
        return (T) this;
    }

    public T show() {
        return (T) this;
    }

    public T close() {
        return (T) this;
    }

    public T destroy() {
        return (T) this;
    }

    protected Constructor<?> findConstructor(String className, Class<?>... parameterTypes) throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getConstructor(parameterTypes);
    }

    protected Method findMethod(String className, String name, Class<?>... parameterTypes) throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getMethod(name, parameterTypes);
    }
}
