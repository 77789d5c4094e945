package pro.lorvetra.bom.ui.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import pro.lorvetra.bom.util.LogUtil;

/**
 * pro.lorvetra.bom.ui.image.PhotoImageViewPager
 *
 * Description : 사진 뷰어(PhotoView) 용 ViewPager
 *               PhotoView 를 확대/축소(멀티터치) 하는 중에 ViewPager 가 던지는
 *               IllegalArgumentException (pointerIndex out of range) 을 잡아서 앱이 종료되지 않도록 한다.
 **/
public class PhotoImageViewPager extends ViewPager {

    private static final String TAG = "PhotoImageViewPager";

    public PhotoImageViewPager(Context context) {
        super(context);
    }

    public PhotoImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Only IllegalArgumentException is caught here. Any other exception still propagates.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // 멀티터치 중 발생하는 오류는 무시 (리포트 없이 로그만 남김)
            LogUtil.d(TAG, "onInterceptTouchEvent 오류 : " + e.toString());
            // Returning false means the pager does not intercept this event, so the child view
            // keeps handling the gesture.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LogUtil.d(TAG, "onTouchEvent 오류 : " + e.toString());
            // Returning false reports the event as not handled, so the pager does not claim this
            // touch stream.
            return false;
        }
    }
}
