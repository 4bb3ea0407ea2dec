/*
 * Stand-in for the ad SDK's listener proxy (not served): an instance of a network SDK's listener
 * interface, known by name only, whose calls go to the handler's method of the same name with the
 * call's first argument (the item).
 */
package com.ads.sdk.channel.methodproxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public class Invoker<T> {
    public Object getInstance(Class<?> listenerType, InvokerKsContentListener handler) {
        return Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[]{listenerType}, (proxy, method, args) -> {
            try {
                if (method.getDeclaringClass() == Object.class) return method.invoke(handler, args);
                return InvokerKsContentListener.class.getMethod(method.getName(), Object.class).invoke(handler, args[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
