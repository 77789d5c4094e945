/*
 * Downloads one file over HTTP in the background and saves it in the public Downloads folder,
 * showing a loading dialog meanwhile. doInBackground returns the saved file's name, or an empty
 * string on a non-200 reply or any exception. onPostExecute uses that value to choose between a
 * failure toast and a success toast plus a notification that opens the file. The constructor's
 * context is used both for the dialog and for creating and opening the file.
 */
package pro.lorvetra.bom.network.ftd;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.util.FileUtil;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;
import pro.lorvetra.bom.util.NotificationUtil;
import pro.lorvetra.bom.util.ToastUtil;

public class FTDHttpFileDownloadAsync extends AsyncTask<String, Void, String> {
    private static final String TAG = FTDHttpFileDownloadAsync.class.getSimpleName();
    private LoadingDialogUtil loading;
    private Context mContext;

    public FTDHttpFileDownloadAsync(Context context) {
        loading = new LoadingDialogUtil(context);
        mContext = context;
    }

    /**
     * Expects three arguments in order: URL, wanted file name and a size string; the size is only
     * printed in progress logs, and a missing argument throws and yields "".
     */
    @Override
    protected String doInBackground(String... strings) {
        String returnedValue = "";
        HttpURLConnection urlConnection = null;
        FileOutputStream fileOutput = null;
        InputStream inputStream = null;

        try {
            String downloadUrl = strings[0];
            String fileName = strings[1];
            String fileSize = strings[2];

            URL url = new URL(downloadUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Only the connect timeout is set, at 10,000 ms; no read timeout is set here.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setUseCaches(false);

            // 200 이 아니면(없는 파일 등) 저장하지 않고 "" 로 실패를 알린다
            int httpResult = urlConnection.getResponseCode();

            if (httpResult == HttpURLConnection.HTTP_OK) {
                File downloadFile = FileUtil.createDownloadFile(mContext, fileName, Environment.DIRECTORY_DOWNLOADS);
                // The created file may carry a different name than the one requested, so the real
                // name is kept; onPostExecute looks the file up by it.
                fileName = downloadFile.getName();
                fileOutput = new FileOutputStream(downloadFile);
                inputStream = urlConnection.getInputStream();
                int bufferSize = 8192;
                byte[] buffer = new byte[bufferSize];
                int bufferLength;
                int tot = 0;
                // Copies in 8 KB chunks until read returns a value below 1 (-1 at end of stream);
                // tot adds up the bytes written, e.g. two full reads and one of 100 bytes log
                // 16,484.
                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutput.write(buffer, 0, bufferLength);
                    tot += bufferLength;
                    LogUtil.d(TAG, " * [ " + tot + " / " + fileSize + " ] 전송된 패킷:" + bufferLength);
                }
                fileOutput.close();
                inputStream.close();
            } else {
                fileName = "";
            }

            urlConnection.disconnect();

            returnedValue = fileName;

            LogUtil.d(TAG, "파일 다운로드 완료");

        } catch (Exception e) {
            LogUtil.e(TAG, "파일 다운로드 오류 : " + e.toString());
            returnedValue = "";
        } finally {
            // 받다가 실패해도 파일, 응답 스트림, 연결을 닫는다 (이미 닫힌 것은 다시 닫아도 그대로다)
            try {
                if (fileOutput != null) {
                    fileOutput.close();
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "파일 닫기 오류 : " + e.toString());
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "응답 스트림 닫기 오류 : " + e.toString());
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return returnedValue;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Runs on the UI thread before doInBackground, so the dialog is up for the whole transfer;
        // onPostExecute closes it on both outcomes.
        loading.showDialog(true);
    }

    @Override
    protected void onPostExecute(String fileName) {
        loading.closeDialog();

        if (!"".equals(fileName)) {
            ToastUtil.showShort(MainApp.getInstance().getResources().getString(R.string.notification_fileDownLoadContent));

            //File open actIntent
            final String directory = FileUtil.getPublicFolderPath(Environment.DIRECTORY_DOWNLOADS);
            Intent actIntent = null;
            try {
                // Any exception while building the open-file intent or the notification is
                // swallowed; the success toast has already been shown.
                actIntent = FileUtil.showDocumentFile(directory, fileName, mContext);

                // Request code 1 with FLAG_UPDATE_CURRENT means a later download's intent replaces
                // the extras of an existing matching pending intent instead of creating a new one.
                NotificationUtil.fileDownload(
                        PendingIntent.getActivity(MainApp.getInstance(), 1, actIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT));

            } catch (Exception e) {
            }

        } else {
            ToastUtil.showShort(MainApp.getInstance().getResources().getString(R.string.error_toast_file_download_failed));
        }
    }
}
