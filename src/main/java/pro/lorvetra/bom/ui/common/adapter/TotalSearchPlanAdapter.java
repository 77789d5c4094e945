/*
 * Shows plan search results in a RecyclerView, one row per TotalSearchPlanDTO in the list given to
 * the constructor. onCreateViewHolder inflates listview_total_search_plan and wraps it in a
 * ViewHolder whose fields ButterKnife fills. onBindViewHolder then copies one DTO's values into
 * those views. The DTO already carries the display flags (first row of a month, the on/off date
 * mark, short or long divider, whether the day cell shows), so this adapter only maps flags to
 * visibility and drawables.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.ui.search.TotalSearchPlanDTO;
import pro.lorvetra.bom.util.LogUtil;

/**
 * 통합검색 - 일정 RecyclerView 어댑터
 */
public class TotalSearchPlanAdapter extends RecyclerView.Adapter<TotalSearchPlanAdapter.ViewHolder> {

    private static final String TAG = TotalSearchPlanAdapter.class.getSimpleName();

    // 객체들 선언
    private Context mContext;
    /**
     * The caller's list is kept by reference, not copied, so getItemCount and binding reflect
     * whatever the caller later puts in it.
     */
    private ArrayList<TotalSearchPlanDTO> mPlanList;

    public TotalSearchPlanAdapter(Context context, ArrayList<TotalSearchPlanDTO> mPlanDTOs) {
        this.mContext = context;
        this.mPlanList = mPlanDTOs;
    }

    /**
     * 일정 목록 항목 Layout 적용
     * @param viewGroup
     * @param viewType
     * @return ViewHolder 객체
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // 항목 윤곽 Layout (listview_total_search_plan.xml) 적용
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_total_search_plan, viewGroup, false);

        // 해당 항목 Layout 서명기 및 내용 변경 ViewHolder객체 생성
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * listview_total_search_plan.xml의 각 항목 정보 세팅
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // All binding runs inside one try block. A bad DTO is logged at the catch below, and the
        // views not yet set keep what the recycled holder showed for an earlier row.
        try {

            // 일정 데이터 모델 Layout 정보 대입
            TotalSearchPlanDTO dto = mPlanList.get(position);
            String plan_code = dto.getPlan_code();
            String plan_name = dto.getPlan_name();
            String start_date = dto.getStart_date();
            String end_date = dto.getEnd_date();
            String is_end_date = dto.getIs_end_date();
            String location = dto.getLocation();
            String content = dto.getContent();
            String is_all_day = dto.getIs_all_day();
            String totCnt = dto.getTotCnt();

            String month_date = dto.getMonth_date();

            // These flags are computed into the DTO elsewhere; here they only choose visibility
            // and images.
            boolean bFirstDate = dto.isDateOfFirstDayCheck();
            String firstDate = dto.getDateOfFirstDay();
            String day = dto.getDay();
            String weekday = dto.getDayOfWeek();
            boolean onOff = dto.isOnOff();
            String time = dto.getTime();
            boolean viewCheck = dto.isViewCheck();

            // 첫 Row 날짜 표시 위한 조건 : 월별 첫 Row 날짜 항목 표시할 때, True
            if (bFirstDate) {
                // Both branches set visibility because holders are reused: without the GONE
                // branch, a month header shown for one row would stay on a later row bound to the
                // same holder.
                holder.llTopFirstDate.setVisibility(View.VISIBLE);
                holder.tvTopFirstDate.setText(firstDate);
            } else {
                holder.llTopFirstDate.setVisibility(View.GONE);
            }

            holder.tvDay.setText(day);
            holder.tvDayOfWeek.setText(weekday);

            // 현재 날짜 표시
            if (onOff) {
                // Chooses the on image when onOff is true and the off image otherwise; both cases
                // are set for the same reuse reason.
                holder.ivDateCheckImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.total_search_plan_on));
            } else {
                holder.ivDateCheckImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.total_search_plan_off));
            }

            // 일정명
            holder.tvPlanTitle.setText(plan_name);

            // 일정 시간 - 종일 일정이면 종일 표시
            if ("Y".equals(is_all_day)) {
                // Only the exact string Y counts as all-day; null or any other value shows the
                // DTO's time string.
                holder.tvPlanDate.setText(mContext.getResources().getString(R.string.planAllDay));
            } else {
                holder.tvPlanDate.setText(time);
            }

            // 일정 장소
            holder.tvPlanLocation.setText(location);
            // 일정 참여 인원
            holder.tvPlanUserCount.setText(mContext.getResources().getString(R.string.planJoinUserCount, Integer.parseInt(totCnt)));


            // 날짜 선 표시 - 짧게 또는 길게
            if (viewCheck) {
                // Exactly one divider is visible per row: true shows the short line and false the
                // long one.
                holder.viewShort.setVisibility(View.VISIBLE);
                holder.viewLong.setVisibility(View.GONE);
            } else {
                holder.viewShort.setVisibility(View.GONE);
                holder.viewLong.setVisibility(View.VISIBLE);
            }

            // 해당 일자에 표시할 해당 일자 Layout 표시 유무
            if (dto.isDayCheck()) {
                holder.rlDayOfWeek.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, not GONE, keeps the day cell's space, so the row's content stays
                // aligned with rows that show the date.
                holder.rlDayOfWeek.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            // Reached, for example, when totCnt is not a decimal integer: parseInt throws, and the
            // divider and day cell keep the holder's previous state.
            LogUtil.e(TAG,"통합검색 일정 리스트 정보 셋팅 adapter 오류 : " + e.toString());
        }

    }

    @Override
    public int getItemCount() {
        return mPlanList.size();
    }

    /**
     * Row holder whose fields must not be private, because ButterKnife.bind in the constructor
     * assigns them through TotalSearchPlanAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // 항목 View 객체 선언
        @BindView(R.id.llTopFirstDate) LinearLayout llTopFirstDate;
        @BindView(R.id.tvTopFirstDate) TextView tvTopFirstDate;

        @BindView(R.id.tvDay) TextView tvDay;
        @BindView(R.id.tvDayOfWeek) TextView tvDayOfWeek;
        @BindView(R.id.ivDateCheckImage) ImageView ivDateCheckImage;
        @BindView(R.id.tvPlanTitle) TextView tvPlanTitle;
        @BindView(R.id.tvPlanDate) TextView tvPlanDate;
        @BindView(R.id.tvPlanLocation) TextView tvPlanLocation;
        @BindView(R.id.tvPlanUserCount) TextView tvPlanUserCount;
        @BindView(R.id.viewLong) View viewLong;
        @BindView(R.id.viewShort) View viewShort;
        @BindView(R.id.rlDayOfWeek) RelativeLayout rlDayOfWeek;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
