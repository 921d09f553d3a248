/*
 * Shows the entries of bean.sub_datas one at a time in an image view, so that each shown entry's
 * link opens in WebActivity on tap, and cycles through them by reposting itself on a Handler. The
 * position lives in a shared IntRef and the Handler in an ObjectRef, so the code that creates this
 * runnable holds both and can read or replace them. The Handler is read from the ref on every run.
 */
package com.mm.weather.fragment

import android.os.Handler
import android.view.View
import android.widget.ImageView
import com.mm.weather.activity.WebActivity
import com.mm.weather.bean.ModuleTreeBean
import com.mm.weather.utils.ImagerLoadUtils
import kotlin.jvm.internal.Ref

class TopRightAdRunnable constructor(
    private val topRightAd: ImageView?, private val bean: ModuleTreeBean.Data.SubTypes,
    private val index: Ref.IntRef, private val fragment: HealthFragment,
    private val handlerRef: Ref.ObjectRef<Handler>
) : Runnable {
    override fun run() {
        // With a null view, run does nothing and schedules nothing.
        topRightAd?.apply {

            // Because apply is inline, this return leaves run itself, so an empty list stops the
            // rotation without a repost.
            if (bean.sub_datas.isNullOrEmpty()) {
                return
            }
            // Wraps the position once it passes the end: with 3 entries the order is 0, 1, 2, then
            // 3 resets to 0.
            if (index.element > bean.sub_datas.size - 1) {
                index.element = 0
            }
            val url = bean.sub_datas[index.element].url
            val appname = bean.sub_datas[index.element].appname
            // url and appname are captured now, so a tap opens the entry on screen when this
            // listener was set, and each run replaces the previous listener.
            setOnClickListener { view -> openLink(fragment, url, appname, view) }
            ImagerLoadUtils.load(
                fragment.context,
                bean.sub_datas[index.element].images,
                this,
                0,
                0
            )
            // Rotate to the next ad every 5 seconds while there is more than one
            if (bean.sub_datas.size > 1) {
                // With a single entry the index is never advanced and nothing is reposted, so that
                // entry is shown once and stays.
                index.element++
                handlerRef.element.apply {
                    // Removing pending copies first keeps at most one scheduled instance of this
                    // runnable on the handler, even if run was also posted elsewhere.
                    removeCallbacks(this@TopRightAdRunnable)
                    postDelayed(this@TopRightAdRunnable, 5000)
                }
            }

        }
    }

    companion object {
        /**
         * Opens url in WebActivity with title as the title, using the fragment's context.
         */
        fun openLink(fragment: HealthFragment, url: String?, title: String?, view: View?) {

            WebActivity.start(
                fragment.context,
                url, title, "#F5D5AA"
            )
        }
    }
}
