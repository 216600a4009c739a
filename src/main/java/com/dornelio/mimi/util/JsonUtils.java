/*
 * Wraps fastjson conversions between objects and JSON text. Each method catches any exception,
 * logs it with a method label and returns null, so a null result is how failure shows up to
 * callers. Serialization uses one fixed feature set that writes null fields with default values.
 */
package com.dornelio.mimi.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;
import java.util.Map;

/**
 * @Description: JSONObject封装类
 */
public class JsonUtils {

    //设置输出规则
    private static final SerializerFeature[] serializeFeatures = new SerializerFeature[]{
            SerializerFeature.WriteMapNullValue,//输出值为null的字段
            SerializerFeature.WriteNullListAsEmpty,//list字段如果为null,输出为[],而非null
            SerializerFeature.WriteNullNumberAsZero,//数值字段如果为null,输出为0,而非null
            SerializerFeature.WriteNullBooleanAsFalse,//Boolean字段如果为null,输出为false,而非null
            SerializerFeature.WriteNullStringAsEmpty,//字符类型字段如果为null,输出为"",而非null
    };

    /**
     * 对象转为Json字符串
     */
    public static String toJson(Object object) {
        try {
            String json = JSON.toJSONString(object, serializeFeatures);
            return json;
        } catch (Exception e) {
            LogUtils.e("JsonUtil | method=toJSON() | 对象转为Json字符串 Error！" + e.getMessage());
        }
        return null;
    }

    /**
     * 将json格式的数据转换为数组 Object
     */
    private static Object[] toObjectArray(String json) {
        try {
            // Delegates with a null element class; failures there are already logged and turned
            // into null inside toTypedArray.
            Object obj[] = toTypedArray(json, null);
            return obj;
        } catch (Exception e) {
            LogUtils.e("JsonUtil | method=toArray() | 将json格式的数据转换为数组 Object   Error！" + e.getMessage());
        }
        return null;
    }

    /**
     * 将json格式的数据转换为数组 （可指定类型）
     */
    private static <T> Object[] toTypedArray(String json, Class<T> arr) {
        try {
            // If parsing yields null, the toArray call throws and is caught like any other
            // failure.
            Object obj[] = JSON.parseArray(json, arr).toArray();
            return obj;
        } catch (Exception e) {
            LogUtils.e("JsonUtil | method=toArray() | 将json格式的数据转换为数组 （可指定类型）   Error！" + e.getMessage());
        }
        return null;
    }


    /**
     * Json 转为 Bean
     */
    public static <T> T toBean2(String json, Class<T> bean) {
        try {
            // Malformed input or field types that do not fit bean end in the catch and give null.
            T result = JSON.parseObject(json, bean);
            return result;
        } catch (Exception e) {
            LogUtils.e("JsonUtil | method=toBean() | Json 转为  Jave Bean  Error！" + e.getMessage());
        }
        return null;
    }

    /**
     * Json 转为 List
     */
    public static <T> List<T> toList2(String json, Class<T> bean) {
        try {
            List<T> list = JSON.parseArray(json, bean);
            return list;
        } catch (Exception e) {
            LogUtils.e("JsonUtil | method=toList() | Json 转为   List {},{}" + e.getMessage());
        }
        return null;
    }

    /**
     * Json 转为 Map
     */
    public static Map<?, ?> toMap2(String json) {
        try {
            // The parsed JSONObject is itself the returned Map, with nested values left as
            // fastjson JSON types.
            Map<?, ?> maps = JSON.parseObject(json);
            return maps;
        } catch (Exception e) {
            LogUtils.e("JsonUtil | method=toMap() | Json 转为   Map {},{}" + e.getMessage());
        }
        return null;
    }


    /**
     * 从json中提取出指定字符
     * @param json  格式  {"result":["1"]}
     * @param key   key=result
     */
    public static Object getValueFromJson(String json, String key) {
        try {
            // Returns early only when both json and key are empty; with just one empty, parsing or
            // lookup decides the result, and any exception there gives null.
            if (TextUtils.isEmpty(json) && TextUtils.isEmpty(key)) {
                return null;
            }
            // For {"result":["1"]} and key result this returns the raw value, here a JSONArray; a
            // missing key gives null.
            Object jsonarray = JSON.parseObject(json).get(key);
            return jsonarray;
        } catch (Exception e) {
            LogUtils.e("JsonUtil | method=getStringFromJson() | 从json获取指定key的字符串 Error！" + e.getMessage());
        }
        return null;
    }
}
