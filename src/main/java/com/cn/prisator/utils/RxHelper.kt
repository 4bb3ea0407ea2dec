/*
 * The RxJava 2 counterpart of SchedulerTransformer: pass rxSchedulerHelper() to compose so
 * upstream work runs on io and results arrive on the main thread.
 */
package com.cn.prisator.utils

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxHelper {

    /** Subscribes on the io scheduler and delivers on the main thread (RxJava 2). */
    fun <T> rxSchedulerHelper(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
