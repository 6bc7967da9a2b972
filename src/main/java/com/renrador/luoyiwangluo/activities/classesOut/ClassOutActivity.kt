/*
 * Shows one school class handed in as a JSON string under the "class" extra, and lets the user
 * apply to join it with a typed reason. The base class inflates the layout through setDataBinding,
 * and ClassOutEvent receives the layout's clicks. initView writes into viewModel, so it relies on
 * initViewModel having run first. The apply button's enabled state and label come from two places:
 * the parsed class's isAdd() value, and later the view model's entered LiveData once a join
 * request answers.
 */
package com.renrador.luoyiwangluo.activities.classesOut

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.dataBeans.Entity1604
import com.renrador.luoyiwangluo.databinding.ActivityClassOutBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.selfview.ViewTool

class ClassOutActivity:BaseActivity(){
    private lateinit var dataBinding: ActivityClassOutBinding
    private lateinit var viewModel: ClassOutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_class_out)
    }

    override fun initView() {
        // The apply button starts disabled, so it can only be tapped if a valid class JSON arrives
        // below and enables it.
        findViewById<AppCompatTextView>(R.id.require).isEnabled = false
        findViewById<AppCompatTextView>(R.id.require).isClickable = false
        intent.extras?.let {
            var clas = it.getString("class") ?: ""
            // Only a non-empty string starting with "{" is parsed. Anything else leaves the view
            // model's initial texts in place and the button disabled.
            if(!TextUtils.isEmpty(clas)&&clas.startsWith("{")){
                val gson = GsonBuilder().create()
                var cls = gson.fromJson(clas,Entity1604.SchoolClass::class.java)
                Glide.with(this).load(cls.photoUrl)
                    .into(findViewById(R.id.class_cover))
                // classId is what doEnterIntoClass later sends. postValue means the bound texts
                // update on a later main-thread pass, not immediately.
                viewModel.classId = cls.id
                viewModel.className.postValue(cls.name)
                viewModel.description.postValue(cls.description)
                viewModel.popu.postValue("人气:${cls.purchases}")
                // When isAdd() returns 2, the button stays disabled with the waiting label. Any
                // other value enables it with the apply label.
                if(cls.isAdd()==2){
                    findViewById<AppCompatTextView>(R.id.require).isEnabled = false
                    findViewById<AppCompatTextView>(R.id.require).isClickable =
                        false
                    viewModel.requiredText.postValue(getString(R.string.waitting))
                }else{
                    findViewById<AppCompatTextView>(R.id.require).isEnabled = true
                    findViewById<AppCompatTextView>(R.id.require).isClickable = true
                    viewModel.requiredText.postValue(getString(R.string.ask_for_enter_class))
                }
            }
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(ClassOutViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ClassOutEvent()
        // entered becomes true for response codes 0 and -1, which switches the button into the
        // waiting state. false re-enables the button so the user can retry, and shows a failure
        // toast.
        viewModel.entered.observe(this,Observer{
            if(it){
                findViewById<AppCompatTextView>(R.id.require).isEnabled =
                    false
                findViewById<AppCompatTextView>(R.id.require).isClickable =
                    false
                viewModel.requiredText.postValue(getString(R.string.waitting))
            }else{
                findViewById<AppCompatTextView>(R.id.require).isEnabled = true
                findViewById<AppCompatTextView>(R.id.require).isClickable = true
                viewModel.requiredText.postValue(getString(R.string.ask_for_enter_class))
                viewModel.showToast("申请失败，请尝试重新申请")
            }
        })
    }

    inner class ClassOutEvent {
        fun onEvent(v:View){
            // Each branch compares v against a view looked up by id at click time. The first match
            // wins, and a view matching no branch is ignored.
            when(v){
                findViewById<AppCompatImageView>(R.id.back)->onBackPressed()
                findViewById<AppCompatTextView>(R.id.ask_master)->{
                    viewModel.changeActivity(ACTIVITIES.AskForQuestions.activity)}
                findViewById<AppCompatTextView>(R.id.require)->{
                    showReasonInput()
                }
            }
        }
    }

    /**
     * Builds a single-line EditText with 12dp padding on every side and shows it in a dialog. A
     * non-empty reason is passed to doEnterIntoClass; an empty one only triggers a toast.
     */
    private fun showReasonInput(){
        val input = EditText(this)
        input.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        input.setLines(1)
        input.setMaxLines(1)
        input.setPadding(
            ViewTool.dip2px(context, 12f),
            ViewTool.dip2px(context, 12f),
            ViewTool.dip2px(context, 12f),
            ViewTool.dip2px(context, 12f))
        input.hint = "请输入加入班级原因"
        var dialog = AlertDialog.Builder(this)
            .setView(input)
            .setTitle("申请原因")
            .setPositiveButton(R.string.ensure){d,_->
                if(TextUtils.isEmpty(input.text.toString())){
                    viewModel.showToast("请填写加入班级原因")
                }else{
                    d.dismiss()
                    viewModel.doEnterIntoClass(input.text.toString())
                }
            }.setNegativeButton(R.string.cancel){d,_->
                d.dismiss()
            }
            .create()
        dialog.show()
        // getButton only returns the button after show(), which is why the colour is applied after
        // the dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context,R.color.colorPrimary))
    }

    override fun setDataBinding(layoutResID: Int) {
        // The lifecycle owner is what lets the LiveData fields bound in the layout refresh the
        // views.
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }
}
