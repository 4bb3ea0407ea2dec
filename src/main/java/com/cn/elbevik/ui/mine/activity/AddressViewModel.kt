/*
 * Loads and changes the user's shipping addresses through ApiMarket.service and publishes each
 * outcome to LiveData for the UI to observe. Every method starts a coroutine with launch, makes
 * its network call on Dispatchers.IO, then hands the response to executeListResponse or
 * executeResponse, which picks one of three callbacks. Success stores the whole response in that
 * method's own LiveData. The other two callbacks put response.msg into the shared againLoginMsg or
 * errorMsg.
 */
package com.cn.elbevik.ui.mine.activity

import androidx.lifecycle.MutableLiveData
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.ext.executeListResponse
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.TypeConversion
import com.cn.prisator.http.bean.BaseListResponse
import com.cn.prisator.http.bean.BaseResponse
import com.cn.elbevik.api.ApiMarket
import com.cn.elbevik.ui.bean.AddressItem
import com.cn.elbevik.ui.mine.bean.AddressDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddressViewModel: BaseViewModel() {

    /**
     * Receives the full list response for the region tree, not just its items.
     */
    val onAddressTreeData = MutableLiveData<BaseListResponse<AddressItem>>()
    val onMyAddressData = MutableLiveData<BaseListResponse<AddressDetailBean>>()
    /**
     * Shared by both add and edit, so an observer cannot tell from this value alone which of the
     * two succeeded.
     */
    val onAddOrUpdateAddressData = MutableLiveData<BaseResponse<Any>>()
    val onDeleteAddressData = MutableLiveData<BaseResponse<Any>>()
    val onSetDefaultAddressData = MutableLiveData<BaseResponse<Any>>()

    /**
     * 地址树
     */
    fun onAddressTreeMethod(){
        launch {
            // withContext moves the blocking request onto the IO pool and resumes in the caller's
            // context with its result.
            val response = withContext(Dispatchers.IO){
                ApiMarket.service.onAddressTreeData()
            }
            // List endpoints go through executeListResponse, and single-object endpoints go
            // through executeResponse.
            executeListResponse(response, {
                // LiveData.value may only be set on the main thread, so launch must run this block
                // there.
                onAddressTreeData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })

        }
    }

    /**
     * 获取我的收货地址
     */
    fun onMyAddressMethod(json: String){
        launch {
            val response = withContext(Dispatchers.IO){
                ApiMarket.service.onMyAddressData()
            }
            executeListResponse(response, {
                onMyAddressData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    /**
     * 新建/编辑地址
     */
    fun onAddOrUpdateAddressMethod(json: String){
        launch {
            val response = withContext(Dispatchers.IO){
                // The raw json string is converted as given, so the caller must build the JSON
                // body that this endpoint expects.
                val requestBody = TypeConversion.httpRequestBody(json)
                ApiMarket.service.onAddOrUpdateAddressData(requestBody)
            }
            executeResponse(response, {
                onAddOrUpdateAddressData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    /**
     * 根据地址Id删除地址
     */
    fun onDeleteAddressMethod(userAddressId: String){
        launch {
            val response = withContext(Dispatchers.IO){
                // The id is sent unchanged, and an empty id is not checked before the request.
                ApiMarket.service.onDeleteAddressData(userAddressId)
            }
            executeResponse(response, {
                onDeleteAddressData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

    /**
     * 将收货地址设置为默认
     */
    fun onSetDefaultAddressMethod(userAddressId: String){
        launch {
            val response = withContext(Dispatchers.IO){
                // Any change this makes to other addresses shows only after onMyAddressMethod runs
                // again.
                ApiMarket.service.onSetDefaultAddressData(userAddressId)
            }
            executeResponse(response, {
                onSetDefaultAddressData.value = response
            }, {
                againLoginMsg.value = response.msg
            }, {
                errorMsg.value = response.msg
            })
        }
    }

}
