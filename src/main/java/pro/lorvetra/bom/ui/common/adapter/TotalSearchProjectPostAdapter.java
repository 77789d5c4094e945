package pro.lorvetra.bom.ui.common.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 게시글(통합검색-프로젝트)
 */
public class TotalSearchProjectPostAdapter extends RecyclerView.Adapter<TotalSearchProjectPostAdapter.ViewHolder> {

    private static final String TAG = TotalSearchProjectPostAdapter.class.getSimpleName();
    private Context mContext;
    private ArrayList<TotalSearchProjectPostDTO> mPostList;

    /**
     * The list is held by reference, not copied, so changes made by the caller show up only after
     * the adapter is notified.
     */
    public TotalSearchProjectPostAdapter(Context context, ArrayList<TotalSearchProjectPostDTO> list) {
        mContext = context;
        mPostList = list;
    }

    @Override
    public TotalSearchProjectPostAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listview_total_search_project_post, parent, false);
        return new TotalSearchProjectPostAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TotalSearchProjectPostAdapter.ViewHolder viewHolder, int position) {
        try {
            TotalSearchProjectPostDTO dto = mPostList.get(position);
            // Profile image URLs are built as this prefix plus the item's file name; an empty
            // prefix leaves just the file name.
            String path = SpfManager.getInstance().getString("PATH_PROFILE", ""); // 프로필 이미지 경로

            String enc_fname = dto.getEnc_fname();
            String post_mbs_name = dto.getPost_mbs_name();
            String sc_name = dto.getSc_name();
            String regi_date = dto.getRegi_date();
            String post_content = dto.getPost_content();

            // 게시글 날짜 형변환
            regi_date = regi_date.replace(" ", "").replace("-", "").replace(":", "");
            LogUtil.d(TAG, "게시글 날짜 : " + regi_date);
            LogUtil.d(TAG, "날짜 포맷 순서 : 년 / 월 / 일 / 시간 / 분 / 초");

            // Expects at least 14 digits after separators are stripped, e.g. "2023-05-01 13:07:09"
            // becomes "20230501130709"; a shorter or non-numeric date throws and the whole row is
            // left unbound by the catch below.
            long postYear = Long.parseLong(regi_date.substring(0, 4));
            long postMonth = Long.parseLong(regi_date.substring(4, 6));
            long postDay = Long.parseLong(regi_date.substring(6, 8));
            long postHour = Long.parseLong(regi_date.substring(8, 10));
            long postMinute = Long.parseLong(regi_date.substring(10, 12));
            long postSecond = Long.parseLong(regi_date.substring(12, 14));
            LogUtil.d(TAG, "게시글 날짜 변환 : " + postYear + " / " + postMonth + " / " + postDay + " / " + postHour + " / " + postMinute + " / " + postSecond);

            /**
             * 초 단위로 변환 (게시글 등록 날짜)
             */
            long postYearSec = postYear * 31536000;          // 년도 초 단위로 변환
            // These per-field seconds count months as 30 days and years as 365 and are only
            // logged; the totals below come from the calendar itself, so 31 May to 1 June is one
            // day apart.
            long postMonthSec = postMonth * 2592000;         // 월 초 단위로 변환 (1년을 12달로 나누어 30일로 계산)
            long postDaySec = postDay * 86400;               // 일 초 단위로 변환
            long postHourSec = postHour * 3600;              // 시간 초 단위로 변환
            long postMinuteSec = postMinute * 60;            // 분 초 단위로 변환
            LogUtil.d(TAG, "게시글 날짜 초 단위로 변환 : " + postYearSec + " / " + postMonthSec + " / " + postDaySec + " / " + postHourSec + " / " + postMinuteSec + " / " + postSecond);

            // 게시글 총 초 합산
            long postTotal = new SimpleDateFormat("yyyyMMddHHmmss").parse(regi_date.substring(0, 14)).getTime() / 1000;
            LogUtil.d(TAG, "게시글 초 합산 : " + postTotal);

            /*
             * 현재 날짜
             */
            String nowDateTime = DateTimeUtil.getNowDateTime();

            // 현재 날짜 형변환
            long nowYear = Long.parseLong(nowDateTime.substring(0, 4));
            long nowMonth = Long.parseLong(nowDateTime.substring(4, 6));
            long nowDay = Long.parseLong(nowDateTime.substring(6, 8));
            long nowHour = Long.parseLong(nowDateTime.substring(8, 10));
            long nowMinute = Long.parseLong(nowDateTime.substring(10, 12));
            long nowSecond = Long.parseLong(nowDateTime.substring(12, 14));
            LogUtil.d(TAG, "현재 날짜 변환 : " + nowYear + " / " + nowMonth + " / " + nowDay + " / " + nowHour + " / " + nowMinute + " / " + nowSecond);

            // 현재 시간 초 단위로 형변환
            long nowYearSec = nowYear * 31536000;          // 년도 초 단위로 변환
            long nowMonthSec = nowMonth * 2592000;         // 월 초 단위로 변환 (1년을 12달로 나누어 30일로 계산)
            long nowDaySec = nowDay * 86400;               // 일 초 단위로 변환
            long nowHourSec = nowHour * 3600;              // 시간 초 단위로 변환
            long nowMinuteSec = nowMinute * 60;            // 분 초 단위로 변환
            LogUtil.d(TAG, "현재 날짜 초 단위로 변환 : " + nowYearSec + " / " + nowMonthSec + " / " + nowDaySec + " / " + nowHourSec + " / " + nowMinuteSec + " / " + nowSecond);

            // 총 초 합산
            long nowTotal = new SimpleDateFormat("yyyyMMddHHmmss").parse(nowDateTime.substring(0, 14)).getTime() / 1000;
            LogUtil.d(TAG, "현재 초 합산 : " + nowTotal);

            // 게시글 날짜 타입에 따른 표시 형식
            String commentTimeFormat = "";

            // 총 초 비교
            long timeTotal = nowTotal - postTotal;
            if (timeTotal < 60) {
                commentTimeFormat = mContext.getResources().getString(R.string.nowBefore);                      // 방금
            } else if (60 <= timeTotal && timeTotal < 3600) {
                // Integer division rounds down, e.g. 150 seconds shows as 2 minutes.
                commentTimeFormat = String.valueOf(timeTotal / 60) + mContext.getResources().getString(R.string.minutePrevious);     // 경과 분 전
            } else if (3600 <= timeTotal && timeTotal < 86400) {
                commentTimeFormat = String.valueOf(timeTotal / 3600) + mContext.getResources().getString(R.string.hourPrevious);
            } else {
                // 게시글 시간 단위 선언
                String amPm = "";

                // 12시간 기준 오전 오후 시간 표시
                if (postHour < 12) {
                    amPm = mContext.getResources().getString(R.string.am);
                } else if (postHour == 12) {
                    amPm = mContext.getResources().getString(R.string.pm);
                } else if (postHour > 12) {
                    amPm = mContext.getResources().getString(R.string.pm);
                    // Converts to a 12-hour clock, e.g. 15 becomes PM 3.
                    postHour -= 12;
                }

                /**
                 * 등록 시간 표기 (오전/오후 시:분)
                 */
                commentTimeFormat = amPm + " " + String.valueOf(postHour) + ":";

                // Pads the minute to two digits, e.g. 7 becomes "07".
                if (postMinute < 10) {     // 게시글 등록 분이 10 미만일 때
                    commentTimeFormat += "0" + String.valueOf(postMinute);
                } else {
                    commentTimeFormat += String.valueOf(postMinute);
                }

                // 게시글 등록일과 현재 날짜와의 비교
                if (postYear != nowYear || postMonth != nowMonth || postDay != nowDay) {     // 작성날짜와 현재날짜가 같지 않을 때
                    commentTimeFormat = String.valueOf(postYear) + "." + String.valueOf(postMonth) + "." + String.valueOf(postDay);
                }
            }

            // Only an empty string picks the default image; a null file name goes to the Glide
            // branch and is appended to the path as "null".
            if ("".equals(enc_fname)) {
                /**
                 * 프로필 이미지가 없을 때 기본 이미지 표시
                 */
                // 이 줄의 이전 항목 이미지 로드가 남아 있으면 취소 (기본 이미지를 덮지 않게)
                Glide.with(mContext).clear(viewHolder.ivProfileImage);
                viewHolder.ivProfileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_profile));
            } else {
                Glide.with(mContext)
                        .load(path + enc_fname)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The listener keeps a reference to the holder; a rebind clears
                                // or replaces this load first, so it runs only for its own row.
                                LogUtil.e(TAG, "Glide 통합검색 프로젝트-게시글 기본 이미지 오류 : " + e.toString());

                                /**
                                 * 프로필 이미지 로드 실패 시 기본 이미지 표시
                                 */
                                viewHolder.ivProfileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_profile));

                                // Returning true stops Glide from applying its own error handling,
                                // since the default image has already been set here.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide place the loaded image into the view
                                // as usual.
                                return false;
                            }
                        })
                        .into(viewHolder.ivProfileImage);
            }

            // 이름
            viewHolder.tvUserName.setText(post_mbs_name);

            // 소셜명
            viewHolder.tvSocialName.setText(sc_name);

            /**
             * 등록일
             */
            viewHolder.tvWriteDate.setText(commentTimeFormat);

            // 게시글 내용
            viewHolder.tvContent.setText(post_content);

            /**
             * bottom line
             */
            if (getItemCount() - 1 == position) {
                viewHolder.viewBottom.setVisibility(View.GONE);
            } else {
                viewHolder.viewBottom.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any failure while binding is only logged, which can leave a reused holder showing
            // data from another row.
            LogUtil.e(TAG, "통합검색 게시글 리스트 정보 셋팅 adapter 오류 : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mPostList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivProfileImage)
        CircleImageView ivProfileImage;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvSocialName)
        TextView tvSocialName;
        @BindView(R.id.tvWriteDate)
        TextView tvWriteDate;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.viewBottom)
        View viewBottom;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
