/*
 * Handles the reply to the product-link request that SearchActivity sends when a search result is
 * tapped. Both a result and an error hide the activity's loading dialog. When the returned
 * deeplink contains the marker string, it is opened with an ACTION_VIEW intent if some installed
 * activity can resolve it; otherwise a short toast is shown.
 */
package com.mm.weather.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.mm.common.utils.ToastUitl
import com.mm.weather.bean.CpsLinkBean

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ProductLinkObserver(private val activity: SearchActivity) : Observer<CpsLinkBean<CpsLinkBean.Data>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: CpsLinkBean<CpsLinkBean.Data>) {
        // loadingDialog is dereferenced with !! because the item click handler always creates it
        // before subscribing this observer.
        activity.loadingDialog!!.hideDialog()
        val deeplink = t.data.dy_deeplink
        if (deeplink.contains("snssdk1128")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(deeplink)
            // Resolving the intent before startActivity avoids ActivityNotFoundException when no
            // app handles the link.
            if (activity.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                activity.startActivity(intent)
            } else {
                ToastUitl.showShort("请安装抖音")
            }
        }
    }

    override fun onError(e: Throwable) {
        activity.loadingDialog!!.hideDialog()
    }

    override fun onComplete() {

    }
}
