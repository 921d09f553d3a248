/*
 * Shows a modal dialog with a web page in a WebView and buttons to agree or disagree. A progress
 * bar stays up until the page finishes loading, and an error text replaces the page if the main
 * frame fails. Agree dismisses the dialog and then reports true to the callback. Disagree reports
 * false and leaves the dialog open. onCreate sets the height to 3/5 of the screen height, and
 * show() then replaces the width with 295/375 of the screen width.
 */
package com.mm.weather.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mm.common.utils.Common_Utils;
import com.mm.common.utils.Constants;
import com.mm.common.utils.ScreenUtils;
import com.mm.weather.R;

public class PrivacyDialog extends Dialog {

    AgreeCAllback agreeCAllback;
    private Context context;
    /**
     * Once set, this never goes back to false, so after any load error a later page finish never
     * shows the WebView again.
     */
    private boolean isError = false;

    public PrivacyDialog(Context context, AgreeCAllback agreeAllback) {
        super(context, R.style.styleDialog);
        this.agreeCAllback = agreeAllback;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        // For this one channel value, the disagree button gets a different label.
        if ("1001".equals(Common_Utils.getAppChannel(Constants.KEY_CHANNEL))) {
            TextView disAgreeTv = contentView.findViewById(R.id.not_agree_tv);
            disAgreeTv.setText("退出App");
        }

        ProgressBar progressBar = contentView.findViewById(R.id.progressBar);
        TextView errorTv = contentView.findViewById(R.id.error_tv);
        WebView webView = contentView.findViewById(R.id.webview);

        // Back first steps back through the page history. Otherwise the key falls through, and
        // since the dialog is not cancelable, back does not close it.
        webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
            return false;
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isError) {
                    webView.setVisibility(View.VISIBLE);
                    errorTv.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures switch to the error view; failed sub-resources such as
                // images are ignored.
                if (request.isForMainFrame()) {
                    isError = true;
                    webView.setVisibility(View.INVISIBLE);
                    errorTv.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
                super.onReceivedError(view, request, error);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isError = true;
                webView.setVisibility(View.INVISIBLE);
                errorTv.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        // Both handlers check that the callback is not null, so passing null only means no result
        // is reported.
        contentView.findViewById(R.id.agree_tv).setOnClickListener(PrivacyDialog.this::agreeClicked);
        contentView.findViewById(R.id.not_agree_tv).setOnClickListener(PrivacyDialog.this::disagreeClicked);

        webView.loadUrl("https://cdn.appvendor.example/tools/weather/guide_jy.html");
        setContentView(contentView);
        // Back and outside taps cannot close the dialog, so it ends only through the agree button
        // or a dismiss from the caller.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // For example, on a 2340px-tall screen the height is 1404.
        layoutParams.height = ScreenUtils.getScreenHeight(context) * 3 / 5;
        dialogWindow.setAttributes(layoutParams);
    }

    private void agreeClicked(View view) {
        dismiss();
        if (agreeCAllback != null) {
            agreeCAllback.agree(true);
        }
    }

    private void disagreeClicked(View view) {
        if (agreeCAllback != null) {
            agreeCAllback.agree(false);
        }
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // super.show() has to run first so the window exists. This overrides the MATCH_PARENT
        // width from onCreate; for example, on a 1080px screen 1080*295/375 = 849.6, which integer
        // math makes 849.
        layoutParams.width = ScreenUtils.getScreenWidth(context) * 295 / 375;
        getWindow().setAttributes(layoutParams);
    }

    public interface AgreeCAllback {
        void agree(boolean isAgree);
    }
}
