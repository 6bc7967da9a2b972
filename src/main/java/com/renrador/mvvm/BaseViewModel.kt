package com.renrador.mvvm

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Every UI request becomes an Event on one LiveData that BaseActivity.setViewModel consumes.
 */
abstract class BaseViewModel : ViewModel(), OnEvent {
    val event = MutableLiveData<Event>()

    fun showToast(msg: String) {
        // Hides any loading dialog first; the two events are delivered in order.
        dismissLoading()
        onEvent(Event(EventType.Toast, bundle = Bundle().apply {
            putString(ARGS.message, msg)
        }))
    }

    /**
     * Default requestCode Int.MAX_VALUE means a plain start; any other value starts for result and
     * ignores isFinish.
     */
    fun changeActivity(activity: Class<*>, arguments: Bundle? = null, isFinish: Boolean = false, requestCode: Int = Int.MAX_VALUE) {
        onEvent(Event(EventType.Activity, bundle = Bundle().apply {
            putInt(ARGS.requestCode, requestCode)
            putBundle(ARGS.arguments, arguments)
            putBoolean(ARGS.isFinish, isFinish)
        }, clazz = activity))
    }

    /**
     * 显示通用 Dialog
     * [type] 显示 Dialog 类型
     * [title] 标题
     * [message] 消息内容
     * [action] 点击事件监听器
     * [cancelAble] 是否可以被取消（可点击旁击和返回键取消）
     * [positive] 确定按钮 label
     * [negative] 取消按钮 label
     * [neutral] 中间按钮 label
     */
    fun showDialog(
            type: DialogType,
            title: String,
            message: String,
            action: OnAction,
            cancelAble: Boolean = false,
            showBackAlpha : Boolean = true,
            positive: String = "确定",
            negative: String = "取消",
            neutral: String = "取消"
    ) {
        onEvent(
                Event(
                        EventType.Dialog,
                        bundle = Bundle().apply {
                            // Sent as an ordinal that BaseActivity compares against DialogType
                            // ordinals.
                            putInt(ARGS.dialogType, type.ordinal)
                            putBoolean(ARGS.canCancel, cancelAble)
                            // Carried in the bundle but not read when the dialog is built.
                            putBoolean(ARGS.showBackground, showBackAlpha)
                            putString(ARGS.title, title)
                            putString(ARGS.message, message)
                            putString(ARGS.positive, positive)
                            putString(ARGS.negative, negative)
                            putString(ARGS.neutral, neutral)
                        },
                        action = action
                )
        )
    }

    fun showLoading() {
        onEvent(Event(EventType.Loading))
    }

    fun dismissLoading() {
        onEvent(Event(EventType.DismissDialog))
    }

    fun finishThis() {
        onEvent(Event(EventType.Finish))
    }

    override fun onEvent(ev: Event) {
        // Safe from any thread; each event is set on the main thread in order, so none is dropped.
        Handler(Looper.getMainLooper()).post { event.value = ev }
    }
}
