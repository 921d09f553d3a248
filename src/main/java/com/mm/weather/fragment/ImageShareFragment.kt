/*
 * Shows an image from the url argument, loaded by Glide, in a full-screen dialog with no frame,
 * four action buttons and a cancel button. newInstance puts the url into the arguments, and
 * onCreate reads it back. onCreateView inflates the layout and wires the buttons, then
 * onViewCreated loads the picture with GlideRoundTransform. Taps on the four buttons are passed to
 * the listener set through setOnClickListener, while cancel only dismisses the dialog.
 */
package com.mm.weather.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mm.common.utils.BarUtils
import com.mm.weather.R
import com.mm.weather.utils.GlideRoundTransform
import java.io.File

class ImageShareFragment : DialogFragment(), View.OnClickListener {


    /**
     * Empty until onCreate reads the "url" argument, and stays empty if that argument is absent.
     */
    private var url:String=""

    private lateinit var rootView: View
    private var bitmap: Bitmap?=null
    /**
     * Gets the clicks forwarded from bt1 to bt4; while it is null, those taps do nothing.
     */
    private var listener: View.OnClickListener?=null

    /**
     * Moves the title bar down by the status bar height so it is not covered in the full-screen
     * dialog. Only FrameLayout params get the margin, and any exception is printed and then
     * ignored.
     */
    private fun setTitleMarginTop() {
        try {
            val titleBar = rootView.findViewById<View>(R.id.title_bar)
            val layoutParams = titleBar.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                val statusBarHeight = BarUtils.getStatusBarHeight(context)
                layoutParams.topMargin = statusBarHeight
            }
            titleBar.layoutParams = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        listener?.onClick(v)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullScreen)
        arguments?.let {
            url = it.getString("url","")
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val mInflater = LayoutInflater.from(requireActivity())
        // Inflates with a null parent, so the root's layout params do not come from a container.
        // rootView must be set here before setTitleMarginTop and onViewCreated use it.
        rootView = mInflater.inflate(R.layout.fragment_img_share, null)
        setTitleMarginTop()
        rootView.findViewById<View>(R.id.bt1).setOnClickListener(this)
        rootView.findViewById<View>(R.id.bt2).setOnClickListener(this)
        rootView.findViewById<View>(R.id.bt3).setOnClickListener(this)
        rootView.findViewById<View>(R.id.bt4).setOnClickListener(this)
        rootView.findViewById<View>(R.id.bt_cancel).setOnClickListener { dismiss() }
        return rootView
    }

    override fun onDestroy() {
        try {
            // url is also used as a local file path and deleted when the fragment is destroyed, but
            // not for a configuration change. An empty url skips deletion, and failures are ignored.
            if (!TextUtils.isEmpty(url) && activity?.isChangingConfigurations != true){
                val file = File(url)
                file.delete()
            }
        }catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bitmap?.recycle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requestOptions = RequestOptions.bitmapTransform(GlideRoundTransform(context, 20))
        val load = Glide.with(this).load(url).apply(requestOptions)
        load.into(rootView.findViewById<ImageView>(R.id.img_iv))
    }

    /**
     * Must be called for bt1 to bt4 to have any effect; a later call replaces the earlier
     * listener.
     */
    fun setOnClickListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String) = ImageShareFragment().apply {
            arguments = Bundle().apply {
                putString("url",url)
            }
        }
    }
}
