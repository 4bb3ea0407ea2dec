/*
 * Used with compose in RxJava 1 chains; RxHelper does the same job for RxJava 2.
 */
package com.cn.prisator.event

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/** Subscribes on the io scheduler and delivers on the main thread. */
class SchedulerTransformer<T> : Observable.Transformer<T, T> {

    override fun call(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
