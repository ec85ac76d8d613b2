/*
 * Mutable holder for a network request's state, whose status methods overwrite status, data and
 * error in place and return the same instance, so calls can be chained or the object posted again.
 */
package com.braverex.common.livedata

/**
 * 网络请求状态数据
 */
class StateData<T>{

    var status:DataStatus
    var data:T?
    var error:Throwable?

    constructor(){
        this.status = DataStatus.CREATED
        this.data = null
        this.error = null
    }

    /**
     * 设置网络请求结束状态
     */
    fun complete():StateData<*>{
        // Only the status changes here, so data and error keep whatever the previous state left in
        // them.
        status = DataStatus.COMPLETE
        return this;
    }

    /**
     * 设置网络请求异常状态
     */
    fun error(error:Throwable?):StateData<*>{
        status = DataStatus.ERROR
        this.data = null
        this.error = error
        return this;
    }

    /**
     * 设置网络请求加载中状态
     */
    fun loading():StateData<T>{
        status = DataStatus.LOADING
        this.data = null
        this.error = null
        return this;
    }

    /**
     * 设置网络请求成功状态
     */
    fun success(data:T):StateData<*>{
        status = DataStatus.SUCCESS
        this.data = data
        this.error = null
        return this;
    }

    enum class DataStatus{
        CREATED,
        SUCCESS,
        ERROR,
        LOADING,
        COMPLETE
    }
}
