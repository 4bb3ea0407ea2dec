/*
 * Community figures: contribution values and level as Strings, direct-member counts as Int.
 */
package com.cn.elbevik.ui.mine.bean

data class MyCommunityDataBean(
    val communityContributionValue: String,
    val contributionValue: String,
    val levelStr: String,
    val totalDirectNum: Int,
    val validDirectNum: Int
)
