package pro.lorvetra.bom.ui.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import pro.lorvetra.bom.dto.ui.setting.OpenSourceLicenseDTO;
import pro.lorvetra.bom.util.LogUtil;

/**
 * pro.lorvetra.bom.ui.setting.adapter.OpenSourceAdapter
 *
 * Description : 오픈소스 라이선스 리스트 어답터 (이름, 주소, 저작권)
 *               아이템 클릭(라이선스 다이얼로그)은 화면에서 RecyclerItemClickListener 로 처리
 **/
public class OpenSourceAdapter extends RecyclerView.Adapter<OpenSourceAdapter.ViewHolder> {

    private static final String TAG = "OpenSourceAdapter";

    private Context mContext;
    private ArrayList<OpenSourceLicenseDTO> mOpenSourceList;

    public OpenSourceAdapter(Context context, ArrayList<OpenSourceLicenseDTO> openSourceList) {
        mContext = context;
        mOpenSourceList = openSourceList;
    }

    //아이템뷰를 위한 뷰홀더 객체 생성하여 리턴
    @NonNull
    @Override
    public OpenSourceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.listview_open_source, parent, false);

        return new OpenSourceAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OpenSourceAdapter.ViewHolder viewHolder, int position) {
        try {
            OpenSourceLicenseDTO dto = mOpenSourceList.get(position);

            // 라이브러리 이름, 주소
            viewHolder.tvName.setText(dto.getName());
            viewHolder.tvUrl.setText(dto.getUrl());

            // 저작권 문구 (없으면 숨김)
            if (TextUtils.isEmpty(dto.getCopyright())) {
                // TextUtils.isEmpty treats both null and "" as empty. GONE rather than INVISIBLE
                // lets the row collapse instead of keeping a blank gap.
                viewHolder.tvCopyright.setVisibility(View.GONE);
            } else {
                viewHolder.tvCopyright.setVisibility(View.VISIBLE);
                viewHolder.tvCopyright.setText(dto.getCopyright());
            }
        } catch (Exception e) {
            // Failures are only logged, and the holder keeps the content of the row it showed
            // before.
            LogUtil.e(TAG, "오픈소스 리스트 정보 셋팅 adapter 오류 : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mOpenSourceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvUrl) TextView tvUrl;
        @BindView(R.id.tvCopyright) TextView tvCopyright;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
