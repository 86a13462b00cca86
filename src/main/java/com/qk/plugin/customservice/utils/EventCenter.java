/*
 * Wraps one payload with an integer type code as a generic event; the payload is stored and
 * returned as Object.
 */
package com.qk.plugin.customservice.utils;

//通用的事件对象，传递数据
public class EventCenter<T> {

    public Object data;
    public int type;

    public EventCenter(T data, int type) {
        this.data = data;
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
