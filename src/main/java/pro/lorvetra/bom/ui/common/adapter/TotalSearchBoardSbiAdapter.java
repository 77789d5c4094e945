/*
 * Feeds a RecyclerView with education search results. Each row shows a category, a status label
 * whose background colour depends on the status code, a title, an education name, a shortened
 * start and end date, and a divider that is hidden on the final row. onBindViewHolder reads all
 * the fields from the entry first and only then sets the views. The list is kept by reference, and
 * getItemCount reads its current size.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.ui.search.TotalSearchBoardSbiDTO;
import pro.lorvetra.bom.util.LogUtil;

public class TotalSearchBoardSbiAdapter extends RecyclerView.Adapter<TotalSearchBoardSbiAdapter.ViewHolder>{

    private static final String TAG = TotalSearchBoardSbiAdapter.class.getSimpleName();
    private Context mContext;
    private ArrayList<TotalSearchBoardSbiDTO> mList;

    public TotalSearchBoardSbiAdapter(Context context, ArrayList<TotalSearchBoardSbiDTO> list){
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_total_search_board_sbi, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try{
            TotalSearchBoardSbiDTO dto = mList.get(position);
            // tvCatTitle
            String catTitle = dto.getCat_title();

            // tvStatusTxt
            String status = dto.getStatus();
            // status only selects the background colour; statusTxt is the text that is shown.
            String statusTxt = dto.getStatus_txt();

            // tvTitle
            String title = dto.getTitle();

            // tvEduNameTxt
            String eduNameTxt = dto.getEdu_name_txt();

            // tvEduStartDate, tvEduEndDate
            String eduStartDate = dto.getEdu_start_date();
            String eduEndDate = dto.getEdu_end_date();

            // Keeps characters 2 to 9 and swaps dashes for dots, so "YYYY-MM-DD..." becomes
            // "YY.MM.DD". A null date or one shorter than 10 characters throws here, before any
            // view is set, so the catch logs it and a recycled row keeps its old content.
            String sDate = eduStartDate.substring(2, 10).replace("-", ".");
            String eDate = eduEndDate.substring(2, 10).replace("-", ".");

            holder.tvCatTitle.setText(catTitle);

            // 상태 코드별 배경
            if("1".equals(status)){
                // "1".equals(status) also handles a null status, which falls through to gray. Each
                // branch sets a background, so a recycled row never keeps the previous row's
                // colour.
                holder.tvStatusTxt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_square_solid_blue1_radius_4));
            }else if("2".equals(status)){
                holder.tvStatusTxt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_square_solid_red1_radius_4));
            }else if("3".equals(status)){
                holder.tvStatusTxt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_square_solid_yellow1_radius_4));
            }else{ // 4 (그 외 코드도 레이아웃 기본인 회색)
                holder.tvStatusTxt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_square_solid_gray3_radius_4));
            }
            holder.tvStatusTxt.setText(statusTxt);
            holder.tvTitle.setText(title);
            holder.tvEduNameTxt.setText(eduNameTxt);
            holder.tvEduStartDate.setText(" " + sDate); // 여기는 맨앞으로 한칸 여백
            holder.tvEduEndDate.setText(eDate);

            // 하단선 처리
            if(getItemCount()-1 == position){
                // With n items, only position n-1 hides the divider; the else branch shows it
                // again on recycled holders.
                holder.viewBottom.setVisibility(View.GONE);
            }else{
                holder.viewBottom.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            // Exceptions are logged and swallowed, so one bad entry leaves its row stale instead
            // of stopping the list.
            LogUtil.e(TAG, "통합검색 게시글-SBI교육 리스트 정보 셋팅 adapter 오류 : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCatTitle) TextView tvCatTitle;
        @BindView(R.id.tvStatusTxt) TextView tvStatusTxt;
        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.tvEduNameTxt) TextView tvEduNameTxt;
        @BindView(R.id.tvEduStartDate) TextView tvEduStartDate;
        @BindView(R.id.tvEduEndDate) TextView tvEduEndDate;
        @BindView(R.id.viewBottom) View viewBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
