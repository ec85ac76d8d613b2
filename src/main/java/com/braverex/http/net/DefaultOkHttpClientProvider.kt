/*
 * Builds the app's OkHttpClient with a disk cache, a connect timeout, retries, and logging and
 * cache interceptors, then hands the builder to RetrofitUrlManager so requests can be sent to
 * other base URLs. The add, remove, clear and global base URL methods all write to
 * RetrofitUrlManager's shared instance rather than to this object, so they apply to every client
 * built through that manager.
 */
package com.braverex.http.net

import android.content.Context
import android.text.TextUtils

import com.braverex.http.net.intercepter.CacheInterceptor

import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

class DefaultOkHttpClientProvider : IOkHttpClientProvider {
    private var mContext:Context
    /**
     * Keyed by the value of the DOMAIN_NAME header; resetRequest looks up the replacement base URL
     * here.
     */
    private val mBaseHttpurl:HashMap<String, HttpUrl> = HashMap<String, HttpUrl>()

    constructor(context: Context){
        this.mContext = context
    }

    /**
     * 创建缓存拦截器
     */
    private fun createCacheInterceptor():Interceptor{
        return CacheInterceptor(mContext)
    }

    /**
     * 创建网络请求数据拦截器
     */
    private fun createHttpLoggingInterceptor():HttpLoggingInterceptor{
        val interceptor:HttpLoggingInterceptor = HttpLoggingInterceptor()
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        return interceptor
    }

    /**
     * 从头部中获取BaseApi URL的键
     */
    private fun obtainBaseApiUrlNameFromHeaders(request: Request):String?{
        // Every value of the header is read, so more than one value throws
        // IllegalArgumentException and no value returns null.
        val keys:List<String> = request.headers(DOMAIN_NAME);
        if(keys != null && !keys.isEmpty()){
            if(keys.size > 1){
                throw IllegalArgumentException("Only one Domain-Name in the headers");
            }
            return request.header(DOMAIN_NAME);
        }
        return null;
    }

    /**
     * 重写网络请求
     * @param request：所请求的网络地址
     */
    private fun resetRequest(request: Request):Request{
        val builder:Request.Builder = request.newBuilder()
        val domain:String? = obtainBaseApiUrlNameFromHeaders(request)
        // Only requests that carry the header are rewritten, and the header is removed so it is
        // not sent to the server.
        if(!TextUtils.isEmpty(domain)){
            builder.removeHeader(DOMAIN_NAME)
            val baseApiUrl:HttpUrl? = mBaseHttpurl.get(domain!!)
            // A header key with no stored URL throws NullPointerException instead of falling back
            // to the original URL.
            if(baseApiUrl == null){
                throw NullPointerException();
            }
            // The whole request URL is replaced by the stored one, not only the scheme and host.
            return builder.url(baseApiUrl).build()
        }
        return request;
    }

    override fun addBaseApiURL(key: String, baseApiUrl: String) {
        RetrofitUrlManager.getInstance().putDomain(key, baseApiUrl)
    }

    override fun clearBaseApiURL() {
        RetrofitUrlManager.getInstance().clearAllDomain()
    }

    override fun createCertificatePinner(): CertificatePinner? {
        return null
    }

    override fun createOkHttpClient(): OkHttpClient {
        // externalCacheDir can be null, and File(null, "http_cache") then behaves like
        // File("http_cache"), a relative path.
        val cacheDir:File? = mContext.externalCacheDir
        val cacheFile = File(cacheDir, "http_cache")
        // 100 * 1024 * 1024 = 104,857,600 bytes, computed as an Int, which it fits, and then
        // widened to Long.
        val cache = Cache(cacheFile, (100 * 1024 * 1024).toLong())//100M
        val builder:OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .cache(cache)
            .addInterceptor(createHttpLoggingInterceptor())
            .addInterceptor(createCacheInterceptor())
            .addNetworkInterceptor(createHttpLoggingInterceptor());
        // RetrofitUrlManager adds its own interceptor to the builder, so domains registered with
        // it can change a request's base URL.
        return RetrofitUrlManager.getInstance().with(builder).build()
    }

    override fun removeBaseApiURL(key: String) {
        RetrofitUrlManager.getInstance().removeDomain(key)
    }

    /**
     * 设置默认的BaseApi URL
     */
    fun setGlobalBaseUrl(baseApiUrl:String){
        // Sets the base URL that RetrofitUrlManager uses for requests that name no specific
        // domain.
        RetrofitUrlManager.getInstance().setGlobalDomain(baseApiUrl)
    }

    companion object{
        /**
         * Header name that obtainBaseApiUrlNameFromHeaders and resetRequest look for.
         */
        private var DOMAIN_NAME:String = "BaseURL"
    }
}
