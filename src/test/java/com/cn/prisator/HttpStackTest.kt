/*
 * Points the app's Retrofit stack at a local JDK HttpServer and checks what a ViewModel gets back.
 * setUp starts the server on a free port and writes its /api/ URL to the companion baseUrl, which
 * TestMarket hands to RetrofitFactory. ask sets the JSON body and lets TestViewModel call
 * TestApi.answer. It then idles the main looper until answer, errorMsg or againLoginMsg is set.
 * The handler records each request's headers, so the last test can check what the interceptors
 * send with and without a stored user.
 */
package com.cn.prisator

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.cn.prisator.base.BaseViewModel
import com.cn.prisator.config.AppConfig
import com.cn.prisator.config.AppException
import com.cn.prisator.config.Error
import com.cn.prisator.config.ExceptionHandle
import com.cn.prisator.ext.executeResponse
import com.cn.prisator.http.RetrofitFactory
import com.cn.prisator.http.bean.BaseResponse
import com.cn.prisator.utils.Preference
import com.google.gson.JsonSyntaxException
import com.sun.net.httpserver.HttpServer
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET

/** The HTTP stack as a screen's ViewModel uses it: RetrofitFactory, the interceptors, executeResponse. */
@RunWith(RobolectricTestRunner::class)
class HttpStackTest {

    /**
     * Retrofit resolves the relative "answer" against a baseUrl ending in "/api/", so the request
     * reaches the server's /api/answer context.
     */
    interface TestApi {
        @GET("answer")
        suspend fun answer(): BaseResponse<String>
    }

    /**
     * This is a nested class, not an inner one, so it reads baseUrl from the companion; ask builds
     * a new one each time.
     */
    class TestMarket : RetrofitFactory<TestApi>() {
        override fun attachService() = TestApi::class.java
        override fun baseUrl() = baseUrl
    }

    class TestViewModel : BaseViewModel() {
        val answer = MutableLiveData<BaseResponse<String>>()

        /**
         * Only the network call moves to Dispatchers.IO. executeResponse and the LiveData writes
         * run after withContext returns, and ask idles the main looper so they can run.
         */
        fun ask(api: TestApi) = launch {
            val response = withContext(Dispatchers.IO) { api.answer() }
            // ask stops waiting at whichever field is set first. The first test expects code 0 to
            // reach success, 401 to reach again and any other code, 200 included, to reach error.
            executeResponse(response, success = { answer.value = response },
                again = { againLoginMsg.value = response.msg },
                error = { errorMsg.value = response.msg })
        }
    }

    private lateinit var server: HttpServer
    /**
     * The handler reads this on the server's thread when the request arrives, so ask sets it
     * before the call starts.
     */
    private var body = ""
    /**
     * Holds one map per request, in arrival order. Keys are lowercased so lookups such as
     * "content-type" don't depend on how HttpServer capitalises names.
     */
    private val headers = mutableListOf<Map<String, List<String>>>()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        Utils.init(app)
        // Port 0 lets the system pick a free port, so each test gets its own server and URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/answer") { exchange ->
            headers.add(exchange.requestHeaders.mapKeys { it.key.lowercase() })
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The trailing slash keeps "api/" in the path. Without it, Retrofit's relative "answer"
        // would replace that last segment.
        baseUrl = "http://127.0.0.1:${server.address.port}/api/"
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Polls for up to 5 s. Each round idles the main looper so the coroutine's continuation runs,
     * then sleeps 10 ms while the IO thread waits on the network. On timeout all three fields stay
     * null and the caller's assertions fail. this.answer is needed because the parameter answer
     * hides the property.
     */
    private fun ask(answer: String): TestViewModel {
        body = answer
        return TestViewModel().apply {
            ask(TestMarket().service)
            val end = System.currentTimeMillis() + 5000
            while (this.answer.value == null && errorMsg.value == null && againLoginMsg.value == null &&
                System.currentTimeMillis() < end
            ) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }

    @Test
    fun responseCodesPickSuccessReLoginOrError() {
        val ok = ask("""{"code":0,"msg":"ok","data":"d"}""")
        assertEquals("d", ok.answer.value!!.data)
        assertNull(ok.errorMsg.value)

        val expired = ask("""{"code":401,"msg":"登录已失效","data":null}""")
        assertEquals("登录已失效", expired.againLoginMsg.value)
        assertNull(expired.answer.value)

        // 200 is HTTP_BTC_CODE_SUCCESS, not this API's success code (0)
        val failed = ask("""{"code":200,"msg":"余额不足","data":null}""")
        assertEquals("余额不足", failed.errorMsg.value)
        assertNull(failed.answer.value)
        assertNull(failed.againLoginMsg.value)
    }

    @Test
    fun failuresReachErrorMsgThroughExceptionHandle() {
        // The server answers "not json" with status 200, so the failure comes from parsing.
        assertEquals(Error.PARSE_ERROR.msg, ask("not json").errorMsg.value)
        // With the server stopped, the next connection is refused, which the ConnectException
        // mapping below turns into NETWORK_ERROR.
        server.stop(0)
        assertEquals(Error.NETWORK_ERROR.msg, ask("""{"code":0,"msg":"ok","data":"d"}""").errorMsg.value)
    }

    @Test
    fun exceptionsMapToErrors() {
        fun map(e: Throwable?) = ExceptionHandle.handleException(e).error
        assertEquals(Error.NETWORK_ERROR, map(ConnectException("refused")))
        assertEquals(Error.TIMEOUT_ERROR, map(SocketTimeoutException("timeout")))
        assertEquals(Error.TIMEOUT_ERROR, map(UnknownHostException("host")))
        assertEquals(Error.PARSE_ERROR, map(JsonSyntaxException("bad")))
        assertEquals(Error.SSL_ERROR, map(SSLException("cert")))
        assertEquals(Error.UNKNOWN, map(IllegalStateException("x")))
        assertEquals(Error.UNKNOWN, map(null))
        val mapped = AppException(Error.TIMEOUT_ERROR, null)
        // An AppException comes back as the same instance, not wrapped again.
        assertSame(mapped, ExceptionHandle.handleException(mapped))
    }

    @Test
    fun headersCarryTheStoredUserOnlyWhenThereIsOne() {
        ask("""{"code":0,"msg":"ok","data":"d"}""")
        val anonymous = headers.last()
        assertEquals(listOf("guanfang"), anonymous["channel"])
        assertEquals(listOf("android"), anonymous["logintype"])
        assertEquals(listOf("application/json; charset=utf-8"), anonymous["content-type"])
        assertEquals(1, anonymous["timestamp"]!!.size)
        assertEquals(1, anonymous["version"]!!.size)
        assertFalse(anonymous.containsKey("uid"))
        assertFalse(anonymous.containsKey("token"))

        // The interceptors are expected to read these exact keys, including the spelling
        // "userToKen". The values are stored before the second request.
        var uid: String by Preference("uid", "")
        var token: String by Preference("userToKen", "")
        uid = "u1"
        token = "t1"
        ask("""{"code":0,"msg":"ok","data":"d"}""")
        assertEquals(listOf("u1"), headers.last()["uid"])
        assertEquals(listOf("t1"), headers.last()["token"])
    }

    /**
     * This is static so that TestMarket, which has no test instance, can read it.
     */
    companion object {
        private var baseUrl = ""
    }
}
