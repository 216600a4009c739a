/*
 * Registers under the ARouter route /service/json as its SerializationService and turns JSON text
 * into objects, and objects into JSON, with fastjson.
 */
package com.dornelio.mimi.service.json;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonSerializationService implements SerializationService {

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return JSON.parseObject(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a reflective Type rather than a Class, so generic targets such as a parameterised
        // list can be parsed. The empty Feature array turns on no extra parser features.
        return JSON.parseObject(input, clazz, new Feature[0]);
    }

    @Override
    public void init(Context context) {

    }
}
