/*
 * A single SerializedSubject wrapped around a PublishSubject carries every event, so post may be
 * called from any thread. ofType filters events by class, and a subscriber receives only events
 * posted after it subscribed.
 */
package com.cn.prisator.event

import rx.Observable
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject

/** The app-wide event bus: post an event, and every subscriber of its class receives it. */
class RxBus private constructor() {

    private val bus = SerializedSubject<Any, Any>(PublishSubject.create())

    fun post(event: Any) = bus.onNext(event)

    fun <T> toObservable(cls: Class<T>): Observable<T> = bus.ofType(cls)

    companion object {
        private val instance = RxBus()

        @JvmStatic
        fun getDefault() = instance
    }
}
