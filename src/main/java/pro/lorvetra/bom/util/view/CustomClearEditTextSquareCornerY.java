package pro.lorvetra.bom.util.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import pro.lorvetra.bom.R;

/**
 * pro.lorvetra.bom.util.view.CustomClearEditTextSquareCornerY
 *
 * Description : 입력 내용 지우기(X) 버튼이 있는 EditText (사각 모서리 테두리 있음)
 *               - 지우기 버튼 동작은 CustomClearEditTextBorderN 과 같다
 *               - 배경은 GradientDrawable (레이아웃에서 background 를 지정하면 그 배경을 사용)
 **/
public class CustomClearEditTextSquareCornerY extends CustomClearEditTextBorderN {

    public CustomClearEditTextSquareCornerY(Context context) {
        super(context);
    }

    public CustomClearEditTextSquareCornerY(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomClearEditTextSquareCornerY(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 사각 모서리 테두리 배경
    @Override
    protected Drawable defaultBackground() {
        return ContextCompat.getDrawable(getContext(), R.drawable.bg_clear_edit_text_square_corner);
    }
}
