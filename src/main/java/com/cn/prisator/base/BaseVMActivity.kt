/*
 * Base for the app's data-binding screens: it inflates the layout, creates the activity-scoped
 * ViewModel and then calls the subclass hooks, so a subclass only fills them in. It also holds the
 * paging counters, a lazily made loading dialog and the RxBus subscriptions, which it unsubscribes
 * in onDestroy.
 */
package com.cn.prisator.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.cn.prisator.utils.loader.LatteLoader
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * A screen bound to the layout attachLayoutRes() with its ViewModel VM. onCreate runs initBar,
 * initView, initRequestObserver, initClickListener and initData, in that order.
 */
abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: VB
    lateinit var mViewModel: VM
    var mContext: Context? = null
    var mImmersionBar: ImmersionBar? = null

    /** The page a paged list asks for next, from 1, and its size. */
    var pageNo = 1
    /**
     * The base never changes pageNo; the paged screens own it.
     */
    val pageSize = 10

    private val subscriptions = CompositeSubscription()
    /**
     * Created on the first showLoading or dismissLoading call, not with the screen.
     */
    private val loading by lazy { LatteLoader.getLoading(this) }

    abstract fun attachLayoutRes(): Int

    /** The ViewModel's class; by default the first type argument. */
    @Suppress("UNCHECKED_CAST")
    open fun attachVMClass(): Class<VM>? =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>

    abstract fun initView()

    open fun initBar() {
        mImmersionBar = ImmersionBar.with(this)
    }

    open fun initRequestObserver() {}

    open fun initClickListener() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        binding = DataBindingUtil.setContentView(this, attachLayoutRes())
        // Lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this
        // Scoped to this activity, so the same ViewModel survives a configuration change.
        mViewModel = ViewModelProvider(this)[attachVMClass()!!]
        initBar()
        initView()
        // Observers go in before initData, which may start the first requests.
        initRequestObserver()
        initClickListener()
        initData()
    }

    fun startActivity(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(this, cls)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    fun startActivityFinish(cls: Class<*>, bundle: Bundle?) {
        startActivity(cls, bundle)
        finish()
    }

    fun hideKeyboard(view: View) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showLoading() = LatteLoader.showLoading(loading)

    fun dismissLoading() = LatteLoader.dismissLoading(loading)

    /** Keeps an RxBus subscription until the screen is destroyed. */
    fun setRxBusSubscription(subscription: Subscription) = subscriptions.add(subscription)

    override fun onDestroy() {
        // Ends every RxBus subscription kept through setRxBusSubscription.
        subscriptions.unsubscribe()
        super.onDestroy()
    }
}
