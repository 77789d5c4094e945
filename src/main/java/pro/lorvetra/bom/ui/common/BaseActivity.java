package pro.lorvetra.bom.ui.common;

import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import pro.lorvetra.bom.R;

/**
 * 모든 화면의 기본 Activity
 */
public class BaseActivity extends AppCompatActivity {

    /** 저장된 서비스 색상이 없거나 형식이 틀리면(Color.parseColor 가 못 읽으면) 앱 기본 색상(R.color.appColor) */
    protected String serviceColorOrDefault(String color) {
        // parseColor throws on null and on unknown formats. Catching Exception covers both cases.
        try {
            Color.parseColor(color);
            return color;
        } catch (Exception e) {
            // %08X keeps the alpha byte, e.g. 0xFF336699 becomes #FF336699, which parseColor reads
            // back.
            return String.format("#%08X", getResources().getColor(R.color.appColor));
        }
    }
}
