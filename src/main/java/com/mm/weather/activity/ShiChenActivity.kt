/*
 * Shows a day's hour-by-hour entries from a YellowBean3 ListBean passed as a serializable intent
 * extra, and selects and scrolls to the entry whose time range holds the current clock time. start
 * refuses a null bean. initView reads the bean back, and if it is missing or the cast fails, the
 * list is never set up. Each entry's shike string is split on "-" into HH:mm start and end times,
 * and ShichenAdapter2.isEffectiveDate judges whether now falls inside them.
 */
package com.mm.weather.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.weather.R
import com.mm.weather.adapter.GroupItemDecoration
import com.mm.weather.adapter.ShichenAdapter2
import com.mm.weather.bean.YellowBean3
import com.mm.weather.databinding.ActivityShichenBinding
import java.text.SimpleDateFormat
import java.util.Date

class ShiChenActivity : BaseActivity(), View.OnClickListener {
    companion object {
        fun start(context: Context, mDataBean: YellowBean3.DataBean.ListBean?) {
            if (mDataBean == null) {
                return
            }
            val intent = Intent(context, ShiChenActivity::class.java)
            // The key "mDataBean" must match the one read back in initView.
            intent.putExtra("mDataBean", mDataBean)
            context.startActivity(intent)
        }
    }

    private lateinit var mViewBinding: ActivityShichenBinding

    /**
     * Stays null if the extra is absent or can't be cast, and then initView leaves the list empty.
     */
    var mDataBean: YellowBean3.DataBean.ListBean? = null

    fun initView() {
        val title: TextView = findViewById(R.id.title)
        // Removes any drawables placed beside the title text.
        title.setCompoundDrawables(null, null, null, null)

        title.text = "时辰宜忌"
        // The right button is given empty text, so it shows no label here.
        mViewBinding.rightBt.text = ""

        mViewBinding.back.setOnClickListener(this)


        try {
            // A failed cast is caught and ignored, which leaves mDataBean null.
            mDataBean = intent.getSerializableExtra("mDataBean") as YellowBean3.DataBean.ListBean?
        } catch (e: Exception) {

        }
        // Falls back to the first row when no entry's range holds the current time.
        var defaultSelectIndex = 0
        mDataBean?.run {
            hours.forEach { item ->
                try {
                    // 时间格式化
                    val dateNowStr = SimpleDateFormat("HH:mm").format(Date())
                    // For example, "07:00-08:59" gives split[0]="07:00" and split[1]="08:59". Text
                    // without "-" makes split[1] throw, and the catch skips that entry.
                    val split = item.shike.split("-")
                    val nowDate = SimpleDateFormat("HH:mm").parse(dateNowStr)
                    val startDate = SimpleDateFormat("HH:mm").parse(split[0])
                    val entDate = SimpleDateFormat("HH:mm").parse(split[1])
                    if (ShichenAdapter2.isEffectiveDate(
                            nowDate, startDate, entDate
                        )) {
                        // Later matches overwrite earlier ones, and indexOf returns the first
                        // element equal to item.
                        defaultSelectIndex = hours.indexOf(item)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            mViewBinding.shichenRv.layoutManager = LinearLayoutManager(this@ShiChenActivity)
            mViewBinding.shichenRv.addItemDecoration(GroupItemDecoration())
            val shichenAdapter2 = ShichenAdapter2(this@ShiChenActivity)
            // The adapter gets the chosen index along with the rows.
            shichenAdapter2.setData(hours, defaultSelectIndex)
            mViewBinding.shichenRv.adapter = shichenAdapter2
            // Brings the current hour's row into view when the screen opens.
            mViewBinding.shichenRv.scrollToPosition(defaultSelectIndex)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.back -> { // 返回
                finish()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityShichenBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        // Runs after setContentView, because initView uses findViewById and mViewBinding.
        initView()
    }
}
