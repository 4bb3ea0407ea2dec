/*
 * Edits or creates a delivery address on a screen that is pre-filled from an optional serialized
 * address passed as the "addressBean" intent extra. Tapping the region label first asks the view
 * model for the province/city/district tree. When that tree arrives it is flattened into three
 * index-aligned lists and the cascading picker opens. Each pick updates the shown names and the
 * district code. Saving checks the form, turns the fields into a JSON map and hands it to the view
 * model; a success callback closes the screen.
 */
package com.cn.elbevik.ui.mine.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.cn.prisator.base.BaseVMActivity
import com.cn.prisator.ext.showToast
import com.cn.prisator.utils.GsonUtil
import com.cn.elbevik.R
import com.cn.elbevik.config.LoginHelper
import com.cn.elbevik.databinding.ActivityEditAddressBinding
import com.cn.prisator.ext.setOnFastClickListener
import com.cn.elbevik.ui.bean.AddressItem
import com.cn.elbevik.ui.bean.ChildrenX
import com.cn.elbevik.ui.mine.bean.AddressDetailBean

class EditAddressActivity : BaseVMActivity<AddressViewModel, ActivityEditAddressBinding>() {

    var bundle: Bundle? = null
    var addressBean: AddressDetailBean? = null
    /**
     * Currently chosen region names. They feed the label and preselect the matching picker rows,
     * and they change both on load and on every picker confirmation.
     */
    private var province: String = ""
    private var city: String = ""
    private var area: String = ""
    /**
     * Stays empty when no address was passed in, and then no "id" key is sent.
     */
    var id: String = ""
    /**
     * The only region value put into the save request; the three names are for display only.
     */
    private var district_code: String = ""

    override fun attachLayoutRes(): Int {
        return R.layout.activity_edit_address
    }

    override fun initView() {
        binding.run {
            bar.topTitle.text = "编辑收货地址"
            bar.topLeftView.setOnClickListener { finish() }
            bar.topRightView.visibility = View.GONE

            bundle = intent.extras
            bundle?.let {
                // With no extras or no such key, addressBean stays null and every field keeps its
                // empty default.
                addressBean = it.getSerializable("addressBean") as AddressDetailBean?
            }
            addressBean?.let {
                id = it.id
                etName.setText(it.recipientName)
                etPhone.setText(it.recipientPhone)

                province = it.stateName
                city = it.cityName
                area = it.districtName
                // Joined with single spaces, e.g. "P C D" for province P, city C and district D.
                tvSelectAddress.text = "$province $city $area"
                etAddress.setText(it.address)
                ivDefault.isSelected = it.isDefault
                district_code = it.districtCode
            }
        }

    }

    override fun initClickListener() {
        super.initClickListener()

        binding.run {
            tvSelectAddress.setOnFastClickListener {
                // The picker needs the tree, so the first tap only requests it; the tree observer
                // then opens the picker itself.
                if (options1Items.isNotEmpty() && options2Items.size > 0 && options3Items.size > 0) {
                    showPickerView()
                } else {
                    mViewModel.onAddressTreeMethod()
                }
            }

            ivDefault.setOnFastClickListener {
                ivDefault.isSelected = !ivDefault.isSelected
            }

            stSaveAddress.setOnFastClickListener {
                val name = etName.text.toString()
                val phone = etPhone.text.toString()
                // Checks the label's visible text, not district_code.
                val address = tvSelectAddress.text.toString()
                val detailedAddress = etAddress.text.toString()
                val isDefault = ivDefault.isSelected

                if (name.isEmpty()) {
                    showToast("请输入收货人姓名")
                    return@setOnFastClickListener
                }
                if (phone.isEmpty()) {
                    showToast("请输入收货人手机号码")
                    return@setOnFastClickListener
                }
                // Only the length is checked, so any 11-character entry passes.
                if (phone.length != 11) {
                    showToast("请输入正确的收货人手机号码")
                    return@setOnFastClickListener
                }
                if (address.isEmpty()) {
                    showToast("请选择地址")
                    return@setOnFastClickListener
                }
                if (detailedAddress.isEmpty()) {
                    showToast("请输入详细地址")
                    return@setOnFastClickListener
                }
                val map = HashMap<String, Any>()
                map["recipientName"] = name
                map["recipientPhone"] = phone
                map["district_code"] = district_code
                map["address"] = detailedAddress
                map["isDefault"] = isDefault
                // Sending the id only when one was loaded lets the same request serve both adding
                // and updating.
                if(!TextUtils.isEmpty(id)){
                    map["id"] = id
                }
                // If the conversion yields null, nothing is sent and no message is shown.
                val json = GsonUtil.mapToJsonStr(map)
                json?.let {
                    mViewModel.onAddOrUpdateAddressMethod(it)
                }
            }
        }
    }

    /**
     * Kept index-aligned: options2Items[p][c] is the name of city c in province p, and
     * options3Items[p][c] holds that city's districts.
     */
    private var options1Items: MutableList<AddressItem> = arrayListOf()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<ChildrenX>>>()
    private fun showPickerView() {
        // Each index defaults to 0 when no name matches, and on duplicate names the last match
        // wins. Example: if province is at row 3 and city at row 1 with no district match, the
        // picker opens at (3, 1, 0).
        var provinceIndex = 0
        var cityIndex = 0
        var areaIndex = 0
        for ((index, item) in options1Items.withIndex()) {
            if (item.name == province) {
                provinceIndex = index
                for ((index2, item2) in options2Items[index].withIndex()) {
                    if (item2 == city) {
                        cityIndex = index2
                        for ((index3, item3) in options3Items[index][index2].withIndex()) {
                            if (item3.name == area) {
                                areaIndex = index3
                            }
                        }
                    }
                }
            }
        }
        // 创建选项选择器
        val pvOptions =
            OptionsPickerBuilder(this) { options1: Int, option2: Int, options3: Int, v: View? ->

                val opt1tx: String =
                    if (options1Items.isNotEmpty()) options1Items[options1].pickerViewText else ""

                // Lists that are empty at some level yield empty strings instead of failing on the
                // index.
                val opt2tx: String =
                    if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][option2] else ""


                val opt3tx: String =
                    if (options2Items.size > 0
                        && options3Items[options1].size > 0
                        && options3Items[options1][option2].size > 0
                    ) options3Items[options1][option2][options3].name else ""

                // Storing the names makes the next opening of the picker start on this choice.
                province = opt1tx
                city = opt2tx
                area = opt3tx
                // district_code is what gets saved: the chosen area's code, or empty when the city
                // has no areas, as opt3tx is.
                district_code = options3Items[options1].getOrNull(option2)?.getOrNull(options3)?.code ?: ""

                binding.run {
                    // The city is left out when it equals the province name. Picking P, P, D shows
                    // "P D", while P, C, D shows "P C D".
                    tvSelectAddress.text =
                        "$opt1tx${if (opt1tx == opt2tx) "" else " $opt2tx"} $opt3tx"
                }
            }
                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSelectOptions(provinceIndex, cityIndex, areaIndex) //设置默认选中项
                .setItemVisibleCount(10)
                .setLineSpacingMultiplier(2.2f)
                .setContentTextSize(16)
                .setTitleSize(16)
                .setSubCalSize(16)
                .setCancelColor(0xff666666.toInt())
                .setSubmitColor(0xffec2d69.toInt())
                .build<AddressItem>()
        // Passing the three aligned lists lets the picker's second and third wheels follow the row
        // chosen on the wheel before.
        pvOptions.setPicker(
            options1Items,
            options2Items,
            options3Items
        )//三级选择器
        pvOptions.show()
    }

    override fun initRequestObserver() {
        super.initRequestObserver()
        binding.run {
            mViewModel.run {
                // Any error message from the view model is shown as a toast.
                errorMsg.observe(this@EditAddressActivity) {
                    showToast(it)
                }

                // An expired login shows a message and sends the user to the login page.
                againLoginMsg.observe(this@EditAddressActivity) {
                    showToast("登录已失效,请重新登录！")
                    LoginHelper.startLoginPage()
                }

                onAddressTreeData.observe(this@EditAddressActivity) {
                    // Walks the tree once, collecting city names per province and district objects
                    // per city. The district objects keep their codes for the save request.
                    options1Items = it.data
                    for (i in it.data.indices) {//遍历省份
                        val cityList = ArrayList<String>()
                        val areaList = ArrayList<ArrayList<ChildrenX>>()
                        for (c in it.data[i].children.indices) {//遍历该省份的所有城市
                            val cityName = it.data[i].children[c].name
                            cityList.add(cityName)
                            val cityAreaList: ArrayList<ChildrenX> = arrayListOf()//该城市的所有地区列表
                            for (a in it.data[i].children[c].children.indices) {//遍历该城市的所有地区
                                val areaItem = it.data[i].children[c].children[a]
                                cityAreaList.add(areaItem)
                            }
                            areaList.add(cityAreaList)//添加该城市所有地区数据
                        }
                        options2Items.add(cityList)
                        options3Items.add(areaList)
                    }
                    // Opens right away, because the tree is requested only from the label tap.
                    showPickerView()
                }

                onAddOrUpdateAddressData.observe(this@EditAddressActivity) {
                    // Any success result closes the screen, with no check of the returned data.
                    showToast("地址操作成功")
                    finish()
                }
            }
        }

    }


}
