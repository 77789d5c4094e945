/*
 * Uploads one or more local files named in a WebView request to the FTD server and reports the
 * outcome to a JavaScript function in that WebView. doInBackground parses the request JSON for the
 * callback name, service type and pass-through data. It posts each file as its own multipart form
 * and collects one result object per file into {"data":[...],"result":"Y"}; any exception makes it
 * return "". onPostExecute calls the page function with that result or with a fixed "N" result,
 * then resets the shared WebViewSendMessage upload state and closes its loading dialog.
 */
package pro.lorvetra.bom.network.ftd;

import android.content.Context;
import android.os.AsyncTask;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.network.ftd.ResponseFileUpload;
import pro.lorvetra.bom.dto.network.ftd.ResponseFileUploadReturn;
import pro.lorvetra.bom.ui.webview.etc.WebViewSendMessage;
import pro.lorvetra.bom.util.LoadingDialogUtil;
import pro.lorvetra.bom.util.LogUtil;

public class FTDHttpFileUploadAsync extends AsyncTask<String, Void, String> {
    private static final String TAG = FTDHttpFileUploadAsync.class.getSimpleName();
    private LoadingDialogUtil loading;

    private Context mContext;
    private WebView mWebView;
    private WebViewSendMessage mWebViewSendMessage;

    // 파일 업로드 웹 리턴 함수명
    private String mFuncName;

    /**
     * 파일 업로드 생성자
     */
    public FTDHttpFileUploadAsync(Context context, WebView webView, WebViewSendMessage webViewSendMessage) {
        loading = new LoadingDialogUtil(context, "1");
        mContext = context;
        mWebView = webView;
        mWebViewSendMessage = webViewSendMessage;
    }

    @Override
    protected String doInBackground(String... strings) {
        String returnedValue = "";

        try {
            Gson gson = new Gson();

            // Arguments: the request JSON, the file count as a decimal string, and JSON whose
            // "data" array holds objects with oriFileName and filePath.
            String webViewReceiveDataJsonStr = strings[0];
            String uploadFileCountStr = strings[1];
            String data = strings[2];

            LogUtil.d(TAG, "파일 업로드 Async 데이터 webViewReceiveDataJsonStr : " + webViewReceiveDataJsonStr);
            LogUtil.d(TAG, "파일 업로드 Async 데이터 uploadFileCountStr : " + uploadFileCountStr);
            LogUtil.d(TAG, "파일 업로드 Async 데이터 data : " + data);

            // The parsed request supplies the callback name that onPostExecute reads; if this
            // parse fails, mFuncName stays null.
            ResponseFileUpload responseFileUpload = gson.fromJson(webViewReceiveDataJsonStr, ResponseFileUpload.class);

            // 파일 업로드 웹 리턴 함수명
            mFuncName = responseFileUpload.getFuncName();
            int uploadFileCount = Integer.parseInt(uploadFileCountStr);

            String svcType = responseFileUpload.getSvcType();
            String passData = responseFileUpload.getPassData();

            // Member code, DB name, company code and FTP host come from shared preferences; empty
            // strings are sent when a key is missing.
            String uploadMbsCode = SpfManager.getInstance().getString("MBS_CODE", "");

            JSONObject resultJsonObject = new JSONObject();
            JSONArray dataJsonArray = new JSONArray();

            //data 에서 data 부분
            JSONObject uploadDataJsonObject = new JSONObject(data);
            JSONArray uploadFileJsonArray = uploadDataJsonObject.getJSONArray("data");
            JSONObject dataJsonObject = null;

            // The loop trusts the passed count, not the array length: a count larger than the
            // array throws, and the whole batch returns "" even if earlier files were already
            // uploaded.
            for (int i = 0; i < uploadFileCount; i++) {
                dataJsonObject = (JSONObject) uploadFileJsonArray.get(i);
                String oriFileName = dataJsonObject.getString("oriFileName");
                String filePath = dataJsonObject.getString("filePath");

                LogUtil.d(TAG, "[ " + i + " ]번째 파일 oriFileName : " + oriFileName);
                LogUtil.d(TAG, "[ " + i + " ]번째 파일 filePath : " + filePath);

                // The file part is labelled multipart/form-data and carries oriFileName as its
                // file name, not the name on disk.
                RequestBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(FTDConstant.SVC_TYPE, svcType)
                        .addFormDataPart("attachFile", oriFileName, RequestBody.create(MultipartBody.FORM, new File(filePath)))
                        .addFormDataPart("mbsCode", uploadMbsCode)
                        .addFormDataPart("passData", passData)
                        .addFormDataPart("dbName", SpfManager.getInstance().getString("DB_NAME", ""))
                        .addFormDataPart("cpnCode", SpfManager.getInstance().getString("CPN_CODE", ""))
                        .build();

                String uploadFileUrl = "https" + "://" + SpfManager.getInstance().getString("FTP_URL", "") + "/" + FTDConstant.TBS_SERVER_UPLOAD;

                Request request = new Request.Builder().url(uploadFileUrl).post(requestBody).build();
                // A new client is built for each file, and execute() blocks this worker thread
                // until the response arrives.
                OkHttpClient client = new OkHttpClient();
                okhttp3.Response response = client.newCall(request).execute();

                // The body is read in full as a string; a reply that is not a JSON object throws
                // at the next step and fails the batch.
                String returnedJsonStr = response.body().string();
                LogUtil.d(TAG, "[ " + i + " ]번째 파일 업로드 후 서버 리턴값 : " + returnedJsonStr);

                JSONObject returnedJsonObject = new JSONObject(returnedJsonStr);

                String packageName = MainApp.getInstance().getPackageName();

                // Only builds whose package name contains one of these three prefixes reshape the
                // reply; all others pass the server object through as is.
                if (packageName.contains("pro.thebom.mm") || packageName.contains("pro.thebom.fn")
                        || packageName.contains("pro.thebom.hk")) {
                    String retSvcType = returnedJsonObject.getString("svcType");

                    // Reshaping depends on the svcType echoed by the server, while fileSavePath
                    // below is chosen from the request's svcType.
                    if ("social".equals(retSvcType) || "post".equals(retSvcType)) {
                        ResponseFileUploadReturn responseFileUploadReturn = gson.fromJson(returnedJsonStr, ResponseFileUploadReturn.class);

                        String retRes = responseFileUploadReturn.getRetRes();

                        String fileSavePath = "";

                        String retIdx = "";
                        String retFName = "";
                        String retData = "";

                        // When retRes is not SUCCESS the entry is still added, with retRes set and
                        // the other fields empty.
                        if (FTDConstant.SUCCESS.equals(retRes)) {
                            retIdx = responseFileUploadReturn.getRetData().getRetIdx();

                            // A non-empty thumbnail name wins over the original; e.g. a thumbnail
                            // size of 2048 gives retData "fileSize=2048".
                            if (!"".equals(responseFileUploadReturn.getRetData().getRetThumEncFName())) {
                                LogUtil.d(TAG, "썸네일파일");
                                retFName = responseFileUploadReturn.getRetData().getRetThumEncFName();
                                retData = "fileSize=" + responseFileUploadReturn.getRetData().getRetThumEncFSize();
                            } else {
                                LogUtil.d(TAG, "원본파일");
                                retFName = responseFileUploadReturn.getRetData().getRetEncFName();
                                retData = "fileSize=" + responseFileUploadReturn.getRetData().getRetEncFSize();
                            }

                            if ("social".equals(svcType)) {
                                fileSavePath = SpfManager.getInstance().getString("PATH_SOCIAL", "");
                            } else if ("post".equals(svcType)) {
                                fileSavePath = SpfManager.getInstance().getString("PATH_POST", "");
                            }
                        }

                        JSONObject tmpJsonObject = new JSONObject();
                        tmpJsonObject.put("retRes", retRes);
                        tmpJsonObject.put("retIdx", retIdx);
                        tmpJsonObject.put("retFName", retFName);
                        tmpJsonObject.put("oriFileName", oriFileName);
                        tmpJsonObject.put("retData", retData);
                        tmpJsonObject.put("fileSavePath", fileSavePath);

                        dataJsonArray.put(tmpJsonObject);

                    } else {
                        dataJsonArray.put(returnedJsonObject);
                    }

                } else {
                    dataJsonArray.put(returnedJsonObject);
                }
            }

            // Reached only if every file completed without exception, so "Y" means each server
            // reply was parsed, not that each retRes was SUCCESS.
            resultJsonObject.put("data", dataJsonArray);
            resultJsonObject.put("result", "Y");
            returnedValue = resultJsonObject.toString();

        } catch (Exception e) {
            LogUtil.e(TAG, "파일 업로드 오류 : " + e.toString());
            returnedValue = "";
        }
        return returnedValue;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Whichever path runs below, the method then resets WebViewSendMessage.uploadData so the
        // next upload starts from an empty request, and it closes that object's dialog rather than
        // the loading field created in the constructor.
        try {
            LogUtil.d(TAG, "파일 업로드 Return Value Result : " + result);

            // A non-empty result reaches the page function as one JavaScript string holding the
            // JSON text, not as an object.
            if (!"".equals(result)) {
                LogUtil.d(TAG, "업로드 결과 성공");
                LogUtil.d(TAG, "웹뷰로 보낼 업로드 data : " + result);

                // 파일명 등의 따옴표가 스크립트를 깨지 않도록 JS 문자열로 인용
                mWebView.loadUrl("javascript:" + mFuncName + "(" + JSONObject.quote(result) + ")");
            } else {
                LogUtil.e(TAG, "업로드 결과 실패");

                // The failure payload is always {"data":[],"result":"N"}; it holds only double
                // quotes, so wrapping it in single quotes forms a valid JS string.
                JSONObject jsonObject = new JSONObject();
                JSONArray dataJsonArray = new JSONArray();
                jsonObject.put("data", dataJsonArray);
                jsonObject.put("result", "N");
                result = jsonObject.toString();

                LogUtil.d(TAG, "웹뷰로 보낼 업로드 data : " + result);
                mWebView.loadUrl("javascript:" + mFuncName + "('" + result + "')");
            }

        } catch (Exception e) {
            // If building or sending the result itself throws, a second attempt sends the same
            // failure payload; errors there are only logged.
            try {
                LogUtil.e(TAG, "업로드 결과 오류 : " + e.toString());

                JSONObject jsonObject = new JSONObject();
                JSONArray dataJsonArray = new JSONArray();
                jsonObject.put("data", dataJsonArray);
                jsonObject.put("result", "N");
                String resultValue = jsonObject.toString();

                LogUtil.d(TAG, "웹뷰로 보낼 업로드 data : " + resultValue);
                mWebView.loadUrl("javascript:" + mFuncName + "('" + resultValue + "')");

            } catch (Exception e2) {
                LogUtil.e(TAG, "업로드 결과(실패) 오류 : " + e2.toString());
            }
        }

        //업로드 보낸 후 클래스 초기화
        mWebViewSendMessage.uploadData = new ResponseFileUpload();

        //progress dialog close
        mWebViewSendMessage.mLoadingDialog_1.closeDialog();
    }
}
