/*
 * Swaps the fragment shown in a container view of an activity. A failure is only logged, not
 * thrown.
 */
package pro.lorvetra.bom.util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * 프래그먼트 관리 유틸리티
 */
public class FragmentUtil
{
    private static final String TAG = FragmentUtil.class.getSimpleName();

    public static void replaceFragment(AppCompatActivity activity, Fragment nowFragment, String nowIdx, int layoutIdx)
    {
        try {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // nowIdx becomes the fragment's tag, which findFragmentByTag can use later.
            transaction.replace(layoutIdx, nowFragment, nowIdx);
            // The commit runs asynchronously, and it is allowed even after the activity has saved
            // its state. That change can be lost if the activity is later restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtil.e(TAG, "\ud504\ub798\uadf8\uba3c\ud2b8 \ubcc0\uacbd \uc624\ub958 : " + e.toString());
        }
    }
}
