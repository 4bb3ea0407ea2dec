/*
 * Fetches a product's detail by SPU id off the main thread and publishes the result through
 * LiveData: the whole response on success, otherwise its msg on the re-login or error stream.
 */
package com.cn.elbevik.ui.mall.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.mall.bean.GoodsDetailDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoodsDetailViewModel: BaseViewModel() {

    /**
     * Holds the whole response, not just the bean.
     */
    val onProductDetailData = MutableLiveData<BaseResponse<GoodsDetailDataBean>>()
    //商品详情
    fun onProductDetailMethod(productSpuId: String) {
        launch({
            // Only the fetch moves to Dispatchers.IO; the result returns to the coroutine's own
            // context before any LiveData is set.
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service.onProductDetailData(productSpuId)
            }
            executeResponse(response, {
                onProductDetailData.value = response
            }, { againLoginMsg.value = response.msg }, { errorMsg.value = response.msg })
        })
    }



}
