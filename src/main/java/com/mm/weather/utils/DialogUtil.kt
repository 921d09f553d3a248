/*
 * Shows two kinds of prompts and reports the user's choice back through a listener. The traffic
 * warning builds a SweetAlertDialog whose back, cancel and confirm actions each dismiss it and
 * pass a yes/no result to a DialogClickListener. The location flow either requests location
 * permissions at once for pre-install channels, or first shows a tip dialog whose agree and deny
 * views lead to the private handlers below. Permission results reach a PermissionResultListener as
 * a granted flag plus a flag that marks a deny tap on the tip dialog.
 */
package com.mm.weather.utils

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mm.common.dialog.SweetAlertDialog
import com.mm.common.utils.Common_Utils
import com.mm.common.utils.Constants
import com.mm.weather.R
import com.mm.weather.activity.MainActivity

class DialogUtil {
    /**
     * 用于回调权限申请结果
     */
    interface PermissionResultListener {
        /**
         * isCancel is true only when the user taps the deny view of the tip dialog; results from
         * an actual permission request always pass false for it.
         */
        fun onResult(isGrant: Boolean, isCancel: Boolean)
    }
    interface DialogClickListener {
        /**
         * isOk is true only for the confirm button; cancel and back press both report false.
         */
        fun onResult(isOk: Boolean)
    }
    companion object {
        /**
         * 使用酷炸提示框，显示有流量被消耗提示框
         */
        fun showNeedNetFlowDialog(activity: Activity, listener: DialogClickListener) {
            // Outside touches are turned off, which leaves back, cancel and confirm as the ways to
            // close the dialog; each one is routed to a handler below that dismisses the dialog
            // and then reports.
            val sweetAlertDialog = SweetAlertDialog(activity, 0)
                .setDimAmount(0.8f)
                .setTitleText("网络检测")
                .setContentText("检测到当前非wifi网络，以下行为将消耗流量")
                .setConfirmText("继续")
                .setCancelText("取消")
                .setBackground(R.drawable.dialog_weather_warning_bg)
                .canceledOnTouchOutside(false)
            // A back press counts as a refusal, the same as cancel.
            sweetAlertDialog.setBackPressed { onNetFlowBackPressed(sweetAlertDialog, listener) }
            sweetAlertDialog.setCancelClickListener { onNetFlowCancelClick(sweetAlertDialog, listener, it) }
            sweetAlertDialog.setConfirmClickListener { onNetFlowConfirmClick(sweetAlertDialog, listener, it) }
            sweetAlertDialog.show()
        }

        var mSweetAlertDialog: SweetAlertDialog? = null
        /**
         * 使用hjq框架的权限申请，显示权限申请提示框
         * @param activity 当前上下文Activity
         * @param listener 用户申请结果监听
         */
        fun showLocatePermissionDialog(activity: FragmentActivity, listener: PermissionResultListener) {
            // 监测是否是预装渠道，预装渠道跳过提示框
            if (Constants.PRE_INSTALL_CHANNEL.contains(Common_Utils.getAppChannel(Constants.KEY_CHANNEL))) {
                // Pre-install channels skip the tip dialog and the interceptor, so isCancel is
                // always false on this path.
                XXPermissions.with(activity) //申请定位权限
                    .permission("android.permission.ACCESS_FINE_LOCATION")
                    .permission("android.permission.ACCESS_COARSE_LOCATION")
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            // all is true only if every requested permission was granted, so a
                            // partial grant reports isGrant false.
                            listener.onResult(all, false)
                        }

                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            listener.onResult(false, false)
                        }
                    })
                return
            }
            // For other channels, a tip dialog is shown first and permissions are requested only
            // after the user agrees.
            val mDialog = AlertDialog.Builder(activity, R.style.styleDialog)
            mDialog.setView(R.layout.dialog_location_tip)
            val dialog = mDialog.create()
            dialog.show()
            // The views are looked up after show(), because the dialog's content is set up when it
            // is first shown. window!! throws if the dialog has no window.
            dialog.window!!.run {
                findViewById<View>(R.id.agree_tv).setOnClickListener {
                    onLocateAgreeClick(dialog, activity, listener, it)
                }
                // bottom_view acts as the deny control and never starts a permission request.
                findViewById<View>(R.id.bottom_view).setOnClickListener {
                    onLocateDenyClick(dialog, listener, it)
                }
            }
        }

        /**
         * 流量消耗提示框，用户点击继续后消除提示框，返回回调
         */
        fun onNetFlowConfirmClick(dialog: SweetAlertDialog, listener: DialogClickListener, dialog0: SweetAlertDialog) {
            // Each net-flow handler dismisses the dialog before calling the listener, so the
            // callback always runs with the prompt already closed.
            dialog.dismiss()
            listener.onResult(true)
        }
        /**
         * 流量消耗提示框，用户点击取消后消除提示框，返回回调
         */
        fun onNetFlowCancelClick(dialog: SweetAlertDialog, listener: DialogClickListener, dialog0: SweetAlertDialog) {
            dialog.dismiss()
            listener.onResult(false)
        }
        /**
         * 流量消耗提示框，用户点击后退后消除提示框，返回回调
         */
        fun onNetFlowBackPressed(dialog: SweetAlertDialog, listener: DialogClickListener) {
            dialog.dismiss()
            listener.onResult(false)
        }
        /**
         * 定位权限申请弹框点击同意按钮后回调方法，用户点击同意后申请定位权限，并回调处理
         */
        private fun onLocateAgreeClick(dialog: AlertDialog, activity: FragmentActivity, listener: PermissionResultListener, view: View) {
            // The guide call runs only when the host is MainActivity; other FragmentActivity hosts
            // go straight to the request.
            dialog.dismiss()
            if (activity is MainActivity) {
                activity.showPermissionGuide(false)
            }
            // This is the same request as the pre-install path, with a PermissionInterceptor added
            // that is given a reason text.
            XXPermissions.with(activity)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .interceptor(PermissionInterceptor("获取您所在位置天气数据"))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        listener.onResult(all, false)
                    }
                    // The never flag is ignored, so any denial reports (false, false), which
                    // differs from the deny tap's (false, true).
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        listener.onResult(false, false)
                    }
                })
        }
        /**
         * 定位权限申请弹框点击拒绝按钮后回调方法，回调处理用户点击拒绝
         */
        private fun onLocateDenyClick(dialog: AlertDialog, listener: PermissionResultListener, view: View) {
            // A deny tap reports isCancel true and requests no permission.
            dialog.dismiss()
            listener.onResult(false, true)
        }
    }
}
