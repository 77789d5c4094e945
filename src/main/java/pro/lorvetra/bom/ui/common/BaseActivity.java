package pro.lorvetra.bom.ui.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 모든 화면의 기본 Activity
 */
public class BaseActivity extends AppCompatActivity {
}
