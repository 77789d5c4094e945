/*
 * Shows social groups found by the project search as RecyclerView rows. onCreateViewHolder
 * inflates one row, and the ViewHolder fills its view fields through ButterKnife. onBindViewHolder
 * then copies the DTO at that position into those views. The adapter holds the same list object
 * that was passed in, so item count and contents follow that list. Holders are reused between
 * rows, so every bind sets each view explicitly. An exception during binding is logged, and the
 * row keeps whatever earlier values were not yet overwritten.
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

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.ui.search.TotalSearchProjectSocialDTO;
import pro.lorvetra.bom.util.LogUtil;

public class TotalSearchProjectSocialAdapter extends RecyclerView.Adapter<TotalSearchProjectSocialAdapter.ViewHolder> {
    private static final String TAG = TotalSearchProjectSocialAdapter.class.getSimpleName();
    private Context mContext;
    private ArrayList<TotalSearchProjectSocialDTO> mSocialList;

    public TotalSearchProjectSocialAdapter(Context context, ArrayList<TotalSearchProjectSocialDTO> list) {
        this.mContext = context;
        this.mSocialList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.listview_total_search_project_social, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        try {
            TotalSearchProjectSocialDTO dto = mSocialList.get(position);
            // Falls back to an empty prefix when nothing is stored, and then the image URL is just
            // the file name.
            String path = SpfManager.getInstance().getString("PATH_SOCIAL", ""); // 소셜 이미지

            String enc_fname = dto.getEnc_fname(); // 소셜 이미지
            String sc_name = dto.getSc_name(); // 소셜명
            String content = dto.getContent(); // 소셜 소개
            String userCount = dto.getMbs_count(); // 소셜 참여 유저 수
            String sc_status = dto.getSc_status(); // 소셜 상태코드

            // 소셜 이미지
            Glide.with(mContext)
                    .load(path + enc_fname)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            LogUtil.e(TAG, "Glide 통합검색 프로젝트-소셜 기본 이미지 오류 : " + e.toString());
                            // Returning false leaves the failure to Glide's own handling of the
                            // target, so no fallback image is set here.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // False lets Glide put the loaded drawable into the ImageView.
                            return false;
                        }
                    })
                    .into(holder.ivSocialImage);

            // 소셜명
            holder.tvSocialTitle.setText(sc_name);

            // 소셜 소개
            holder.tvSocialContent.setText(content);

            // 참여 유저 수: 없거나 숫자가 아니면 비워 두고, 가입버튼과 구분선은 이 줄의 것으로 셋팅한다
            try {
                // The count is parsed and put into a formatted string resource, so "12" becomes
                // 12. An empty or null value, or one with spaces such as " 12", throws
                // NumberFormatException.
                holder.tvSocialUserCount.setText(mContext.getResources().getString(R.string.projectSocialJoinUserCount, Integer.parseInt(userCount)));
            } catch (NumberFormatException e) {
                // The text is cleared so a reused holder does not show the previous row's count.
                holder.tvSocialUserCount.setText("");
            }

            // 가입버튼
            if ("A".equals(sc_status)) {
                // Only status "A" shows the join button. A null status fails the equals check, so
                // the button is hidden.
                holder.tvJoin.setVisibility(View.VISIBLE);
            } else {
                holder.tvJoin.setVisibility(View.GONE);
            }

            // 구분선
            if (position == mSocialList.size() - 1) {
                // Only the last row hides its divider. With 3 items, position 2 hides it and
                // positions 0 and 1 show it.
                holder.viewBottomLine.setVisibility(View.GONE);
            } else {
                holder.viewBottomLine.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Catching here keeps a bad item from crashing the list, but the views set before the
            // failure stay changed.
            LogUtil.e(TAG, "통합검색 소셜 리스트 정보 셋팅 adapter 오류 : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mSocialList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivSocialImage)
        ImageView ivSocialImage;
        @BindView(R.id.tvSocialTitle)
        TextView tvSocialTitle;
        @BindView(R.id.tvSocialContent)
        TextView tvSocialContent;
        @BindView(R.id.tvSocialUserCount)
        TextView tvSocialUserCount;
        @BindView(R.id.tvJoin)
        TextView tvJoin;
        @BindView(R.id.viewBottomLine)
        View viewBottomLine;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row view. It must run before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, view);
        }
    }
}
