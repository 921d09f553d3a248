/*
 * Loads product data from the /api/cps endpoints through IApi and keeps the results in mutable
 * fields for later user actions. fetchGoodsList chains two requests: the first product's
 * detail_url and ext from the search are used to request a link, and its dy_deeplink is stored in
 * link. goGoods(true) opens that link, so it has a real target only after that chain finishes.
 * fetchUrl stores a share command in kouLin and hands the page link to mView, and getProductKouLin
 * copies kouLin only once it is non-empty.
 */
package com.mm.weather.presenter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.mm.base.base.BaseApplication
import com.mm.common.utils.ToastUitl
import com.mm.weather.bean.CpsCategoryBean
import com.mm.weather.bean.CpsGoodBean
import com.mm.weather.bean.CpsH5Bean
import com.mm.weather.bean.CpsLinkBean
import com.mm.weather.contract.CpsContract
import com.mm.weather.net.IApi
import com.xuexiang.xhttp2.XHttpProxy
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CpsPresenter : CpsContract.Presenter() {
  /**
   * url and ext are overwritten by every fetchGoodsList search result before the link request is
   * made.
   */
  var  url="";
    var  ext="";
    var  link="";
    var  link2="";
    /**
     * kouLin stays "" until a fetchUrl response arrives.
     */
    var  kouLin="";
    fun fetchGoodsList() {
        // The arguments are paired by position: api is "/product/search", page is "1", page_size
        // is "8" and title is "10".
        XHttpProxy.proxy(IApi::class.java)
            .goodsList2("/product/search","1","8","10")
            .subscribeWith(object : Observer<CpsGoodBean<CpsGoodBean.Data>> {
                override fun onComplete() { }
                override fun onError(throwable: Throwable) { }
                override fun onSubscribe(disposable: Disposable) { }
                @SuppressLint("CheckResult")
                override fun onNext(cpsGoodBean: CpsGoodBean<CpsGoodBean.Data>) {
                    // Only element 0 of products is used, so an empty list makes this index throw
                    // and the link request is never made.
                    good=cpsGoodBean.data.products[0]
                       url=good!!.detail_url
                      ext=good!!.ext
                    XHttpProxy.proxy(IApi::class.java)
                         .productLink("/product/link",url,ext,"1,3")
                         .subscribeWith(object : Observer<CpsLinkBean<CpsLinkBean.Data>> {
                             override fun onComplete() { }
                             override fun onError(throwable: Throwable) { }
                             override fun onSubscribe(disposable: Disposable) { }
                             @SuppressLint("CheckResult")
                             override fun onNext(cpsLinkBean: CpsLinkBean<CpsLinkBean.Data>) {
                                 // link is set asynchronously, so goGoods(true) called before this
                                 // point uses the previous value or "".
                                 link=cpsLinkBean.data.dy_deeplink
                             }
                         })

                }
            })
    }

    var good: CpsGoodBean.ProductsDTO?= null;


    fun  fetchProductCategory(){
        XHttpProxy.proxy(IApi::class.java)
            .productCategory("/product/category","0")
            .subscribeWith(object : Observer<CpsCategoryBean<CpsCategoryBean.Data>> {
                override fun onComplete() { }
                // On failure the view receives null, so setData must accept null.
                override fun onError(throwable: Throwable) { mView?.setData(null) }
                override fun onSubscribe(disposable: Disposable) { }
                @SuppressLint("CheckResult")
                override fun onNext(cpsCategoryBean: CpsCategoryBean<CpsCategoryBean.Data>) {
                    mView?.setData(cpsCategoryBean.data.category_list)
                }
            })
    }


    fun fetchUrl() {
        // The arguments are paired as external_info "0", material_id "20001" and product_url "".
        XHttpProxy.proxy(IApi::class.java)
            .aggregateH5("/aggregate/h5","0","20001","")
            .subscribeWith(object : Observer<CpsH5Bean<CpsH5Bean.Data>> {
                override fun onComplete() { }
                override fun onError(throwable: Throwable) {
                    // An empty URL is how the view learns that the request failed.
                    mView?.showWeb("")
                }
                override fun onSubscribe(disposable: Disposable) { }
                @SuppressLint("CheckResult")
                override fun onNext(cpsH5Bean: CpsH5Bean<CpsH5Bean.Data>) {
                    // Each safe call falls back to "" if any level is null, which leaves
                    // getProductKouLin with nothing to copy.
                    kouLin=cpsH5Bean.data?.full_screen?.share_command?.toString() ?: ""
                   var url= cpsH5Bean.data?.h5_page_link
                    // A null page link means showWeb is not called at all, unlike the error path,
                    // which passes "".
                    if (url!=null&&mView!=null){ mView?.showWeb(url) } } })
    }
    fun fetchUrl2() {
        // This request differs from fetchUrl only in material_id "20000".
        XHttpProxy.proxy(IApi::class.java)
            .aggregateH5("/aggregate/h5","0","20000","")
            .subscribeWith(object : Observer<CpsH5Bean<CpsH5Bean.Data>> {
                override fun onComplete() { }
                override fun onError(throwable: Throwable) { }
                override fun onSubscribe(disposable: Disposable) { }
                @SuppressLint("CheckResult")
                override fun onNext(cpsH5Bean: CpsH5Bean<CpsH5Bean.Data>) { } })
    }

    fun getProductKouLin(){
        if (!TextUtils.isEmpty(kouLin)){
            val clipboardManager: ClipboardManager=
                BaseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData: ClipData = ClipData.newPlainText("dy", kouLin)
            clipboardManager.setPrimaryClip(clipData)
        }
    }
    fun goGoods(first:Boolean ){
        val intent = Intent(Intent.ACTION_VIEW);
        // The new-task flag lets startActivity work even when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // first=true opens link and first=false opens link2; an empty value parses to an empty
        // Uri, which no app resolves.
        intent.setData(Uri.parse( if (first)link else link2));
        val packageManager: PackageManager? = mContext?.packageManager
        // If mContext is null, packageManager is null and the whole expression is null, so this
        // falls through to the toast.
        if (packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!=null ){
            mContext?.startActivity(intent)
        }else{
            ToastUitl.showShort("请安装抖音")
        }
    }
    /**
     * This adds nothing beyond the parent presenter's onStart.
     */
    override fun onStart() {
        super.onStart()
    }
}
