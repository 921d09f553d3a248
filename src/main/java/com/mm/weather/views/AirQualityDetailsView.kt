/*
 * Shows six air pollutant readings as a two-row grid of three cells each, with a colored value in
 * every cell and thin divider lines between them. setData rebuilds both rows from a
 * Realtime.Air_quality object. getAirView builds each cell and attaches a click handler that opens
 * a tip popup above the cell. The popup's horizontal position and its triangle pointer depend on
 * the cell's column, which is derived from the position index. mPopupWindow holds the last popup
 * so that a new one is not opened while one is showing.
 */
package com.mm.weather.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import com.mm.common.utils.DisplayUtils
import com.mm.common.utils.ScreenUtils
import com.mm.weather.R
import com.mm.weather.bean.Weather.Realtime
import com.mm.weather.utils.DisplayUtil
import com.mm.weather.utils.TextViewLinesUtil
import com.mm.weather.utils.WeatherUtil

/**
 * Cell positions 0–2 form the first row and 3–5 the second, so positions 0/3, 1/4 and 2/5 are the
 * left, middle and right columns.
 */
class AirQualityDetailsView : ShadowLinearLayout {
    /**
     * Last popup created; it is checked so that only one tip shows at a time.
     */
    private var mPopupWindow: PopupWindow? = null
    /**
     * When true, getAirView uses R.layout.item_air_info and airAddView applies the top margin;
     * otherwise itemLayoutId and no top margin are used.
     */
    private var isDefaultLayout = true
    private var itemLayoutId = 0
    private var lineColor = 0

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Adds a vertical divider 0.5dp wide, as tall as the row, centered vertically.
     */
    private fun addLine(linearLayout: LinearLayout) {
        val view = View(context)
        view.setBackgroundColor(Color.parseColor("#FFF9F9F9"))
        val layoutParams = LinearLayout.LayoutParams(dip2px(0.5f), LinearLayout.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        linearLayout.addView(view, layoutParams)
    }

    private fun airAddView(
        linearLayout: LinearLayout,
        view: View,
        top: Float,
        bottom: Float
    ) {
        // A width of 0 with weight 1 splits the row equally, so each of the three cells gets a
        // third.
        val layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        )
        if (isDefaultLayout) layoutParams.topMargin = dip2px(top)
        layoutParams.bottomMargin = dip2px(bottom)
        linearLayout.addView(view, layoutParams)
    }

    fun dip2px(dpValue: Float): Int {
        return DisplayUtil.dip2px(context, dpValue)
    }

    @SuppressLint("ResourceType")
    private fun getAirView(
        valueTitle: String,
        name: String,
        value: String,
        @ColorInt color: Int,
        position: Int
    ): View {
        if (isDefaultLayout) {
            itemLayoutId = R.layout.item_air_info
        }
        // When isDefaultLayout is false, itemLayoutId must already hold a valid layout, or
        // inflation fails.
        val view = LayoutInflater.from(context).inflate(itemLayoutId, null)
        val nameTv = view.findViewById<TextView>(R.id.name_tv2)
        val valueTv = view.findViewById<TextView>(R.id.value_tv)
        nameTv.text = name
        valueTv.text = value
        valueTv.setTextColor(color)
        var tip = ""

        // Only these six names get a tip. Any other name leaves tip empty, and the click handler
        // then does nothing.
        when (name) {
            "臭氧" -> {
                tip = "臭氧:刺激呼吸道，易造成胸闷咳嗽、咽喉肿痛、引起支气管炎和肺气肿。"
            }
            "一氧化碳" -> {
                tip = "一氧化碳:易造成缺氧、头晕严重者会窒息，对贫血、呼吸困难和心脏病人群伤害极大。"
            }
            "二氧化氮" -> {
                tip = "二氧化氮:吸入过多容易刺激上呼吸道和眼睛，造成咽喉不适、干咳等。"
            }
            "二氧化硫" -> {
                tip = "二氧化硫:会形成气溶胶和烟雾，随呼吸进入到肺部，使人呼吸困难，并会损伤肺部。"
            }
            "粗颗粒物" -> {
                tip = "粗颗粒物:会累积在呼吸系统中，对大气能见度影响大，可能引发多种疾病。"
            }
            "细颗粒物" -> {
                tip = "细颗粒物:可吸入到细支气管和肺泡。引起呼吸道疾病、心血管病和肺癌。"
            }
        }
        view.setOnClickListener {
            if (TextUtils.isEmpty(tip)) return@setOnClickListener
            if (mPopupWindow?.isShowing == true) return@setOnClickListener
            val infoLayout =
                LayoutInflater.from(context).inflate(R.layout.weather_tip, null)
            val ivTriangle = infoLayout.findViewById<ImageView>(R.id.iv_triangle)
            // The layout is measured first so that ivTriangle.measuredHeight is known when the
            // popup height is computed.
            infoLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val infoTv = infoLayout.findViewById<TextView>(R.id.tv_tip_content)
            infoTv.text = tip
            mPopupWindow = PopupWindow(
                infoLayout,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            mPopupWindow?.isOutsideTouchable = true
            val popupWindowWidth =
                DisplayUtil.dip2px(context, 250f)
            mPopupWindow?.width = popupWindowWidth
            // The text height is computed for the fixed 250dp width. The popup height is that text
            // height plus the triangle height, and distance adds a 4dp gap above the cell.
            val tvHeight: Int = TextViewLinesUtil.getTextViewHeight(infoTv, popupWindowWidth)
            val popupWindowHeight = tvHeight + ivTriangle.measuredHeight
            val distance = popupWindowHeight + DisplayUtils.dp2px(4f)
            val layoutParams = ivTriangle.layoutParams as LinearLayout.LayoutParams
            // This is the approximate width of one grid cell: screen width minus 16dp, divided by
            // three.
            val linearWidth = (ScreenUtils.getScreenWidth(
                context
            ) - DisplayUtil.dip2px(16f)) / 3
            val location = IntArray(2)
            // For the left column, the popup starts 20dp from the screen edge, and the triangle is
            // shifted by half a cell minus 20dp so that it points at the cell center. For example,
            // at 1080px width and density 3: the cell is (1080−48)/3 = 344, x = 60, margin =
            // 172−60 = 112, so the triangle sits at 172.
            val x = if (position == 0) {
                val triangleMargin = linearWidth / 2 - DisplayUtil.dip2px(
                    context,
                    20f
                )
                layoutParams.marginStart = triangleMargin

                // 计算防止popupWindow超出屏幕左侧的x坐标
                DisplayUtil.dip2px(
                    context,
                    20f
                )
            } else if (position == 3) {
                val triangleMargin = linearWidth / 2 - DisplayUtil.dip2px(
                    context,
                    20f
                )
                layoutParams.marginStart = triangleMargin

                // 计算防止popupWindow超出屏幕左侧的x坐标
                DisplayUtil.dip2px(
                    context,
                    20f
                )
            } else if (position == 1 || position == 4) {
                // For the middle column, the popup is centered on the screen less 10dp, with the
                // triangle at its midpoint. At 1080px and density 3: x = 540−375−30 = 135, and the
                // triangle sits at 510.
                val triangleMargin = popupWindowWidth / 2
                layoutParams.marginStart = triangleMargin

                ScreenUtils.getScreenWidth(context) / 2 - popupWindowWidth / 2 - DisplayUtil.dip2px(
                    10f
                )
            } else {
                // For the right column (positions 2, 5 and any other value), the popup ends 20dp
                // before the right edge. The triangle is placed half a cell before the popup's
                // right end.
                val triangleMargin =
                    popupWindowWidth - (ScreenUtils.getScreenWidth(context) - DisplayUtil.dip2px(
                        context,
                        16f
                    )) / 3 / 2
                layoutParams.marginStart = triangleMargin

                ScreenUtils.getScreenWidth(context) - popupWindowWidth - DisplayUtil.dip2px(
                    context,
                    20f
                )
            }
            ivTriangle.layoutParams = layoutParams
            view.getLocationOnScreen(location)
            // The popup's top sits distance pixels above the cell's top on screen, so its bottom
            // lands 4dp above the cell.
            val y = location[1] - distance
            // With TOP|START gravity, x and y are measured from the screen's top-left corner.
            mPopupWindow?.showAtLocation(view, Gravity.TOP or Gravity.START, x, y)


        }
        return view
    }

    /**
     * Values other than CO are cut at the decimal point, e.g. "35.7" shows "35". Any exception ends the rebuild
     * quietly. Rows attach only at the end, so the view is then left empty.
     */
    fun setData(airNow: Realtime.Air_quality) {
        try {
            // Existing children are removed first, so repeated calls replace the grid instead of
            // adding more rows.
            removeAllViews()
            val linearLayout0 = LinearLayout(context)
            // Only the integer part is kept, because it is passed to toInt for the color lookup.
            var pm25 = airNow.pm25.split(".")[0]
            pm25 = pm25?:"0"
            // First-row cells use a 13dp top margin and a 4dp bottom margin; second-row cells use
            // 4dp and 10dp.
            airAddView(
                linearLayout0, getAirView(
                    "PM2.5", "细颗粒物", pm25, resources.getColor(WeatherUtil.getPM25Color(pm25.toInt())),0
                ), 13f, 4f
            )
            addLine(linearLayout0)
            var pm10 = airNow.pm10.split(".")[0]
            pm10 =pm10?:"0"
            airAddView(
                linearLayout0, getAirView(
                    "PM10", "粗颗粒物", pm10, resources.getColor(WeatherUtil.getPM10Color(pm10.toInt())),1
                ), 13f, 4f
            )
            var so2 = airNow.so2.split(".")[0]
            so2 =so2?:"0"
            addLine(linearLayout0)
            airAddView(
                linearLayout0, getAirView(
                    "SO2", "二氧化硫", so2, resources.getColor(WeatherUtil.getSO2Color(so2.toInt())),2
                ), 13f, 4f
            )
            var no2 = airNow.no2.split(".")[0]
            no2 = no2?:"0"
            // The second row holds positions 3–5, which map to the left, middle and right popup
            // placements.
            val linearLayout = LinearLayout(context)
            airAddView(
                linearLayout, getAirView(
                    "NO2", "二氧化氮", no2, resources.getColor(WeatherUtil.getNO2Color(no2.toInt())),3
                ), 4f, 10f
            )
            addLine(linearLayout)
            // CO keeps its full text and is parsed as a Double for its color, so a value such as
            // "0.6" still works.
            var co = airNow.co
            co = co?:"0"
            airAddView(
                linearLayout, getAirView(
                    "CO", "一氧化碳", co, resources.getColor(WeatherUtil.getCOColor(co.toDouble())),4
                ), 4f, 10f
            )
            addLine(linearLayout)
            var o3 = airNow.o3.split(".")[0]
            o3 = o3?:"0"
            airAddView(
                linearLayout, getAirView(
                    "O3", "臭氧", o3, resources.getColor(WeatherUtil.getO3Color(o3.toInt())),5
                ), 4f, 10f
            )
            // The rows attach to this view only after both are built. A horizontal 0.5dp divider
            // goes between them.
            addView(linearLayout0)
            val lineView = View(context)
            lineView.setBackgroundColor(Color.parseColor("#FFF9F9F9"))
            addView(lineView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(0.5f)))
            addView(
                linearLayout,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )

        } catch (ignore: Exception) {
        }
    }


}
