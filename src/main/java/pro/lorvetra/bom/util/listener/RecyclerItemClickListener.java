/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks that carry the
 * adapter position of the touched child. Each event that lands on a child while a listener is set
 * is fed to a GestureDetector. A completed single tap makes onInterceptTouchEvent report the item
 * and consume the event, while a long press is reported from inside the detector's callback. Rows
 * whose adapter position is NO_POSITION are ignored in both paths.
 */
package pro.lorvetra.bom.util.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * pro.lorvetra.bom.util.listener.RecyclerItemClickListener
 *
 * Description : RecyclerView 아이템 클릭(탭) / 롱클릭 처리 리스너 (OnItemTouchListener)
 **/
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    // 아이템 클릭 콜백
    private OnItemClickListener mListener;

    // 탭, 롱프레스 판별
    private GestureDetector mGestureDetector;

    public interface OnItemClickListener {
        // 아이템 클릭
        void onItemClick(View view, int position);

        // 아이템 롱클릭
        void onLongItemClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        // Because onSingleTapUp returns true, onTouchEvent returns true on the lifting event of a
        // tap, and onInterceptTouchEvent uses that as its tap signal.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 손가락을 뗐을 때 탭으로 판단
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && mListener != null) {
                    int position = recyclerView.getChildAdapterPosition(child);
                    // 삭제 중인 아이템은 위치가 없음
                    if (position != RecyclerView.NO_POSITION) {
                        mListener.onLongItemClick(child, position);
                    }
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // The short-circuit order means the detector only sees events that land on a child while a
        // listener is set; touches between rows never reach it.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            int position = view.getChildAdapterPosition(childView);
            if (position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(childView, position);
                // Returning true intercepts the rest of the gesture, which then goes to the empty
                // onTouchEvent.
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
