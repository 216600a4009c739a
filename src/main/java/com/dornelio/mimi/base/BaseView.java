package com.dornelio.mimi.base;

/**
 * MVP架构中的View
 *
 */
public interface BaseView extends BaseContract.BaseView {

}
