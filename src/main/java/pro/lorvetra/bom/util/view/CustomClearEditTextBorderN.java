package pro.lorvetra.bom.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import pro.lorvetra.bom.R;

/**
 * pro.lorvetra.bom.util.view.CustomClearEditTextBorderN
 *
 * Description : 입력 내용 지우기(X) 버튼이 있는 EditText (테두리 없음)
 *               - 포커스가 있고 입력값이 있을 때만 오른쪽 끝에 X 버튼 표시
 *               - X 버튼 터치 시 입력값 삭제
 *               - 기본 밑줄 배경 없음 (레이아웃에서 background 를 지정하면 그 배경을 사용)
 **/
public class CustomClearEditTextBorderN extends AppCompatEditText {

    /**
     * This namespace is used to read android:background as written in the layout XML.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    // 지우기(X) 아이콘
    private Drawable clearDrawable;
    private boolean clearIconVisible = false;

    // 외부(화면)에서 설정한 리스너 (내부 리스너 처리 후 이어서 호출)
    private OnFocusChangeListener onFocusChangeListener;
    private OnTouchListener onTouchListener;

    public CustomClearEditTextBorderN(Context context) {
        super(context);
        init(null);
    }

    public CustomClearEditTextBorderN(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomClearEditTextBorderN(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * init registers the internal listener through super. Overriding here keeps the clear-icon
     * logic when a screen sets its own listener, and that listener is called afterwards.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // 내부 포커스 리스너는 유지하고 외부 리스너만 저장
        onFocusChangeListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        onTouchListener = l;
    }

    /**
     * Called from the constructors right after super, so a subclass's defaultBackground runs
     * before the subclass constructor body.
     */
    private void init(AttributeSet attrs) {
        // 레이아웃에서 배경을 지정하지 않았으면 기본 배경 (이 클래스는 테두리(밑줄) 없음)
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null) {
            setBackground(defaultBackground());
        }

        // mutate() keeps changes off other users of the same drawable resource. Bounds must be set
        // because setCompoundDrawables uses the drawable's bounds as they are.
        clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear_edit_text).mutate();
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);

        super.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 포커스가 있고 입력값이 있을 때만 X 버튼 표시
                setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });

        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // X 버튼 영역 터치 시 입력값 삭제
                int x = (int) event.getX();
                // The hit area runs from the icon's left edge, inside the right padding, to the
                // view's right edge. Every event there is consumed, so the screen's listener never
                // sees it, but the text is cleared only on ACTION_UP.
                if (clearIconVisible && x > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        setError(null);
                        setText(null);
                    }
                    return true;
                }
                if (onTouchListener != null) {
                    return onTouchListener.onTouch(v, event);
                }
                return false;
            }
        });

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 입력 중일 때만 X 버튼 표시 여부 갱신
                if (isFocused()) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 레이아웃에서 배경을 지정하지 않았을 때의 배경
    protected Drawable defaultBackground() {
        return null;
    }

    // X 버튼 표시 / 숨김
    private void setClearIconVisible(boolean visible) {
        clearIconVisible = visible;
        // Left, top and bottom drawables set elsewhere are kept, and only the right slot changes.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
