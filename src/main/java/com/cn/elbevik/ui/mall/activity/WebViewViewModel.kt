/*
 * A view model with an empty body, whose behaviour comes entirely from BaseViewModel.
 */
package com.cn.elbevik.ui.mall.activity

import com.cn.prisator.base.BaseViewModel

class WebViewViewModel : BaseViewModel()
