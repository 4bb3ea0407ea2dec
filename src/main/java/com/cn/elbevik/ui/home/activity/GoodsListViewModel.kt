/*
 * Loads the category list and one category's goods page from the market API. Each request runs on
 * the IO dispatcher, and the helper then chooses where the result goes: the full response to its
 * own LiveData, or the response message to the shared againLoginMsg or errorMsg.
 */
package com.cn.elbevik.ui.home.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeListResponse
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseListResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.home.bean.CategoryDataBean
import com.cn.elbevik.ui.mall.bean.GoodsDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both loads work independently, so observers of each LiveData see only the latest response.
 */
class GoodsListViewModel: BaseViewModel() {

    /** 分类数据 */
    val onCategoryData = MutableLiveData<BaseListResponse<CategoryDataBean>>()

    /** 分类下的商品列表 */
    val onProductListPageData = MutableLiveData<BaseResponse<GoodsDataBean>>()

    /**
     * 分类 列表
     */
    fun onCategoryPageMethod() = launch {
        val response = withContext(Dispatchers.IO) {
            ApiMarket.service.onCategoryData()
        }
        // The helper picks one of three callbacks: publish the data, ask for login again, or
        // report an error.
        executeListResponse(
            response,
            { onCategoryData.value = response },
            { againLoginMsg.value = response.msg},
            { errorMsg.value =  response.msg }
        )
    }

    /**
     * 分类下的商品列表
     */
    fun onProductListPageMethod(json: String) = launch {
        val response = withContext(Dispatchers.IO) {
            // The caller must pass the request as a JSON string, which is wrapped as the HTTP
            // body.
            ApiMarket.service.onProductListPageData(TypeConversion.httpRequestBody(json))
        }
        // This works the same as the category load, but uses the single-object response helper.
        executeResponse(
            response,
            { onProductListPageData.value = response },
            { againLoginMsg.value = response.msg},
            { errorMsg.value =  response.msg }
        )
    }
}
