/*
 * Base for the app's data-binding pages, mostly tab pages. onCreateView builds the binding and
 * onViewCreated creates the fragment-scoped ViewModel, and the setup hooks run each time a view is
 * created. lazyLoad runs once per fragment instance, on its first onResume; under PagerAdapter
 * only the shown tab is resumed, so a tab loads when it is first shown. The paging counters, the
 * loading dialog and the RxBus subscriptions work as in BaseVMActivity.
 */
package com.cn.prisator.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cn.prisator.utils.loader.LatteLoader
import java.lang.reflect.ParameterizedType
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * A page bound to [layoutId] with its own ViewModel VM. Once its view exists it runs initView,
 * initRequestObserver, initClickListener and initData; lazyLoad runs on its first onResume.
 */
abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewDataBinding>(private val layoutId: Int) : Fragment() {

    lateinit var binding: VB
    lateinit var mViewModel: VM

    /** The page a paged list asks for next, from 1, and its size. */
    var pageNo = 1
    val pageSize = 10

    /**
     * Never reset, so a view rebuilt when a tab is paged back to does not load again through
     * lazyLoad.
     */
    private var loaded = false
    private val subscriptions = CompositeSubscription()
    /**
     * Needs an attached fragment, because requireContext throws otherwise.
     */
    private val loading by lazy { LatteLoader.getLoading(requireContext()) }

    /** The ViewModel's class; by default the first type argument. */
    @Suppress("UNCHECKED_CAST")
    open fun attachVMClass(): Class<VM>? =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun lazyLoad()

    open fun initRequestObserver() {}

    open fun initClickListener() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Uses the view's lifecycle rather than the fragment's, so bound LiveData stops when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so a rebuilt view gets the same ViewModel.
        mViewModel = ViewModelProvider(this)[attachVMClass()!!]
        initView(savedInstanceState)
        initRequestObserver()
        initClickListener()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }

    fun startActivity(cls: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(requireContext(), cls)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    fun showLoading() = LatteLoader.showLoading(loading)

    fun dismissLoading() = LatteLoader.dismissLoading(loading)

    /** Keeps an RxBus subscription until the page is destroyed. */
    fun setRxBusSubscription(subscription: Subscription) = subscriptions.add(subscription)

    override fun onDestroy() {
        subscriptions.unsubscribe()
        super.onDestroy()
    }
}
