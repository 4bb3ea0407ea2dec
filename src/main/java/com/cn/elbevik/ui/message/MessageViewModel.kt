/*
 * Empty view model, present only to fill MessageFragment's BaseViewModel type argument.
 */
package com.cn.elbevik.ui.message

import com.cn.prisator.base.BaseViewModel

class MessageViewModel : BaseViewModel() {

}
