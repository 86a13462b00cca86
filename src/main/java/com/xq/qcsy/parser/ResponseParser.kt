/*
 * Converts an HTTP response into the requested type T. The body is read as a BaseResponse. On code
 * 200 the payload is returned as is when T is String, or parsed with Gson into types[0] otherwise.
 * Every other outcome throws a ParseException carrying the code and msg.
 */
package com.xq.qcsy.parser

import com.xq.qcsy.base.BaseResponse
import com.xq.qcsy.utils.LogUtils
import com.xq.qcsy.utils.clearLoginPrefs
import okhttp3.Response
import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.Converter
import rxhttp.wrapper.utils.GsonUtil
import java.lang.reflect.Type

@Parser(name = "Response")
class ResponseParser<T> : TypeParser<T> {

    constructor() : super()

    constructor(type: Type?) : super(type) {

    }
    override fun onParse(response: Response): T {
        // The data field is read as a raw String so it can be parsed later against the caller's
        // own type.
        val baseResponse = Converter.convertTo(response, BaseResponse::class.java, String::class.java) as BaseResponse<*>

        var (code,data,msg) = baseResponse

        LogUtils.logError("1data1","null")

        data = if (code == 200) {
            if (types[0] == String::class.java){
                LogUtils.logError("data2", data.toString())
                data
            }else{
                GsonUtil.fromJson(data as String, types[0])
            }.also { LogUtils.logError("data3","$it") }
        } else {
            null
        }


        // A String request does not fail on a null payload: with code 200 it returns an empty
        // string, while other codes still throw.
        if (null == data && types[0] == String::class.java) {
            data = ""
        }
        // 888: session no longer valid, drop the stored login data
        if(code == 888){
           clearLoginPrefs()
        }

        if (code == 200 && data != null) {
            return data as T
        } else{
            throw ParseException(code.toString(), msg, response)
        }
    }

}
