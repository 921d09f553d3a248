/*
 * Shows the app version and links to the agreement, privacy and contact pages, each opened in
 * WebActivity with a URL and a title. onCreate inflates the binding, tints the status bar and then
 * calls init, which sets up every click handler. The update row never checks for anything: it
 * always shows a toast saying the app is already up to date.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mm.common.utils.Misc
import com.mm.common.utils.ToastUitl
import com.mm.weather.R
import com.mm.weather.databinding.ActivityAboutBinding
import com.mm.weather.utils.StatusBarUtil

class AboutActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mViewBinding: ActivityAboutBinding

    /**
     * Must run after mViewBinding is assigned in onCreate, because the lateinit field would
     * otherwise throw.
     */
    private fun init() {
        // The back button and title are found by id on the root rather than through binding
        // fields.
        mViewBinding.root.findViewById<ImageView>(R.id.back_iv)
            .setOnClickListener { onBackClick(it) }
        mViewBinding.root.findViewById<TextView>(R.id.title_tv).text = "关于我们"
        mViewBinding.userAgreementTv.setOnClickListener { onUserAgreementClick(it) }
        mViewBinding.privacyPolicyTv.setOnClickListener { onPrivacyClick(it) }
        mViewBinding.contactUsTv.setOnClickListener { onContactClick(it) }
        mViewBinding.versionTv.text =
            Misc.getVersion(this).let { if ("Unknown" == it) "Unknown" else it }
        // The update indicator is always hidden.
        mViewBinding.updateTipIv.visibility = View.GONE
        mViewBinding.updateView.setOnClickListener(this)
    }

    /**
     * Only update_view is registered with this listener. Any other id falls through the when and
     * does nothing, and a null view throws on !!.
     */
    override fun onClick(v: View?) {
        v!!.let {
            when (it.id) {
                R.id.update_view -> {
                    ToastUitl.showShort("已经是最新版本")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView and init, because both read it.
        mViewBinding = ActivityAboutBinding.inflate(layoutInflater)
        StatusBarUtil.setStatusBarColor(this, resources.getColor(R.color.title_bar_color))
        setContentView(mViewBinding.root)
        init()
    }

    companion object {

        /**
         * A null context is ignored. No extras are needed.
         */
        fun start(context: Context?) {
            context ?: return
            val intent = Intent(context, AboutActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun onBackClick(v: View) {
        finish()
    }

    /**
     * Opens the agreement page in WebActivity, with the Chinese title shown in its bar.
     */
    fun onUserAgreementClick(v: View) {
        WebActivity.start(
            this,
            "https://cdn.weather.example/agreement.html",
            "用户协议"
        )
    }

    fun onPrivacyClick(v: View) {
        WebActivity.start(
            this,
            "https://cdn.weather.example/privacy.html",
            "隐私政策"
        )
    }

    /**
     * Opens the customer-service page in WebActivity.
     */
    fun onContactClick(v: View) {
        WebActivity.start(
            this,
            "https://work.weixin.qq.com/kfid/YOUR_KF_ID",
            "微信客服"
        )
    }
}
