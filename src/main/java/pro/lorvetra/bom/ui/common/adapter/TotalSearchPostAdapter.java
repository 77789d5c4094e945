/*
 * Shows post search results in a RecyclerView, one row per TotalSearchProjectPostDTO.
 * onCreateViewHolder inflates listview_total_search_post into a ButterKnife-bound ViewHolder, and
 * onBindViewHolder fills it. Name, department, content and counters are copied as text, and the
 * profile image is loaded with Glide from a stored path prefix plus the DTO's file name. The
 * registration time is compared with DateTimeUtil's current time, both parsed to seconds, to give
 * a relative label. Once a day or more has passed, the label becomes a month/day with an AM/PM
 * clock, and the year is added when it differs from the current year.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.ui.search.TotalSearchProjectPostDTO;
import pro.lorvetra.bom.util.DateTimeUtil;
import pro.lorvetra.bom.util.LogUtil;

/**
 * 통합검색 - 게시글 RecyclerView 어댑터
  */
public class TotalSearchPostAdapter extends RecyclerView.Adapter<TotalSearchPostAdapter.ViewHolder> {

    private static final String TAG = TotalSearchPostAdapter.class.getSimpleName();

    // 객체들 선언
    private Context mContext;
    /**
     * The caller's list is kept by reference; positions from RecyclerView index straight into it.
     */
    private ArrayList<TotalSearchProjectPostDTO> mPostList;

    public TotalSearchPostAdapter(Context context, ArrayList<TotalSearchProjectPostDTO> mPostDTOs) {
        this.mContext = context;
        this.mPostList = mPostDTOs;
    }

    /**
     * 게시글 목록 항목 Layout 적용
     * @param viewGroup
     * @param viewType
     * @return ViewHolder 객체
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // 항목 윤곽 Layout (listview_total_search_post.xml) 적용
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_total_search_post, viewGroup, false);

        // 해당 항목 Layout 서명기 및 내용 변경 ViewHolder객체 생성
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * listview_total_search_post.xml의 각 항목 정보 세팅
     * @param viewHolder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // One try block covers the whole bind. A malformed DTO, such as a regi_date with fewer
        // than 14 digits once separators are removed, is logged at the catch. The views not yet
        // set then keep the recycled holder's earlier content.
        try {

            // 게시글 데이터 모델 Layout 정보 대입
            TotalSearchProjectPostDTO dto = mPostList.get(position);

            // 프로필 이미지 패스
            String profilePath = SpfManager.getInstance().getString("PATH_PROFILE", "");
            // The image URL is profilePath followed by this name; the prefix is read from shared
            // preferences under PATH_PROFILE, with an empty default.
            String enc_fname = dto.getEnc_fname();          // 작성자 프로필 이미지

            String post_mbs_name = dto.getPost_mbs_name(); // 작성자 이름
            String dept_name = dto.getDept_name(); // 작성자 부서명
            String regi_date = dto.getRegi_date(); // 게시글 등록일
            String post_content = dto.getPost_content(); // 게시글 내용
            String view_tt_count = dto.getView_tt_count(); // 게시글 조회수
            String reply_tt_count = dto.getReply_tt_count(); // 게시글 답글 개수
            String attach_file_cnt = dto.getAttach_file_cnt(); // 게시글 첨부파일 개수
            String like_tt_count = dto.getLike_tt_count(); // 게시글 추천수

            String is_like = dto.getIs_like(); // 게시글 추천 여부 (Y or N)

            // 등록일 분석 (yyyy-MM-dd HH:mm:ss -> [ 공백, -, :] 제거)
            String regi_date_split = regi_date.replace(" ", "").replace("-", "").replace(":", "");
            // 날짜 형식 순서 : 년 / 월 / 일 / 시간 / 분 / 초
            LogUtil.d(TAG, "게시글 날짜 : " + regi_date_split);
            LogUtil.d(TAG, "날짜 포맷 순서 : 년 / 월 / 일 / 시간 / 분 / 초");

            // 날짜 세부사항 분석
            long regi_year = Long.parseLong(regi_date_split.substring(0, 4)); // 년
            // Fixed offsets assume the stripped form yyyyMMddHHmmss: 0-4 year, 4-6 month, 6-8 day,
            // 8-10 hour, 10-12 minute and 12-14 second. parseLong drops leading zeros, so an hour
            // of 09 becomes 9.
            long regi_month = Long.parseLong(regi_date_split.substring(4, 6)); // 월
            long regi_day = Long.parseLong(regi_date_split.substring(6, 8)); // 일
            // regi_hour and regi_minute are reused later for the clock text, and regi_hour is
            // reduced there for the 12-hour form.
            long regi_hour = Long.parseLong(regi_date_split.substring(8, 10)); // 시
            long regi_minute = Long.parseLong(regi_date_split.substring(10, 12)); // 분
            long regi_second = Long.parseLong(regi_date_split.substring(12, 14)); // 초

            LogUtil.d(TAG, "게시글 날짜 변환 : " + regi_year + " / " + regi_month + " / " + regi_day + " / " + regi_hour + " / " + regi_minute + " / " + regi_second);

            // 초 단위로 변환
            long regi_year_second = regi_year * 31536000;
            // These factors treat a year as 365 days and a month as 30 days; the products feed
            // only the log line below.
            long regi_month_second = regi_month * 2592000;
            long regi_day_second = regi_day * 86400;
            long regi_hour_second = regi_hour * 3600;
            long regi_minute_second = regi_minute * 60;

            LogUtil.d(TAG, "게시글 날짜 초 단위로 변환 : " + regi_year_second + " / " + regi_month_second + " / " + regi_day_second + " / "
                    + regi_hour_second + " / " + regi_minute_second + " / " + regi_second);

            // 합산은 달력 그대로 (달마다 다른 일수, 윤년) : 위의 월 30일 환산은 로그용
            long regi_total_second = new SimpleDateFormat("yyyyMMddHHmmss").parse(regi_date_split.substring(0, 14)).getTime() / 1000;

            // Parsed with SimpleDateFormat in the default time zone, and the current time is
            // parsed the same way. Their difference is therefore a count of seconds.
            LogUtil.d(TAG, "게시글 초 합산 : " + regi_total_second);

            // 현재 날짜 가져오기
            String now_date = DateTimeUtil.getNowDateTime();

            // 날짜 세부사항 분석
            long now_year = Long.parseLong(now_date.substring(0, 4)); // 년
            // The current time string is read the same way, so its first 14 characters must be
            // yyyyMMddHHmmss digits. now_year is compared with regi_year later to decide whether
            // the year is shown.
            long now_month = Long.parseLong(now_date.substring(4, 6)); // 월
            long now_day = Long.parseLong(now_date.substring(6, 8)); // 일
            long now_hour = Long.parseLong(now_date.substring(8, 10)); // 시
            long now_minute = Long.parseLong(now_date.substring(10, 12)); // 분
            long now_second = Long.parseLong(now_date.substring(12, 14)); // 초

            LogUtil.d(TAG, "현재 날짜 변환 : " + now_year + " / " + now_month + " / " + now_day + " / " + now_hour + " / " + now_minute + " / " + now_second);

            // 초 단위로 변환
            long now_year_second = now_year * 31536000;
            long now_month_second = now_month * 2592000;
            long now_day_second = now_day * 86400;
            long now_hour_second = now_hour * 3600;
            long now_minute_second = now_minute * 60;

            LogUtil.d(TAG, "현재 날짜 초 단위로 변환 : " + now_year_second + " / " + now_month_second + " / " + now_day_second + " / "
                    + now_hour_second + " / " + now_minute_second + " / " + now_second);

            // Milliseconds are divided down to whole seconds, in the same format and zone as
            // regi_total_second.
            long now_total_second = new SimpleDateFormat("yyyyMMddHHmmss").parse(now_date.substring(0, 14)).getTime() / 1000;

            LogUtil.d(TAG, "현재 초 합산 : " + now_total_second);

            // 게시글을 업로드 한 시간(초)와 현재 시각(초)의 차이 시간 구하기 (현재 시각 - 게시글 업로드 한 시각)
            long diff_second = now_total_second - regi_total_second;

            // The label is chosen by diff_second. Under 60 gives the just-now string, which also
            // covers a post time later than now, because the difference is then negative. 125
            // gives 125/60 = 2 plus the minutes-ago suffix. 7300 gives 7300/3600 = 2 plus the
            // hours-ago suffix. 86400 or more gives an absolute date.
            String post_date;

            // 날짜에 따른 설정
            if (diff_second < 60) {

                // 1분 미만 : 방금 전
                post_date = mContext.getResources().getString(R.string.nowBefore);
            } else if (60 <= diff_second && diff_second < 3600) {
                // 1시간 미만 : n분 전
                post_date = String.valueOf(diff_second / 60) + mContext.getResources().getString(R.string.minutePrevious);
            } else if (3600 <= diff_second && diff_second < 86400) {
                // 하루 미만 : n시간 전
                post_date = String.valueOf(diff_second / 3600) + mContext.getResources().getString(R.string.hourPrevious);
            } else {

                // 12-hour conversion: hours 0 to 11 get AM and keep their number, so hour 0 shows
                // as 0. Hour 12 gets PM and stays 12, and hour 14 gets PM and becomes 2.
                String am_pm = "";

                if (regi_hour < 12) {
                    am_pm = mContext.getResources().getString(R.string.am);
                } else if (regi_hour == 12) {
                    am_pm = mContext.getResources().getString(R.string.pm);
                } else if (regi_hour > 12) {
                    am_pm = mContext.getResources().getString(R.string.pm);

                    // 12를 먼저 뺀 후에 시간 추출
                    regi_hour -= 12;
                }

                // Minutes are padded to two digits, so minute 7 at hour 14 reads as the PM string
                // followed by 2:07.
                String final_minute = "";

                if (regi_minute < 10) {
                    final_minute = "0" + String.valueOf(regi_minute);
                } else {
                    final_minute = String.valueOf(regi_minute);
                }


                // A post from the current year omits the year. Otherwise characters 2-4 of the
                // stripped date, the year's last two digits, are shown with the year suffix.
                if (regi_year == now_year) {

                    // Ex) 월 일 오전/오후 시 : 분
                    post_date = String.valueOf(regi_month) + mContext.getResources().getString(R.string.month) + " " +
                            String.valueOf(regi_day) + mContext.getResources().getString(R.string.day) + " " +
                            am_pm + " " + String.valueOf(regi_hour) + ":" + final_minute;
                } else {
                    // Ex) 20년 월 일 오전/오후 시 : 분
                    post_date = regi_date_split.substring(2, 4) + mContext.getResources().getString(R.string.year) + " " +
                            String.valueOf(regi_month) + mContext.getResources().getString(R.string.month) + " " +
                            String.valueOf(regi_day) + mContext.getResources().getString(R.string.day) + " " +
                            am_pm + " " + String.valueOf(regi_hour) + ":" + final_minute;
                }
            }

            // 프로필 이미지 - 프로필 이미지 없으면 기본(Default) 이미지 출력
            if ("".equals(enc_fname)) {
                // 이 줄의 이전 항목 이미지 로드가 남아 있으면 취소 (기본 이미지를 덮지 않게)
                Glide.with(mContext).clear(viewHolder.ivProfileImage);
                viewHolder.ivProfileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_profile));
            } else {
                // The load is asynchronous and targets the holder's view; Glide replaces any
                // earlier request on that view when the holder is bound again.
                Glide.with(mContext).load(profilePath + enc_fname).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LogUtil.e(TAG, "Glide 통합검색 소셜 기본 이미지 오류 : " + e.toString());
                        viewHolder.ivProfileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_profile));

                        // Returning true tells Glide the failure is handled, so the default
                        // profile drawable set just above stays in the view.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded drawable into the view as
                        // usual.
                        return false;
                    }
                }).into(viewHolder.ivProfileImage);
            }


            viewHolder.tvUserName.setText(post_mbs_name);
            viewHolder.tvUserDptName.setText(dept_name);
            viewHolder.tvPostDate.setText(post_date);

            viewHolder.tvContent.setText(post_content);

            // Counters are shown as the DTO's strings without parsing, so no number format is
            // required for them.
            viewHolder.tvViewCount.setText(view_tt_count);
            viewHolder.tvReplyCount.setText(reply_tt_count);
            viewHolder.tvAttachCount.setText(attach_file_cnt);
            viewHolder.tvLikeCount.setText(like_tt_count);

            // 추천 여부 확인 - Y : 추천 됨(Like On) / N : 추천 안됨(Like Off)
            if ("Y".equals(is_like)) {
                // Only the exact string Y shows the liked icon; N, null or any other value shows
                // the off icon. Both branches are set because holders are reused.
                viewHolder.ivLike.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_social_like_on));
            } else {
                viewHolder.ivLike.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_social_like_off));
            }

        } catch (Exception e) {
            LogUtil.e(TAG,"통합검색 게시글 리스트 정보 셋팅 adapter 오류 : " + e.toString());
        }

    }

    @Override
    public int getItemCount() {
        return mPostList.size();
    }

    /**
     * The fields must not be private, because ButterKnife fills them through
     * TotalSearchPostAdapter$ViewHolder_ViewBinding when bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // 항목 View 객체 선언
        @BindView(R.id.ivProfileImage) CircleImageView ivProfileImage;
        @BindView(R.id.tvUserName) TextView tvUserName;
        @BindView(R.id.tvUserDptName) TextView tvUserDptName;
        @BindView(R.id.tvPostDate) TextView tvPostDate;
        @BindView(R.id.tvContent) TextView tvContent;
        @BindView(R.id.tvViewCount) TextView tvViewCount;
        @BindView(R.id.tvReplyCount) TextView tvReplyCount;
        @BindView(R.id.tvAttachCount) TextView tvAttachCount;
        @BindView(R.id.tvLikeCount) TextView tvLikeCount;
        @BindView(R.id.ivLike) ImageView ivLike;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
