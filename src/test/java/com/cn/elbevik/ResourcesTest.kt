/*
 * Checks that R.string.app_name, read under Robolectric, resolves to the app's name, which shows
 * that the R class and the resources agree.
 */
package com.cn.elbevik

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appNameResolvesThroughCommittedR() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("ElbeVik", context.getString(R.string.app_name))
    }
}
