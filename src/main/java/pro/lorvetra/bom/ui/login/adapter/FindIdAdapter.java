/*
 * Shows a list of id strings in a RecyclerView, one text row per entry. The adapter stores the
 * caller's list reference, so it only reflects changes after the caller notifies it. Each row view
 * is inflated from listview_find_id, and its text view is found once per holder through
 * ButterKnife. Binding then only sets that view's text from the entry at the row's position.
 */
package pro.lorvetra.bom.ui.login.adapter;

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
import pro.lorvetra.bom.util.LogUtil;

/**
 * pro.lorvetra.bom.ui.login.adapter.FindIdAdapter
 *
 * Description : 아이디 찾기 결과 (아이디 목록) 리스트 어답터
 *               아이템 클릭은 화면에서 RecyclerItemClickListener 로 처리
 **/
public class FindIdAdapter extends RecyclerView.Adapter<FindIdAdapter.ViewHolder> {

    private static final String TAG = "FindIdAdapter";

    private Context mContext;
    /**
     * Same list object the caller passed in. getItemCount reads its size, so it must not be null.
     */
    private ArrayList<String> mIdList;

    public FindIdAdapter(Context context, ArrayList<String> idList) {
        mContext = context;
        mIdList = idList;
    }

    //아이템뷰를 위한 뷰홀더 객체 생성하여 리턴
    @NonNull
    @Override
    public FindIdAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.listview_find_id, parent, false);

        return new FindIdAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FindIdAdapter.ViewHolder viewHolder, int position) {
        // Any failure while binding, such as a position past the end of the list, is only logged.
        // A recycled holder then keeps the id of the row it showed before.
        try {
            // 아이디 표시
            viewHolder.tvId.setText(mIdList.get(position));
        } catch (Exception e) {
            LogUtil.e(TAG, "아이디 리스트 정보 셋팅 adapter 오류 : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mIdList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvId) TextView tvId;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvId through FindIdAdapter$ViewHolder_ViewBinding, which throws if the row
            // layout lacks that view.
            ButterKnife.bind(this, itemView);
        }
    }
}
