/*
 * Contract for response objects that report whether their request succeeded.
 */
package com.dornelio.mimi.bean.base;

public interface IResponse {

     boolean isSuccess();
     
}
