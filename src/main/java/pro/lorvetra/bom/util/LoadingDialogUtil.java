/*
 * Shows and closes one shared loading dialog. A LoadingDialogUtil instance is kept per Context and
 * picks the layout, while the dialog itself is stored statically, so at most one is held at a time
 * whichever instance shows it. showDialog(true) creates and shows the dialog only when none is
 * stored, and closeDialog or a user cancel dismisses it and clears the slot so the next show
 * builds a fresh one. Call these on the UI thread, since they create and change views.
 */
package pro.lorvetra.bom.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.Objects;

import pro.lorvetra.bom.R;

public class LoadingDialogUtil
{
    private static final String TAG = LoadingDialogUtil.class.getSimpleName();

    /**
     * Lazily created singleton holding the Context it was made for; a call with another Context
     * (another screen) makes a new one for that Context, a call with the same Context reuses it
     * with its loading type.
     */
    public static LoadingDialogUtil instance;

    private Context mContext;
    /**
     * Static, so it outlives instance swaps: a new instance for another screen sees a dialog
     * created by the previous one and will not build its own until closeDialog clears this.
     */
    private static AppCompatDialog loadingDialog;
    private String mLoadingType;

    public static LoadingDialogUtil getInstance(Context mContext) {
        // Compares Contexts by reference, so each new Activity gets a fresh instance.
        if (instance == null || instance.mContext != mContext) {
            instance = new LoadingDialogUtil(mContext);
        }
        return instance;
    }

    public static LoadingDialogUtil getInstance(Context mContext, String loadingType) {
        // With the same Context, the existing instance is returned and loadingType is ignored.
        if (instance == null || instance.mContext != mContext) {
            instance = new LoadingDialogUtil(mContext, loadingType);
        }
        return instance;
    }

    public LoadingDialogUtil(Context context)
    {
        this.mContext = context;
    }

    public LoadingDialogUtil(Context context, String loadingType)
    {
        this.mContext = context;
        this.mLoadingType = loadingType;
    }

    public void showDialog(boolean view)
    {
        try {
            // Any value other than "1", including null, becomes "0". The type only matters when a
            // new dialog is built, so "1" selects the upload layout and everything else selects
            // the default.
            if (mLoadingType == null || !"1".equals(mLoadingType))
            {
                mLoadingType = "0";
            }

            if (view) {
                // showDialog(false) does nothing; hiding is done only through closeDialog.
                if (loadingDialog == null)
                {
                    loadingDialog = new AppCompatDialog(mContext);

                    loadingDialog.setCancelable(true);
                    // The back key cancels the dialog, but a tap outside it does not.
                    loadingDialog.setCanceledOnTouchOutside(false);
                    Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    if ("0".equals(mLoadingType))
                    {
                        loadingDialog.setContentView(R.layout.custom_loading_dialog);
                    }
                    else
                    {
                        loadingDialog.setContentView(R.layout.custom_loading_upload_dialog);
                    }

                    // Cancelling goes through closeDialog so the static slot is cleared; otherwise
                    // later showDialog calls would see a non-null dialog and never show again.
                    loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            LoadingDialogUtil.this.closeDialog();
                            LogUtil.d(TAG, "\ub85c\ub529 \ub2e4\uc774\uc5bc\ub85c\uadf8 CANCEL");
                        }
                    });

                    // show() runs before the window dim and the view lookup, so the content view
                    // is attached when ivLoading is found.
                    loadingDialog.show();
                    loadingDialog.getWindow().setDimAmount(0.3f);

                    ImageView ivLoading = loadingDialog.findViewById(R.id.ivLoading);
                    // ivLoading's background must be an AnimationDrawable. Otherwise the cast
                    // throws and the outer catch logs it, with the dialog already shown and
                    // stored.
                    final AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
                    // Starting the animation is posted so that it runs once the view has been laid
                    // out.
                    ivLoading.post(new Runnable() {
                        @Override
                        public void run() {
                            animationDrawable.start();
                        }
                    });

                    LogUtil.d(TAG, "\ub85c\ub529 \ub2e4\uc774\uc5bc\ub85c\uadf8 SHOW");
                }
                else
                {
                    LogUtil.d(TAG, "\ub85c\ub529 \ub2e4\uc774\uc5bc\ub85c\uadf8 \uc774\ubbf8 SHOW \uc0c1\ud0dc");
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "\ub85c\ub529 \ub2e4\uc774\uc5bc\ub85c\uadf8 SHOW \uc624\ub958 : " + e.toString());
        }
    }

    public void closeDialog()
    {
        try {
            // Closing with no stored dialog does nothing, so repeated calls are harmless.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
                LogUtil.d(TAG, "\ub85c\ub529 \ub2e4\uc774\uc5bc\ub85c\uadf8 CLOSE");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "\ub85c\ub529 \ub2e4\uc774\uc5bc\ub85c\uadf8 CLOSE \uc624\ub958 : " + e.toString());
        }
    }
}
