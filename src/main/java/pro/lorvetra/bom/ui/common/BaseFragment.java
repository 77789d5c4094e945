package pro.lorvetra.bom.ui.common;

import androidx.fragment.app.Fragment;

/**
 * 모든 화면의 기본 Fragment
 */
public class BaseFragment extends Fragment {
}
