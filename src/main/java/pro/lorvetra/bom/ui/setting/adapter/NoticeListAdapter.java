/*
 * Lists notices, one row per NoticeListDTO, showing its title and a shortened registration date.
 * The adapter keeps the caller's list reference and reads it on every bind and count. Each row's
 * views are found once, in the ViewHolder, through ButterKnife.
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
import pro.lorvetra.bom.dto.ui.setting.NoticeListDTO;
import pro.lorvetra.bom.util.LogUtil;

/**
 * pro.lorvetra.bom.ui.setting.adapter.NoticeListAdapter
 *
 * Description : 공지사항 리스트 어답터 (제목, 등록일)
 *               아이템 클릭은 화면에서 RecyclerItemClickListener 로 처리
 **/
public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.ViewHolder> {

    private static final String TAG = "NoticeListAdapter";

    private Context mContext;
    private ArrayList<NoticeListDTO> mNoticeList;

    public NoticeListAdapter(Context context, ArrayList<NoticeListDTO> noticeList) {
        mContext = context;
        mNoticeList = noticeList;
    }

    //아이템뷰를 위한 뷰홀더 객체 생성하여 리턴
    @NonNull
    @Override
    public NoticeListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.listview_notice_list, parent, false);

        return new NoticeListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeListAdapter.ViewHolder viewHolder, int position) {
        try {
            NoticeListDTO dto = mNoticeList.get(position);

            // 공지사항 제목
            viewHolder.tvTitle.setText(dto.getTitle());

            // 등록일 (yyyy-MM-dd HH:mm:ss -> yyyy.MM.dd)
            String regiDate = dto.getRegi_date();
            // A null date, or one shorter than 10 characters, is shown as received. Otherwise
            // every dash becomes a dot before cutting. replace keeps the length, so the cut always
            // falls after the 10th character; the 19-character form keeps only its date part. Any
            // other format of at least 10 characters is also cut to its first 10.
            if (regiDate != null && regiDate.length() >= 10) {
                regiDate = regiDate.replace("-", ".").substring(0, 10);
            }
            // setText with null shows an empty view, so a missing date leaves the field blank.
            viewHolder.tvDate.setText(regiDate);
        } catch (Exception e) {
            // Errors are only logged, so a failing row keeps the title and date its holder showed
            // before.
            LogUtil.e(TAG, "공지사항 리스트 정보 셋팅 adapter 오류 : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor fails here, when RecyclerView first asks for the
        // count.
        return mNoticeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.tvDate) TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
