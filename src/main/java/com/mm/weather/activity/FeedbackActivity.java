/*
 * Runs a feedback screen where the user types a message, optional contact text and up to five
 * pictures, and submits them through FeedBackPresenter. Tapping a picture slot records its index
 * in mPictureIndex and starts picking, after a storage-permission dialog if needed.
 * onActivityResult then loads the chosen picture into that slot, stores its path and reveals the
 * next slot. sendFeedback sends device details plus the message. mSendingFeedback blocks repeat
 * sends until onFeeBackFail, onFeedBackSucess or a denied phone-state permission clears it and
 * hides the progress bar.
 */
package com.mm.weather.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.ToastManage;
import com.mm.common.utils.Misc;
import com.mm.common.utils.ToastUitl;
import com.mm.weather.AppContext;
import com.mm.weather.R;
import com.mm.weather.bean.PhoneInfo;
import com.mm.weather.contract.FeedbackContract;
import com.mm.weather.databinding.ActivityFeedbackBinding;
import com.mm.weather.model.FeedbackModel;
import com.mm.weather.presenter.FeedBackPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends com.mm.weather.views.BaseActivity<FeedBackPresenter, FeedbackModel> implements FeedbackContract.View {

    /**
     * Guards against double submission; set on entry to sendFeedback and cleared by the
     * presenter's success or failure callbacks or by a permission denial.
     */
    private boolean mSendingFeedback;
    private ActivityFeedbackBinding mViewBinding;

    /**
     * Static entry point that forwards a back click to the private closeActivity.
     */
    public static void onBackClicked(FeedbackActivity activity, View view) {
        activity.closeActivity(view);
    }

    /**
     * One path per picture slot, parallel to mImages; an empty string marks a slot with no
     * picture, and sendFeedback skips those.
     */
    public String[] mImagePaths = {"", "", "", "", ""};
    public ImageView[] mImages;
    /**
     * Slot that the next picked picture goes into; set by onViewClick before choosePictures and
     * read in onActivityResult.
     */
    private int mPictureIndex;

    /**
     * Goes straight to the picker when storage read permission is already held; otherwise it first
     * shows a bottom dialog whose confirm button requests the permission.
     */
    private void choosePictures() {
        RxPermissions rxPermissions = new RxPermissions(this);

        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            mPresenter.choosePicture();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = View.inflate(this, R.layout.alert_dialog_store, null);
        builder.setView(inflate);
        final AlertDialog alertDialog = builder.create();
        inflate.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                try {
                    RxPermissions rxPermissions = new RxPermissions(FeedbackActivity.this);
                    // The picker opens only if the request emits true; a refusal shows a toast,
                    // and errors and completion are ignored.
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        mPresenter.choosePicture();
                                    } else {
                                        ToastManage.s(mContext, "获取权限失败");
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The dialog can only be closed by its button or the back key, not by tapping outside it.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                // Returning false leaves the back key unconsumed even after the dialog has been
                // dismissed here.
                return false;
            }
        });
        // The transparent window background lets the inflated layout draw its own shape, and the
        // bottom gravity places it along the screen's lower edge.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.show();
    }

    private Context getContext() {
        return this;
    }

    private void closeActivity(View view) {
        finish();
    }

    /**
     * Drops the call while a send is in progress, then gathers the non-empty picture paths and
     * builds the message body before choosing which device identifier to send.
     */
    private void sendFeedback(final String content) {
        if (mSendingFeedback) {
            return;
        }
        mSendingFeedback = true;
        mViewBinding.progressBar.setVisibility(View.VISIBLE);
        final ArrayList<String> paths = new ArrayList<>();
        for (String path : mImagePaths) {
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        PhoneInfo phoneInfo = new PhoneInfo();
        phoneInfo.setCPU(Misc.getCpuName());
        phoneInfo.set手机品牌(Build.BRAND);
        phoneInfo.set＿51天气(Misc.getVersion(this));
        phoneInfo.set手机型号(Build.MODEL);
        phoneInfo.set系统版本(Build.VERSION.RELEASE);
        Gson gson = new Gson();
        // The body is the PhoneInfo JSON, a newline and then the user's text, so the server
        // receives device details in front of the message.
        final String feedback = gson.toJson(phoneInfo) + "\n" + content;
        // A non-empty OAID is sent directly; without one, the IMEI is used, and that needs
        // READ_PHONE_STATE to be granted first.
        if (!TextUtils.isEmpty(AppContext.getOaid())) {
            mPresenter.sendFeedBack(AppContext.getOaid(), feedback, paths, mViewBinding.contactEt.getText().toString());
        } else {
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_PHONE_STATE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                mPresenter.sendFeedBack(Misc.getImei(FeedbackActivity.this.getContext()), feedback, paths, mViewBinding.contactEt.getText().toString());
                            }
                        }

                        // On denial nothing is sent, so the sending flag and progress bar are
                        // reset here so that the user can submit again.
                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                            mSendingFeedback = false;
                            mViewBinding.progressBar.setVisibility(View.GONE);
                        }
                    });
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Supplies the binding's root as the content view, so mViewBinding must already exist when
     * this is called.
     */
    @Override
    public View getLayoutId() {
        return mViewBinding.getRoot();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Sets the title, makes the soft keyboard pan the window instead of resizing it, and wires the
     * back button, submit button and five picture slots to FeedbackClickListener with codes 0 to
     * 6.
     */
    @Override
    public void initView() {
        ((TextView) mViewBinding.getRoot().findViewById(R.id.title_tv)).setText("你提我改");
        mViewBinding.getRoot().findViewById(R.id.back_iv).setOnClickListener(new FeedbackClickListener(this, 0));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImages = new ImageView[]{
                mViewBinding.image1,
                mViewBinding.image2,
                mViewBinding.image3,
                mViewBinding.image4,
                mViewBinding.image5
        };
        mViewBinding.submit.setOnClickListener(new FeedbackClickListener(this, 1));
        mViewBinding.image1.setOnClickListener(new FeedbackClickListener(this, 2));
        mViewBinding.image2.setOnClickListener(new FeedbackClickListener(this, 3));
        mViewBinding.image3.setOnClickListener(new FeedbackClickListener(this, 4));
        mViewBinding.image4.setOnClickListener(new FeedbackClickListener(this, 5));
        mViewBinding.image5.setOnClickListener(new FeedbackClickListener(this, 6));
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled; the first entry's compressed
        // path is shown and recorded for the slot chosen before picking.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            String compressPath = localMedias.get(0).getCompressPath();
            Glide.with(getContext())
                    .load(compressPath)
                    .centerCrop()
                    .placeholder(R.drawable.ic_picture_default)
                    .into(mImages[mPictureIndex]);
            mImagePaths[mPictureIndex] = compressPath;
            // Reveal the next picture slot; the selected index itself is set on click
            if (mPictureIndex + 1 < mImages.length) {
                mImages[mPictureIndex + 1].setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs the default back handling and then finish, which this class overrides only to call
     * super.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getLayoutId and initView both read mViewBinding, so it is inflated before the superclass
        // onCreate runs.
        mViewBinding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
    }


    /**
     * Clears the sending state and shows the server's message, or a default failure string when it
     * is empty.
     */
    @Override
    public void onFeeBackFail(String msg) {
        mSendingFeedback = false;
        mViewBinding.progressBar.setVisibility(View.GONE);
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.failed_to_send);
        }
        ToastUitl.showLong(msg);
    }

    /**
     * Resets the form after a successful send: the text fields and paths are cleared, slots 1 to 4
     * are hidden again, slot 0 stays visible, and every slot shows the default picture.
     */
    @Override
    public void onFeedBackSucess() {
        mSendingFeedback = false;
        mViewBinding.progressBar.setVisibility(View.GONE);

        mViewBinding.feedbackContent.setText("");
        mViewBinding.contactEt.setText("");
        mImagePaths = new String[]{"", "", "", "", ""};
        for (int i = 0; i < mImages.length; i++) {
            ImageView image = mImages[i];
            if (i != 0) {
                image.setVisibility(View.INVISIBLE);
            }
            image.setImageResource(R.drawable.ic_picture_default);
        }
        ToastUitl.showLong(getString(R.string.feedback_successfully));
    }


    /**
     * Dispatches by view id. Submit trims the text and stops with a toast when it is empty; each
     * picture view sets its slot index from 0 to 4 and then starts picking.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            default: {
                break;
            }

            case R.id.submit: {
                String content = mViewBinding.feedbackContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUitl.showLong(getString(R.string.please_input_the_feedback_first));
                    return;
                }
                sendFeedback(content);
                break;
            }

            case R.id.image1: {
                mPictureIndex = 0;
                choosePictures();
                break;
            }

            case R.id.image2: {
                mPictureIndex = 1;
                choosePictures();
                break;
            }

            case R.id.image3: {
                mPictureIndex = 2;
                choosePictures();
                break;
            }

            case R.id.image4: {
                mPictureIndex = 3;
                choosePictures();
                break;
            }

            case R.id.image5: {
                mPictureIndex = 4;
                choosePictures();
                break;
            }

        }
    }
}
