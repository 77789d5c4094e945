/*
 * A RecyclerView adapter that shows push notifications, one row per PushAlarmDTO, with title,
 * content and a shortened receive date. onCreateViewHolder inflates listview_push_alarm and wraps
 * it in the inner ViewHolder, whose TextViews Butter Knife fills. onBindViewHolder then copies the
 * DTO at the given position into those views. The list passed to the constructor is used directly,
 * so the caller owns it and must report any change to the adapter through the notify methods.
 */
package pro.lorvetra.bom.ui.common.adapter;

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
import pro.lorvetra.bom.dto.ui.common.PushAlarmDTO;
import pro.lorvetra.bom.util.LogUtil;

/**
 * pro.lorvetra.bom.ui.common.adapter.PushAlarmAdapter
 *
 * Description : Push(알림) 리스트 어답터 (제목, 내용, 수신일)
 **/
public class PushAlarmAdapter extends RecyclerView.Adapter<PushAlarmAdapter.ViewHolder> {

    private static final String TAG = "PushAlarmAdapter";

    private Context mContext;
    private ArrayList<PushAlarmDTO> mPushList;

    public PushAlarmAdapter(Context context, ArrayList<PushAlarmDTO> pushList) {
        mContext = context;
        mPushList = pushList;
    }

    //아이템뷰를 위한 뷰홀더 객체 생성하여 리턴
    @NonNull
    @Override
    public PushAlarmAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params take effect.
        View itemView = inflater.inflate(R.layout.listview_push_alarm, parent, false);

        return new PushAlarmAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PushAlarmAdapter.ViewHolder viewHolder, int position) {
        try {
            PushAlarmDTO dto = mPushList.get(position);

            // 알림 제목, 내용
            viewHolder.tvTitle.setText(dto.getTitle());
            viewHolder.tvContent.setText(dto.getContent());

            // 수신일 (yyyy-MM-dd HH:mm:ss -> yyyy.MM.dd)
            String regiDate = dto.getRegi_date();
            // A value in the form yyyy-MM-dd HH:mm:ss has 19 characters. replace swaps each dash
            // for a dot without changing the length, and substring(0, 10) then keeps yyyy.MM.dd.
            // Null or shorter values are shown unchanged.
            if (regiDate != null && regiDate.length() >= 10) {
                regiDate = regiDate.replace("-", ".").substring(0, 10);
            }
            viewHolder.tvDate.setText(regiDate);
        } catch (Exception e) {
            // A failure is only logged, so a recycled row keeps the text it already had in any
            // view not yet set.
            LogUtil.e(TAG, "Push(알림) 리스트 정보 셋팅 adapter 오류 : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return mPushList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.tvContent) TextView tvContent;
        @BindView(R.id.tvDate) TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvTitle, tvContent and tvDate through PushAlarmAdapter$ViewHolder_ViewBinding.
            // Those fields are package-visible rather than private, so the binding can assign
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
