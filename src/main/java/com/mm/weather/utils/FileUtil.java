/*
 * Downloads an APK through the system DownloadManager and opens the installer when the download
 * finishes. downloadApkAndOpen resolves a file name off the main thread through an Observable
 * built from LunarActionHandler. downloadApkToDownloads then places the file in the external
 * Download folder, and downloadBySystem enqueues the request and registers a
 * DownloadCompleteReceiver on the application context. That receiver waits for the completion
 * broadcast carrying its own download id, calls startApk and unregisters itself. getFileName,
 * reached through emitFileName, makes a blocking HTTP request, so it must run off the main thread.
 */
package com.mm.weather.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.mm.base.base.BaseApplication;
import com.mm.common.utils.Misc;
import com.mm.weather.fragment.LunarActionHandler;

import app.math.TextMathUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileUtil {


    public static void startApk(Context context, long id) {
        // id is the value returned by DownloadManager.enqueue, and the Uri points to the finished
        // file.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        //通过id获取下载后的文件uri
        Uri uri = downloadManager.getUriForDownloadedFile(id);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory("android.intent.category.DEFAULT");
        // NEW_TASK lets a non-Activity context, such as the receiver's, start an Activity, and the
        // read-URI grant lets the installer open the file's Uri.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // On MIUI the intent is pinned to that system's package installer component instead of
        // letting the system choose one.
        if (Misc.isMIUI(context)) {     //小米优化安装
            try {
                intent.setComponent(new ComponentName("com.miui.packageinstaller", "com.android.packageinstaller.PackageInstallerActivity"));
            } catch (Exception e) {
            }
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 判断是否有外部存储设备sdcard
     *
     * @return true | false
     */
    public static boolean isSDcardExist() {
        boolean isExitSDcard;
        try {
            // True only when storage is mounted read-write; any exception counts as no storage.
            isExitSDcard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            isExitSDcard = false;
            e.printStackTrace();
        }
        return isExitSDcard;
    }

    public static void downloadApkAndOpen(final Context context, final String requestUrl, final String contentDisposition, final String mimeType) {

        // Without external storage nothing is downloaded and nothing is reported.
        if (!isSDcardExist()) return;

        try {
            // The file name lookup runs on the io scheduler and its result is handled on the main
            // thread; the emitted name is passed as the third argument and mimeType as the second.
            Observable
                    .create(new LunarActionHandler(requestUrl, contentDisposition, mimeType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fileName -> downloadApkToDownloads(requestUrl, mimeType, fileName));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 将apk下载到外部存储的Download目录，文件名不以.apk结尾时不下载
     */
    public static void downloadApkToDownloads(final String requestUrl, final String contentDisposition, final String mimeType) {
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        String fileTmpPath = TextMathUtils.joinThree(storePath, "Download", File.separator);
        // The third parameter is used as the file name: only its last path segment is kept, and
        // nothing is downloaded unless it ends in .apk. The second parameter becomes the request's
        // MIME type.
        File file = new File(fileTmpPath, new File(mimeType).getName());
        if (!mimeType.endsWith(".apk")) return;
        downloadBySystem(requestUrl, contentDisposition, file, mimeType);
    }

    private static void downloadBySystem(String requestUrl, String contentDisposition, File file, String mimeType) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(requestUrl));
            //在通知栏中显示，默认就是显示的
            request.allowScanningByMediaScanner();
            // The notification stays visible while the download runs and after it completes, and
            // both metered and roaming networks are allowed.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setAllowedOverMetered(true);
            request.setVisibleInDownloadsUi(true);
            request.setAllowedOverRoaming(true);
            request.setMimeType(contentDisposition);
            //设置下载的路径
            request.setDestinationUri(Uri.fromFile(file));
            //获取DownloadManager
            String filePath = file.getAbsolutePath();
            DownloadManager mDownloadManager = (DownloadManager) BaseApplication.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            //将请求添加到队列中
            long mTaskId = mDownloadManager.enqueue(request);
            DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(filePath, mTaskId);
            //注册广播接收者，监听下载状态
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // Registered on the application context rather than the caller's, and removed by the
            // receiver itself after the matching broadcast.
            BaseApplication.getContext().registerReceiver(receiver, filter);

            // mimeType here holds the file name passed on by downloadApkToDownloads, so the toast
            // names the file.
            Toast.makeText(BaseApplication.getContext(), "开始下载 " + mimeType, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //获取文件名称
    private static String getFileName(final String url, final String contentDisposition, final String mimeType) {
        String filename = "";
        try {
            OkHttpClient client = new OkHttpClient();
            Response response;
            Request request = new Request.Builder().url(url).build();
            Call call = client.newCall(request);
            // Synchronous request: execute blocks the calling thread until the response headers
            // arrive.
            response = call.execute();
            String disposition = response.headers().get("Content-Disposition");
            if (!TextUtils.isEmpty(disposition)) {
                // Parses the filename parameter by hand: for attachment; filename="app.apk";
                // size=1, the text after filename and = is cut at the next ; and stripped of
                // spaces and quotes, giving app.apk.
                int startIndex = disposition.indexOf("filename");
                if (startIndex >= 0) {
                    filename = disposition.substring(startIndex + 8);
                    filename = filename.substring(filename.indexOf("=") + 1);
                    int semicolonIndex = filename.indexOf(";");
                    if (semicolonIndex >= 0) {
                        filename = filename.substring(0, semicolonIndex);
                    }
                    filename = filename.trim().replace("\"", "");
                }
            }
            if (TextUtils.isEmpty(filename)) {
                // Falls back to the last path segment of the final request URL, after any
                // redirects, without its query, so .../files/app.apk?v=2 gives app.apk.
                HttpUrl httpUrl = response.request().url();
                if (httpUrl != null) {
                    String httpUrlAsString = httpUrl.toString();
                    int lastSlashIndex = httpUrlAsString.lastIndexOf("/");
                    if (lastSlashIndex > 0) {
                        filename = httpUrlAsString.substring(lastSlashIndex + 1);
                        int questionMarkIndex = filename.indexOf("?");
                        if (questionMarkIndex > 0) {
                            filename = filename.substring(0, questionMarkIndex);
                        }
                    }
                }
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If neither the header nor the URL gives a name, or the request failed, URLUtil guesses
        // one from the original arguments.
        if (TextUtils.isEmpty(filename)) {
            filename = URLUtil.guessFileName(url, contentDisposition, mimeType);
        }

        return filename;
    }


    /**
     * 获取文件名称
     *
     * @param url                文件URL
     * @param contentDisposition 文件描述信息
     * @param mimeType           文件媒体类型
     * @param emitter            返回值
     */
    public static void emitFileName(final String url, final String contentDisposition, final String mimeType, ObservableEmitter<String> emitter) {
        String filename = getFileName(url, contentDisposition, mimeType);

        // Only onNext is called here; completing the emitter is left to the caller.
        emitter.onNext(filename);
    }


    /**
     * Listens for DownloadManager completion broadcasts and acts only on the one whose id matches
     * its own download.
     */
    public static class DownloadCompleteReceiver extends BroadcastReceiver {

        private String filePath;

        private long downloadId;

        public DownloadCompleteReceiver(String filePath, long downloadId) {
            this.filePath = filePath;
            this.downloadId = downloadId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Completion broadcasts can arrive for other downloads, so the EXTRA_DOWNLOAD_ID
            // check, which defaults to -1 when the extra is absent, keeps only this task.
            if (null != intent && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())
                    && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {

                startApk(context, downloadId);
                // Unregistering after the first match stops a later broadcast from opening the
                // installer again.
                context.unregisterReceiver(this);
            }
        }
    }


}
