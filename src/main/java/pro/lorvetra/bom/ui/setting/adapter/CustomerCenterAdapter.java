/*
 * Renders the customer-center menu. Each CustomerCenterInfoDTO is either a terms entry or the
 * app-version row, told apart by its distinction value. Both kinds share one row layout: binding
 * fills the title and shows the version text only for the version row. The adapter reads the list
 * its caller passes in, so the caller changes that list and then notifies the adapter.
 */
package pro.lorvetra.bom.ui.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.ui.setting.CustomerCenterInfoDTO;
import pro.lorvetra.bom.util.LogUtil;

/**
 * pro.lorvetra.bom.ui.setting.adapter.CustomerCenterAdapter
 *
 * Description : 고객센터 메뉴 리스트 어답터
 *               - 약관 메뉴 : 약관 제목 (클릭 시 약관 상세)
 *               - 앱 버전 : 앱 버전 문구 + 현재 버전
 *               아이템 클릭은 화면에서 RecyclerItemClickListener 로 처리
 **/
public class CustomerCenterAdapter extends RecyclerView.Adapter<CustomerCenterAdapter.ViewHolder> {

    private static final String TAG = "CustomerCenterAdapter";

    // 구분 : 약관 메뉴
    public static final int DISTINCTION_AGREEMENT = 1;
    // 구분 : 앱 버전
    public static final int DISTINCTION_APP_VERSION = 2;

    private Context mContext;
    private ArrayList<CustomerCenterInfoDTO> mMenuList;

    public CustomerCenterAdapter(Context context, ArrayList<CustomerCenterInfoDTO> menuList) {
        mContext = context;
        mMenuList = menuList;
    }

    //아이템뷰를 위한 뷰홀더 객체 생성하여 리턴
    @NonNull
    @Override
    public CustomerCenterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.listview_customer_center_menu, parent, false);

        return new CustomerCenterAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerCenterAdapter.ViewHolder viewHolder, int position) {
        try {
            CustomerCenterInfoDTO dto = mMenuList.get(position);

            // Any distinction other than DISTINCTION_APP_VERSION is drawn as a terms row,
            // including a value that was never set.
            if (dto.getDistinction() == DISTINCTION_APP_VERSION) {
                // 앱 버전
                viewHolder.tvTitle.setText(mContext.getResources().getString(R.string.appVersion));
                viewHolder.tvAppVersion.setText(dto.getAppVersion());
                // Visibility is set in both branches because holders are recycled between the two
                // row kinds. Without the GONE below, a terms row reusing the version row's holder
                // would still show a version.
                viewHolder.tvAppVersion.setVisibility(View.VISIBLE);
            } else {
                // 약관 메뉴 (약관 상세 화면 제목과 같게 끝 4글자 "(필수)" 등 제외)
                String title = dto.getItemTitle();
                // Titles of four characters or fewer are shown unchanged. Longer titles lose their
                // last four characters and then surrounding spaces. For example, "이용약관 (필수)" has 9
                // characters, substring keeps "이용약관 ", and trim gives "이용약관".
                if (title != null && title.length() > 4) {
                    title = title.substring(0, title.length() - 4).trim();
                }
                viewHolder.tvTitle.setText(title);
                viewHolder.tvAppVersion.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failed bind is only logged, so the recycled holder keeps what it showed before.
            LogUtil.e(TAG, "고객센터 메뉴 리스트 정보 셋팅 adapter 오류 : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mMenuList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.tvAppVersion) TextView tvAppVersion;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
