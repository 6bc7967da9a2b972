/*
 * Base activity that turns a view model's event stream into UI work: toasts, dialogs, a reused
 * loading dialog, activity launches, finishing and permission requests. setBindingView runs the
 * subclass hooks in a fixed order, and setViewModel subscribes to a BaseViewModel's event LiveData
 * and dispatches each Event by its type. Dialog and launch details travel in the event's Bundle
 * under ARGS keys. Status bar styling is applied through setStatusBarFormat, which the
 * statusBarFormat property setter also calls.
 */
package com.renrador.mvvm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.mvvm.tools.StatusBarUtils

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Built on the first Loading event and kept for the life of the activity; DismissDialog only
     * hides it, so later Loading events show the same dialog again.
     */
    private var loading: AlertDialog? = null

    /**
     * Set in onCreate; reading it before then throws, because it is lateinit.
     */
    lateinit var context: Context
    /**
     * Passed as the request code for every CheckPermission request, so a permission result handler
     * can recognise these requests by 3222.
     */
    val requestPermissionCode = 3222
    /**
     * Colour resource used to tint the positive button of every event dialog; it must be changed
     * before a dialog is shown for the change to apply.
     */
    var colorPrimary = android.R.color.holo_blue_light

    /**
     * Java-style accessors, for the callers that use them.
     */
    @JvmName("contextOf")
    fun getContext(): Context = context

    /**
     * The JvmName on this accessor and on the one above keeps them from clashing with the getters
     * generated for the context and requestPermissionCode properties.
     */
    @JvmName("requestPermissionCodeOf")
    fun getRequestPermissionCode(): Int = requestPermissionCode

    /**
     * Scoped to this activity, so repeated calls with the same class return the same instance
     * while the activity's ViewModelStore lives.
     */
    fun <T : ViewModel> getViewModel(clazz: Class<T>): T {
        return ViewModelProvider(this).get(clazz)
    }

    abstract fun setDataBinding(layoutResID: Int)

    abstract fun initViewModel()

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned after super.onCreate, so the lateinit context is available from here on.
        context = this
    }

    /**
     * Runs the three subclass hooks in this order: layout and binding, then view models, then
     * views.
     */
    fun setBindingView(layoutResID: Int) {
        setDataBinding(layoutResID)
        initViewModel()
        initView()
    }

    /**
     * Observes with this activity as owner, so events arrive only while it is at least started;
     * they are then delivered one by one, in order. While stopped, only the last one is kept.
     */
    fun setViewModel(viewModel: BaseViewModel) {
        viewModel.event.observe(this, Observer<Event> { event ->
            when (event.type) {
                EventType.Toast -> {
                    // Falls back to the unknown_message resource when the event has no Bundle or
                    // no message key.
                    val str = event.data?.getString(ARGS.message) ?: getString(R.string.unknown_message)
                    Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
                }
                EventType.Dialog -> {
                    createAndShowDialog(event)
                }
                EventType.Loading -> {
                    // The view is inflated with no parent because the dialog supplies its own
                    // container.
                    if (loading == null) {
                        val view =
                                LayoutInflater
                                        .from(this)
                                        .inflate(R.layout.dialog_loading, null, false)
                        val loadingProgress = view.findViewById<ContentLoadingProgressBar>(R.id.loading_progress)
                        loadingProgress.isEnabled = true
                        view.findViewById<ContentLoadingProgressBar>(R.id.loading_progress).show()
                        loading =
                                AlertDialog
                                        .Builder(this,
                                                R.style.NoBackGroundDialog)
                                        .setCancelable(false)
                                        .setView(view)
                                        .create()
                    }
                    // This return leaves only the observer lambda, so a second Loading event while
                    // the dialog is visible does nothing.
                    if (loading?.isShowing == true)
                        return@Observer
                    loading?.show()
                    // The progress bar is found again through the dialog and enabled and shown
                    // each time the reused dialog is displayed.
                    loading?.
                            findViewById<ContentLoadingProgressBar>(R.id.loading_progress)?.
                            isEnabled = true
                    loading?.
                            findViewById<ContentLoadingProgressBar>(R.id.loading_progress)?.
                            show()
                }
                EventType.Activity -> {
                    changeActivity(event)
                }
                EventType.Finish -> {
                    finish()
                }
                EventType.DismissDialog -> {
                    // Ignored when no loading dialog exists or it is already hidden.
                    if (loading?.isShowing == true)
                        loading?.dismiss()
                }
                EventType.CheckPermission -> {
                    // The permission name is carried under the message key, and one permission is
                    // requested per event; with no Bundle or no key, nothing is requested.
                    event.data?.run {
                        getString(ARGS.message)?.let {
                            ActivityCompat.requestPermissions(
                                    this@BaseActivity,
                                    arrayOf(it),
                                    requestPermissionCode
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Does nothing when the event has no class, and also when it has no Bundle, because the start
     * calls sit inside the run block.
     */
    private fun changeActivity(ev: Event) {
        ev.clazz?.let {
            val intent = Intent(this, it)
            ev.data?.run {
                getBundle(ARGS.arguments)?.let {
                    intent.putExtras(it)
                }
                // Int.MAX_VALUE is the default in BaseViewModel.changeActivity and means a plain
                // start; any other value, such as 5, calls startActivityForResult(intent, 5) and
                // ignores isFinish. A Bundle without the key reads as 0 and so starts for a result
                // with code 0.
                if (getInt(ARGS.requestCode) == Int.MAX_VALUE) {
                    startActivity(intent)
                    if (getBoolean(ARGS.isFinish))
                        finish()
                } else {
                    startActivityForResult(intent, getInt(ARGS.requestCode))
                }
            }
        }
    }

    /**
     * With no Bundle in the event, no dialog is built.
     */
    private fun createAndShowDialog(event: Event) {
        event.data?.let {
            val builder =
                    AlertDialog
                            .Builder(context)
                            .setTitle(it.getString(ARGS.title) ?: getString(R.string.unknwon))
                            .setMessage(it.getString(ARGS.message) ?: getString(R.string.unknown_message))
                            .setCancelable(it.getBoolean(ARGS.canCancel))

            // The type is the ordinal that showDialog stored. A value matching no DialogType gives
            // a dialog with no buttons.
            val type = it.getInt(ARGS.dialogType)

            if (type == DialogType.ONE.ordinal) {
                builder.setPositiveButton(it.getString(ARGS.positive) ?: "确定") { di, _ ->
                    di.dismiss()
                    // The action codes are 1 for the positive button, 0 for the negative and 2 for
                    // the neutral, the same in every dialog type.
                    event.action?.onAction(1)
                }
            } else if (type == DialogType.TWO.ordinal) {
                builder.setPositiveButton(it.getString(ARGS.positive) ?: "确定") { di, _ ->
                    di.dismiss()
                    event.action?.onAction(1)
                }
                builder.setNegativeButton(it.getString(ARGS.negative) ?: "取消") { di, _ ->
                    di.dismiss()
                    event.action?.onAction(0)
                }
            } else if (type == DialogType.THREE.ordinal) {
                builder.setPositiveButton(it.getString(ARGS.positive) ?: "是") { di, _ ->
                    di.dismiss()
                    event.action?.onAction(1)
                }
                builder.setNegativeButton(it.getString(ARGS.negative) ?: "否") { di, _ ->
                    di.dismiss()
                    event.action?.onAction(0)
                }
                builder.setNeutralButton(it.getString(ARGS.neutral) ?: "取消") { di, _ ->
                    di.dismiss()
                    event.action?.onAction(2)
                }
            }

            // Button tinting comes after show(), because show() is what makes the dialog build its
            // button views.
            val dialog = builder.create()
            dialog.show()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, colorPrimary))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.text_button))
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                    .setTextColor(ContextCompat.getColor(this, R.color.text_button))
        }
    }


    /**
     * Property form of [setStatusBarFormat] for callers that assign it.
     */
    var statusBarFormat: StatusBarFormat? = null
        /**
         * The JvmName keeps this setter from clashing with setStatusBarFormat(StatusBarFormat).
         * Assigning null stores null and leaves the status bar as it is.
         */
        @JvmName("assignStatusBarFormat") set(value) {
            field = value
            value?.let { setStatusBarFormat(it) }
        }

    /**
     * 设置状态栏
     *
     * [type] 格式 [StatusBarFormat]
     */
    fun setStatusBarFormat(type : StatusBarFormat){
        // Each format applies a translucent status bar and then calls setStatusBarDarkThem; when
        // that returns false, a fixed colour is set instead. NORMAL and DARK pass true to
        // setRootViewFitsSystemWindows, while the three IMAGE formats pass false. The formats
        // differ in the flag they pass to setStatusBarDarkThem: true for NORMAL and IMAGE_DARK,
        // false for the rest.
        when (type) {
            StatusBarFormat.NORMAL -> {
                StatusBarUtils.setRootViewFitsSystemWindows(this@BaseActivity,true)
                StatusBarUtils.setTranslucentStatus(this@BaseActivity)
                if (!StatusBarUtils.setStatusBarDarkThem(this@BaseActivity,true)) {
                    StatusBarUtils.setStatusBarColor(this@BaseActivity, 0x55000000)
                }
            }
            StatusBarFormat.DARK -> {
                StatusBarUtils.setRootViewFitsSystemWindows(this@BaseActivity,true)
                StatusBarUtils.setTranslucentStatus(this@BaseActivity)
                if (!StatusBarUtils.setStatusBarDarkThem(this@BaseActivity,false)) {
                    StatusBarUtils.setStatusBarColor(this@BaseActivity, 0x55ffffff)
                }
            }
            StatusBarFormat.IMAGE -> {
                StatusBarUtils.setRootViewFitsSystemWindows(this@BaseActivity,false)
                StatusBarUtils.setTranslucentStatus(this@BaseActivity)
                if (!StatusBarUtils.setStatusBarDarkThem(this@BaseActivity,false)) {
                    StatusBarUtils.setStatusBarColor(this@BaseActivity, 0x55000000)
                }
            }
            StatusBarFormat.IMAGE_DARK -> {
                StatusBarUtils.setRootViewFitsSystemWindows(this@BaseActivity,false)
                StatusBarUtils.setTranslucentStatus(this@BaseActivity)
                if (!StatusBarUtils.setStatusBarDarkThem(this@BaseActivity,true)) {
                    StatusBarUtils.setStatusBarColor(this@BaseActivity, 0x55000000)
                }
            }
            StatusBarFormat.IMAGE_DISMISS -> {
                StatusBarUtils.setRootViewFitsSystemWindows(this@BaseActivity,false)
                // IMAGE_DISMISS first calls setTranslucentStatusDissmIss and sets a colour, then
                // runs the same translucent and dark-theme steps as the other formats.
                StatusBarUtils.setTranslucentStatusDissmIss(this@BaseActivity)
                StatusBarUtils.setStatusBarColor(this@BaseActivity, 0xffffff)
                StatusBarUtils.setTranslucentStatus(this@BaseActivity)
                if (!StatusBarUtils.setStatusBarDarkThem(this@BaseActivity,false)) {
                    StatusBarUtils.setStatusBarColor(this@BaseActivity, 0x55000000)
                }
            }
        }
    }

}
