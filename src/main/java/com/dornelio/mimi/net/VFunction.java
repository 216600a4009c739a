/*
 * Mapping function that unwraps one BaseResponse envelope and passes only its data payload to the
 * subclass's handleResult, discarding the rest of the envelope.
 */
package com.dornelio.mimi.net;

import com.dornelio.mimi.bean.base.BaseResponse;

import io.reactivex.functions.Function;

/**
 * Description:请求结果集
 */
public abstract class VFunction<T, R> implements Function<BaseResponse<T>, R> {
    @Override
    public R apply(BaseResponse<T> responseResult) throws Exception {
        return handleResult(responseResult.getData());
    }

    /**
     * 自己处理数据
     */
    protected abstract R handleResult(T data);

}
