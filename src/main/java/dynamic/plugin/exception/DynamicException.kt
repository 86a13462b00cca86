package dynamic.plugin.exception

/**
 * 动态加载框架内的异常
 */
class DynamicException(message:String) : Exception(message) {
}
