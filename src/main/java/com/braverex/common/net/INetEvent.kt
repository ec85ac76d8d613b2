package com.braverex.common.net

/**
 * Callback that is invoked with an Int network state on each change.
 */
interface INetEvent {
    /**
     * 网络变化时回调
     * @param netWorkState：网络状态
     */
    fun onNetChange(netWorkState:Int):Unit;
}
