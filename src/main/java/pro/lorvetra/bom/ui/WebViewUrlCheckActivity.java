/*
 * Shows the string stored under the preference key WEBVIEW_PAGE_URL in one text field. Whenever
 * the field is pressed, it copies that same string to the clipboard under the label webview and
 * confirms with a short toast.
 */
package pro.lorvetra.bom.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.ui.common.BaseActivity;
import pro.lorvetra.bom.util.ToastUtil;

public class WebViewUrlCheckActivity extends BaseActivity {

    @BindView(R.id.et)
    EditText et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_url_check);
        // Must come after setContentView, because the binding looks the et view up in the window
        // and fails if the view is not there yet.
        ButterKnife.bind(this);

        // With nothing stored this is the empty string, and that is what gets shown and copied.
        String url = SpfManager.getInstance().getString("WEBVIEW_PAGE_URL", "");

        et.setText(url);

        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // url is the value read in onCreate, so text typed into the field afterwards
                    // is never what lands on the clipboard.
                    ClipData clip = ClipData.newPlainText("webview", url);
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showShort("클립보드 webview 로 복사되었습니다");
                }
                // Returning true for every event stops the EditText's own touch handling, so a
                // press copies the text instead of placing a cursor or opening the keyboard.
                return true;
            }
        });

    }
}
