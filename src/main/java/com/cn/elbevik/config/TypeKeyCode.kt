package com.cn.elbevik.config

/**
 * keyValue is the integer code. The codes 1 to 5 are all distinct.
 */
enum class TypeKeyCode(val value: Int) {
    CODE_REGISTER(1),    //注册

    CODE_LOGIN(2),      //登录

    CODE_UPDATE_PASSWORD(3), //修改密码

    CODE_UPDATE_PAY_PASSWORD(4), //修改支付密码

    CODE_FORGET_PASSWORD(5);  //  忘记密码

    val keyValue get() = value


}
