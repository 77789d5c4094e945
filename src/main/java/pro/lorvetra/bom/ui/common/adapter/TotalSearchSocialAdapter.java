/*
 * Feeds a RecyclerView with social search results. Each row is inflated from one layout. Binding
 * copies one DTO's name, member count and type label into the row, while Glide loads the row's
 * image from a stored base path joined to the DTO's encoded file name. The list from the
 * constructor is kept by reference, so row count and binding both read whatever it holds at that
 * time.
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

public class TotalSearchSocialAdapter extends RecyclerView.Adapter<TotalSearchSocialAdapter.ViewHolder> {

    private static final String TAG = "TotalSearchSocialAdapter";

    private ArrayList<TotalSearchProjectSocialDTO> mSocialList;
    private Context mContext;

    public TotalSearchSocialAdapter(Context context, ArrayList<TotalSearchProjectSocialDTO> socialList) {
        mContext = context;
        mSocialList = socialList;
    }

    @Override
    public TotalSearchSocialAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int type) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View listViewItem = inflater.inflate(R.layout.listview_total_search_social, parent, false);

        TotalSearchSocialAdapter.ViewHolder vh = new TotalSearchSocialAdapter.ViewHolder(listViewItem);
        return vh;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Any exception while binding a row is logged and swallowed, so one bad entry stops
        // filling only that row rather than the whole list.
        try {

            TotalSearchProjectSocialDTO dto = mSocialList.get(position);

            String sc_default_img = dto.getSc_default_img();
            // 기본 이미지 코드가 숫자가 아니어도(빈 값 등) 이 줄의 나머지는 그린다
            try {
                Integer.parseInt(sc_default_img);
            } catch (NumberFormatException ignored) {
            }

            SpfManager mSpfManager = SpfManager.getInstance();
            // Read on every bind and joined with no separator, so the stored path has to end with
            // one if the file name does not start with it.
            String socialPath = mSpfManager.getString("PATH_SOCIAL", "");

            String enc_fname = dto.getEnc_fname();
            String pathEncFname = socialPath + enc_fname;

            String sc_name = dto.getSc_name();
            String sc_type = dto.getSc_type();
            String mbs_count = dto.getMbs_count();

            Glide.with(mContext).load(pathEncFname).listener(new RequestListener<Drawable>()
            {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                {
                    // Returning false lets Glide carry on with its usual failure handling on the
                    // view; the listener only logs.
                    LogUtil.e(TAG, "Glide 통합검색 소셜 기본 이미지 오류 : " + e.toString());
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                {
                    return false;
                }
            })
                    .into(holder.ivSocialImage);

            holder.tvSocialTitle.setText(sc_name);
            holder.tvSocialUserCount.setText(mbs_count);

            // Maps the one-letter code to a label: O to public, S to private, C to common. Any
            // other code, null included, leaves the text as it was.
            if ("O".equals(sc_type)) {

                holder.tvSocialType.setText(mContext.getResources().getString(R.string.public_));

            } else if ("S".equals(sc_type)) {

                holder.tvSocialType.setText(mContext.getResources().getString(R.string.private_));

            } else if ("C".equals(sc_type)) {

                holder.tvSocialType.setText(mContext.getResources().getString(R.string.common_));

            }

        } catch (Exception e) {

            LogUtil.e(TAG, "통합검색 소셜 리스트 정보 셋팅 adapter 오류 : " + e.toString());

        }

    }

    @Override
    public int getItemCount() {
        return mSocialList.size();
    }

    /**
     * Inner, non-static class; the constructor fills its four view fields through
     * ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivSocialImage) ImageView ivSocialImage;
        @BindView(R.id.tvSocialTitle) TextView tvSocialTitle;
        @BindView(R.id.tvSocialType) TextView tvSocialType;
        @BindView(R.id.tvSocialUserCount) TextView tvSocialUserCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
