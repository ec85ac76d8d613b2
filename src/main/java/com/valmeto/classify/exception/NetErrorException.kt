package com.valmeto.classify.exception

/**
 * 接口返回非成功状态时抛出，带回 msg 与 code
 */
class NetErrorException(message: String?, val code: Int) : RuntimeException(message)
