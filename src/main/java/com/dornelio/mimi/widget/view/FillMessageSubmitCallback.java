/*
 * Reacts to the result of validating the FillMessageView form. A failure shows its message in a
 * long toast. Success reads the form's field texts into a string map and hands it to the owner's
 * submitListener.
 */
package com.dornelio.mimi.widget.view;

import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.util.EmptyCheckUtils;
import com.dornelio.mimi.util.callback.ErrorInfo;
import com.dornelio.mimi.util.validator.FillMessageCallbacks;

import java.util.HashMap;
import java.util.Map;

class FillMessageSubmitCallback implements FillMessageCallbacks.SubmitCallback {
        final FillMessageView owner;

        FillMessageSubmitCallback(FillMessageView view) {
            this.owner = view;
        }

        @Override
        public void onError(ErrorInfo errorInfo) {
            // Nothing is submitted on failure; the only effect is the error message.
            ToastUtils.showLong(errorInfo.getMessage());
        }

        @Override
        public void onSuccess() {
            Map<String, String> data = new HashMap<>();
            // Each field is read through getMsg and stored under its key. Where EmptyCheckUtils
            // judges a value empty, the empty string is stored instead, so a blank name is sent as
            // "".
            data.put("name", EmptyCheckUtils.isNotEmpty((Object) owner.nameInput.getMsg()) ? owner.nameInput.getMsg() : "");
            data.put("wxNum", EmptyCheckUtils.isNotEmpty((Object) owner.wxInput.getMsg()) ? owner.wxInput.getMsg() : "");
            data.put("mobile", EmptyCheckUtils.isNotEmpty((Object) owner.phoneInput.getMsg()) ? owner.phoneInput.getMsg() : "");
            data.put("qqNum", EmptyCheckUtils.isNotEmpty((Object) owner.qqInput.getMsg()) ? owner.qqInput.getMsg() : "");
            // sex is stored exactly as getMsg returns it, without the empty-string fallback that
            // the other keys use.
            data.put("sex", owner.sexChoose.getMsg());
            data.put("birthday", EmptyCheckUtils.isNotEmpty((Object) owner.birthdayChoose.getMsg()) ? owner.birthdayChoose.getMsg() : "");
            data.put("height", EmptyCheckUtils.isNotEmpty((Object) owner.heightChoose.getMsg()) ? owner.heightChoose.getMsg() : "");
            data.put("bornCity", EmptyCheckUtils.isNotEmpty((Object) owner.birthCityChoose.getMsg()) ? owner.birthCityChoose.getMsg() : "");
            data.put("stuCity", EmptyCheckUtils.isNotEmpty((Object) owner.studyCityChoose.getMsg()) ? owner.studyCityChoose.getMsg() : "");
            data.put("liveCity", EmptyCheckUtils.isNotEmpty((Object) owner.lifeCityChoose.getMsg()) ? owner.lifeCityChoose.getMsg() : "");
            // The map holds the same ten keys on every call, so the listener can read each one
            // without checking whether it is present.
            owner.submitListener.onSubmit(data);
        }
    }
