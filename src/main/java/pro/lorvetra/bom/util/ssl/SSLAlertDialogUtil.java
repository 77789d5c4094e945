/*
 * Asks the user whether to continue after a WebView SSL error. The constructor builds a dialog
 * whose confirm button calls proceed on the handler. Its cancel button calls cancel and shows a
 * toast, and dismissing it by back press or outside tap also calls cancel. show displays the
 * prepared dialog.
 */
package pro.lorvetra.bom.util.ssl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import pro.lorvetra.bom.MainApp;
import pro.lorvetra.bom.R;
import pro.lorvetra.bom.util.ToastUtil;

public class SSLAlertDialogUtil {
    private SslErrorHandler handler = null;
    private AlertDialog dialog = null;

    public SSLAlertDialogUtil(SslErrorHandler handler, Activity activity) {
        // With a null handler or activity nothing is built and dialog stays null, so both must be
        // given before show is called.
        if (handler != null && activity != null) {
            this.handler = handler;

            // Built on the activity because a dialog needs an activity window; its texts come from
            // MainApp.mContext.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

            dialogBuilder.setMessage(MainApp.mContext.getResources().getString(R.string.alert_ssl));

            dialogBuilder.setPositiveButton(MainApp.mContext.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SSLAlertDialogUtil.this.handler.proceed();
                }
            });

            dialogBuilder.setNegativeButton(MainApp.mContext.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SSLAlertDialogUtil.this.handler.cancel();
                    ToastUtil.showShort(MainApp.mContext.getResources().getString(R.string.sslCancel));
                }
            });

            // 뒤로가기나 바깥을 눌러 닫아도 취소로 본다: 페이지 로드가 멈춘 채 남지 않는다
            dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Unlike the cancel button, this path shows no toast.
                    SSLAlertDialogUtil.this.handler.cancel();
                }
            });

            dialog = dialogBuilder.create();
        }
    }

    public void show() {
        // Must be called on the UI thread while the activity is still showing.
        dialog.show();
    }


}
