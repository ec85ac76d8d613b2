/*
 * Process-wide holder that joins a client provider and a Retrofit provider into an API service
 * factory. Both providers must be set before init(), and init() builds the factory only on its
 * first successful call, so providers set later are not used by it. getApiService throws until a
 * factory exists, and the base URL methods throw until a client provider is set.
 */
package com.braverex.http.net

/**
 * Rx Retrofit 请求的管理类
 */
class RxHttpRequestManager private constructor() {
    private var mHttpClientProvider: IOkHttpClientProvider? = null
    private var mRetrofitProvider: IRetrofitProvider? = null
    private var mRetrofitApiServiceFactory: IApiServiceFactory? = null

    companion object {
        /**
         * Created lazily on first access, under a lock, so concurrent first calls all get the same
         * object.
         */
        val instance: RxHttpRequestManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RxHttpRequestManager()
        }
    }

    /**
     * 设置创建OkHttpClient的实例提供者
     * @param httpClientProvider
     */
    fun setHttpClientProvider(httpClientProvider: IOkHttpClientProvider):RxHttpRequestManager{
        this.mHttpClientProvider = httpClientProvider
        return this
    }

    /**
     * 设置创建Retrofit的实例提供者
     * @param retrofitProvider
     */
    fun setRetrofitProvider(retrofitProvider:IRetrofitProvider):RxHttpRequestManager{
        this.mRetrofitProvider = retrofitProvider
        return this
    }

    /**
     * 添加一组完整的BaseUrl
     * @param key：BaseUrl对应的键
     * @param baseApiUrl：一组完整的BaseUrl
     */
    fun addBaseApiURL(key:String, baseApiUrl:String){
        if(mHttpClientProvider == null){
            throw NullPointerException();
        }
        mHttpClientProvider?.addBaseApiURL(key, baseApiUrl)
    }

    /**
     * 清空已添加的BaseUrl
     */
    fun clearBaseApiURL(){
        if(mHttpClientProvider == null){
            throw NullPointerException();
        }
        mHttpClientProvider?.clearBaseApiURL();
    }


    /**
     * 获取单例的ApiService对象。通过接口代理的形式。
     */
    fun <T> getApiService(serviceClass: Class<T>): T {
        if(mRetrofitApiServiceFactory == null){
            throw NullPointerException();
        }
        // With RetrofitApiServiceFactory this is served from its cache, so repeated calls for one
        // interface return the same proxy.
        return mRetrofitApiServiceFactory!!.getApiService(serviceClass);
    }

    /**
     * 初始化
     */
    fun init(){
        if(mRetrofitApiServiceFactory == null){
            if(mRetrofitProvider == null){
                throw NullPointerException();
            }
            if(mHttpClientProvider == null){
                throw NullPointerException()
            }
            // Retrofit and its OkHttpClient are created here once, and calling init() again leaves
            // the existing factory in place.
            mRetrofitApiServiceFactory = RetrofitApiServiceFactory(
                mRetrofitProvider!!.createRetrofit(mHttpClientProvider!!))
        }
    }

    /**
     * 初始化
     * @param apiServiceFactory：创建的ApiService工厂实例
     */
    fun init(apiServiceFactory:IApiServiceFactory){
        // Replaces any existing factory, including one built by init(), without checking the
        // providers.
        mRetrofitApiServiceFactory = apiServiceFactory
    }

    /**
     * 移除一组完整的BaseUrl
     * @param key：一组完整的BaseUrl的键
     */
    fun removeBaseApiURL(key: String){
        if(mHttpClientProvider == null){
            throw NullPointerException();
        }
        mHttpClientProvider?.removeBaseApiURL(key)
    }
}
