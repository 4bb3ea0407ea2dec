/*
 * Empty view model that supplies the invite page's base error observers.
 */
package com.cn.elbevik.ui.mine.activity

import com.cn.prisator.base.BaseViewModel

class InvitePageViewModel : BaseViewModel() {

}
