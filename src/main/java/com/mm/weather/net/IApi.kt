/*
 * Declares the app's remote endpoints for the XHttp2 proxy, which builds each call from its
 * NetMethod annotation. The annotation supplies the path, an optional BaseUrl that overrides the
 * proxy's configured host, an optional Timeout, and the names the arguments are sent under. Every
 * call comes back as an RxJava Observable, usually of a bean that wraps a typed data payload.
 * KeepBody methods return the raw ResponseBody and the KeepJson method returns a String, so
 * neither is parsed into a bean. The six product methods at the end all post to /api/cps and
 * select the operation with their api argument, for example "/product/search".
 */
package com.mm.weather.net

import com.mm.common.bean.IpBean
import com.mm.weather.bean.ArticleBean
import com.mm.weather.bean.CaiYWeatherBean
import com.mm.weather.bean.CheckUpdateBean
import com.mm.weather.bean.CpsCategoryBean
import com.mm.weather.bean.CpsGoodBean
import com.mm.weather.bean.CpsH5Bean
import com.mm.weather.bean.CpsLinkBean
import com.mm.weather.bean.FoJieRiBean
import com.mm.weather.bean.HealthCookbookBean
import com.mm.weather.bean.HealthHoursBean
import com.mm.weather.bean.HealthTipBean
import com.mm.weather.bean.LunarNewsBean
import com.mm.weather.bean.ModuleTreeBean
import com.mm.weather.bean.NewsBean
import com.mm.weather.bean.ZeJiFragmentBean
import com.mm.weather.bean.ZeJiListBean
import com.mm.weather.model.MonthBean
import com.xuexiang.xhttp2.annotation.NetMethod
import com.xuexiang.xhttp2.model.ApiResult
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Callers get a working instance with XHttpProxy.proxy(IApi::class.java) and must subscribe to the
 * returned Observable to receive the result, as CpsPresenter does.
 */
interface IApi {

    /**
     * The result is ApiResult<Any>, so the response payload has no typed shape here and callers
     * can only use the wrapper around it.
     */
    @NetMethod(Url = "/api/fbcy", ParameterNames = ["lon", "lat", "main_info", "sub_info"])
    @POST
    fun reportWeather(
        lon: String,
        lat: String,
        main_info: String,
        sub_info: String
    ): Observable<ApiResult<Any>>


    /**
     * This call goes to its own BaseUrl instead of the proxy's host, with the timeout raised to
     * 10000. alert is the only Boolean argument in the interface, and the other six are strings
     * sent as the caller formats them.
     */
    @NetMethod(
        Url = "/api/weather/cyun", BaseUrl = "http://api.weather.example", Timeout = 10000,
        ParameterNames = ["alert", "v", "type", "adcode", "jwd", "hourlysteps", "dailysteps"]
    )
    @POST
    fun cyun(
        alert: Boolean,
        v: String,
        type: String,
        adcode: String,
        jwd: String,
        hourlysteps: String,
        dailysteps: String
    ): Observable<CaiYWeatherBean<CaiYWeatherBean.Data>>


    //获取配置信息
    @NetMethod(Url = "/api/config",KeepJson =true, ParameterNames = ["type"])
    @POST
    fun fetchConfig(type:String): Observable<String>

    //推送标签
    @NetMethod(Url = "/api/jpush/tag", ParameterNames = ["tag", "app"])
    @POST
    fun registerJPushTag(tag: String, app: String?): Observable<IpBean<IpBean.Bean>>

    //意见反馈
    @NetMethod(Url = "/api/feedback", ParameterNames = ["id", "content", "images", "contact"])
    @POST
    fun sendFeedBack(id: String, content: String, images: String, contact: String): Observable<ApiResult<Any>>

    /**
     * 检查更新
     * @param name
     */

    @NetMethod(Url = "/api/versions", ParameterNames = ["name"])
    @POST
    fun checkUpdate(name: String): Observable<CheckUpdateBean<CheckUpdateBean.DataBean>>

    //获取模块信息
    @NetMethod(Url = "/api/data/fxtreeweather")
    @GET
    fun fetchModuleInfo(): Observable<ModuleTreeBean<List<ModuleTreeBean.Data>>>

    //提交语音播放
    @NetMethod(Url = "/api/tsn/baidutextaudio", KeepBody = true, ParameterNames = ["tex"])
    @POST
    fun fetchTsnToken(tex: String): Observable<ResponseBody>

    /**
     * This call goes to tsn.baidu.com instead of the app's own host, and KeepBody hands back the
     * raw ResponseBody so the reply is not parsed as JSON. tok and the other four arguments are
     * passed through exactly as given.
     */
    @NetMethod(
        Url = "/text2audio", BaseUrl = "http://tsn.baidu.com/", KeepBody = true,
        ParameterNames = ["tok", "tex", "cuid", "lan", "ctp"]
    )
    @POST
    fun fetchVoiceFile(
        tok: String,
        tex: String,
        cuid: String,
        lan: String,
        ctp: String
    ): Observable<ResponseBody>

    //查询日历月数据
    @NetMethod(Url = "/api/lunar/main", Timeout = 10000, ParameterNames = ["yellow", "year", "month", "isfan"])
    @POST
    fun getCalendarData(
        yellow: String,
        year: String,
        month: String,
        isfan: String
    ): Observable<MonthBean<MonthBean.DataBean>>

    //从列表选出佛教的
    @NetMethod(
        Url = "/api/mini/jieri", BaseUrl = "https://cdn.weather.example",
        ParameterNames = ["theday", "typename", "showdetail", "token"]
    )
    /**
     * Keys are paired by position, so the first argument is sent as theday, the second as
     * typename, and the third as showdetail.
     */
    @POST
    fun getFoData(
        theday: String,
        typename: String,
        showdetail: String,
        token: String
    ): Observable<FoJieRiBean<MutableList<FoJieRiBean.DataDTO>>>

    //抓取资讯新闻
    @NetMethod(
        Url = "/api/mini/articlelist", BaseUrl = "https://cdn.weather.example",
        ParameterNames = ["typeid", "s", "pn", "token"]
    )
    /**
     * This method shares its path and response type with getRumor, but it has no Timeout, and its
     * second and third arguments are named s and then pn.
     */
    @POST
    fun getLunarNews(
        typeid: String,
        s: String,
        pn: String,
        token: String
    ): Observable<LunarNewsBean<LunarNewsBean.DataDTO>>

    //获取健康贴士数据
    @NetMethod(Url = "/api/lunar/tips", BaseUrl = "https://cdn.weather.example", Timeout = 10000)
    @POST
    fun getHealthTip(): Observable<HealthTipBean<HealthTipBean.DataBean>>

    //获取健康厨房
    @NetMethod(Url = "/api/lunar/cookbookshow", BaseUrl = "https://cdn.weather.example", Timeout = 10000, ParameterNames = ["n"])
    @POST
    fun fetchHealthCookbook(n: String): Observable<HealthCookbookBean<MutableList<HealthCookbookBean.DataBean>>>
    //获取健康时辰
    @NetMethod(Url = "/api/lunar/hours", BaseUrl = "https://cdn.weather.example", Timeout = 10000, ParameterNames = ["h"])
    @POST
    fun fetchHealthHours(h: String): Observable<HealthHoursBean<HealthHoursBean.DataBean>>
    //获取文章数据
    @NetMethod(
        Url = "/api/wnl/article", BaseUrl = "https://cdn.weather.example", Timeout = 10000,
        ParameterNames = ["typeid", "pn", "p"]
    )
    /**
     * The three names are paired with typeid, pn and p in that order. The result's payload is a
     * MutableList of NewsBean.DataBean.
     */
    @POST
    fun articleData(
        typeid: String,
        pn: String,
        p: String,
    ): Observable<NewsBean<MutableList<NewsBean.DataBean>>>
    //获取宜忌
    @NetMethod(Url = "/api/wnl/yijilist2", BaseUrl = "https://cdn.weather.example", ParameterNames = ["type", "isfan"])
    @POST
    fun getZeJiList(
        type: String,
        isfan: String
    ): Observable<ZeJiListBean<MutableList<ZeJiListBean.DataBean>>>

    //获取宜做事项
    @NetMethod(
        Url = "/api/lunar/zeji", BaseUrl = "https://cdn.weather.example",
        ParameterNames = ["from_date", "to_date", "yi_word"]
    )
    /**
     * from_date and to_date are sent as plain strings, so the caller must format them in whatever
     * way the server expects.
     */
    @POST
    fun getZeJiFragment(
        from_date: String,
        to_date: String,
        yi_word: String
    ): Observable<ZeJiFragmentBean<MutableList<ZeJiFragmentBean.DataBean>>>

    //抓取谣言数据
    @NetMethod(
        Url = "/api/mini/articlelist", BaseUrl = "https://cdn.weather.example", Timeout = 10000,
        ParameterNames = ["typeid", "pn", "s", "token"]
    )
    /**
     * The order differs from getLunarNews, so the same arguments send different values. For
     * example, getRumor("a","2","x","t") sends pn=2 and s=x, while getLunarNews("a","2","x","t")
     * sends s=2 and pn=x. This method also sets a 10000 timeout.
     */
    @POST
    fun getRumor(
        typeid: String,
        pn: String,
        s: String,
        token: String
    ): Observable<LunarNewsBean<LunarNewsBean.DataDTO>>


    //抓取定制数据
    @NetMethod(Url = "/api/article/custom", Timeout = 10000, ParameterNames = ["typeid", "pn"])
    @POST
    fun fetchArticle(
        typeid: String,
        pn: String
    ): Observable<ArticleBean<MutableList<ArticleBean.Data>>>
    //抖音联盟
    //商品类目
    @NetMethod(Url = "/api/cps", ParameterNames = ["api", "parent_id"])
    @POST
    fun productCategory(
        api:String,
        parent_id: String
    ): Observable<CpsCategoryBean< CpsCategoryBean.Data>>

    //商品列表
    @NetMethod(Url = "/api/cps", ParameterNames = ["api", "page", "page_size", "first_cids", "search_type", "order_type"])
    @POST
    fun goodsList(
        api:String,
        page:String, page_size:String,
        first_cids: String,
        search_type:String, order_type:String
    ): Observable<CpsGoodBean< CpsGoodBean.Data>>
    //商品列表
    @NetMethod(Url = "/api/cps", ParameterNames = ["api", "page", "page_size", "title"])
    @POST
    fun goodsList2(
        api:String,
        page:String, page_size:String,
        title: String,
    ): Observable<CpsGoodBean< CpsGoodBean.Data>>
    //商品列表
    @NetMethod(Url = "/api/cps", ParameterNames = ["api", "page", "page_size", "search_type", "order_type"])
    @POST
    fun goodsList3(
        api:String,
        page:String, page_size:String,
        search_type:String, order_type:String
    ): Observable<CpsGoodBean< CpsGoodBean.Data>>
    //智能跳转
    @NetMethod(Url = "/api/cps", ParameterNames = ["api", "product_url", "product_ext", "share_type"])
    @POST
    fun productLink(
        api:String,
        product_url: String,
        product_ext:String, share_type:String
    ): Observable<CpsLinkBean< CpsLinkBean.Data>>
    //口令
    @NetMethod(Url = "/api/cps", ParameterNames = ["api", "external_info", "material_id", "product_url"])
    @POST
    fun aggregateH5(
        api:String,
        external_info: String,
        material_id:String, product_url:String
    ): Observable<CpsH5Bean< CpsH5Bean.Data>>

}
