/*
 * Fetches home-screen data (a product page, two banner lists and the categories) from
 * ApiMarket.service and publishes each result to its own LiveData. Every fetch method takes the
 * same path: it starts a coroutine with launch, makes the request on Dispatchers.IO, then passes
 * the response to executeResponse or executeListResponse with three callbacks. The first callback
 * stores the whole response in that method's LiveData. The second and third copy response.msg into
 * the inherited againLoginMsg and errorMsg.
 */
package com.cn.elbevik.ui.home

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeListResponse
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseListResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.home.bean.BannerDataBean
import com.cn.elbevik.ui.home.bean.CategoryDataBean
import com.cn.elbevik.ui.mall.bean.GoodsDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeViewModel : BaseViewModel() {

    /**
     * Holds the whole response wrapper rather than just the goods, so observers can also read its
     * msg.
     */
    val onProductListPageData = MutableLiveData<BaseResponse<GoodsDataBean>>()
    val onBannerData1 = MutableLiveData<BaseListResponse<BannerDataBean>>()
    /**
     * Only onBannerPage2Method fills this field, so results for the two banner positions never
     * overwrite each other.
     */
    val onBannerData2 = MutableLiveData<BaseListResponse<BannerDataBean>>()
    val onCategoryData = MutableLiveData<BaseListResponse<CategoryDataBean>>()

    fun onProductListPageMethod(json: String) {
        launch {
            // The callbacks run after withContext returns, back in launch's context. Assigning
            // LiveData.value requires that context to be the main thread.
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service
                    .onProductListPageData(TypeConversion.httpRequestBody(json))
            }
            executeResponse(response,
                {
                    onProductListPageData.value = response
                },
                {
                    againLoginMsg.value = response.msg
                },
                {
                    errorMsg.value = response.msg
                })
        }
    }

    /**
     * positionType is passed unchanged to onBannerData and selects which banners come back.
     */
    fun onBannerPage1Method(positionType: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service
                    .onBannerData(positionType)
            }
            executeListResponse(response,
                {
                    onBannerData1.value = response
                },
                {
                    againLoginMsg.value = response.msg
                },
                {
                    errorMsg.value = response.msg
                })
        }
    }

    fun onBannerPage2Method(positionType: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service
                    .onBannerData(positionType)
            }
            executeListResponse(response,
                {
                    onBannerData2.value = response
                },
                {
                    againLoginMsg.value = response.msg
                },
                {
                    errorMsg.value = response.msg
                })
        }
    }

    fun onCategoryPageMethod() {
        launch {
            val response = withContext(Dispatchers.IO) {
                ApiMarket.service
                    .onCategoryData()
            }
            executeListResponse(response,
                {
                    onCategoryData.value = response
                },
                {
                    againLoginMsg.value = response.msg
                },
                {
                    errorMsg.value = response.msg
                })
        }
    }
}
