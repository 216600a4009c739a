/*
 * Combining function for zip-style operators that unwraps two BaseResponse envelopes and passes
 * only their data payloads to handleResult, which subclasses implement.
 */
package com.dornelio.mimi.net;

import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.functions.BiFunction;

/**
 * Description:请求结果集
 */
public abstract class VBiFunction<T1, T2, R> implements BiFunction<BaseResponse<T1>, BaseResponse<T2>, R> {
    @Override
    public R apply(BaseResponse<T1> t1, BaseResponse<T2> t2) throws Exception {
        return handleResult(t1.getData(), t2.getData());
    }

    /**
     * 自己处理数据
     */
    protected abstract R handleResult(T1 data1, T2 data2);

}
