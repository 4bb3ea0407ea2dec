/*
 * Empty view model that VersionFragment requests through attachVMClass.
 */
package com.cn.elbevik.ui.version

import com.cn.prisator.base.BaseViewModel

class VersionViewModel : BaseViewModel() {
}
