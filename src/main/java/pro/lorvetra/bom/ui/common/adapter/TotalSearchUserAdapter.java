/*
 * Feeds a RecyclerView with user search results, each row showing a name and a profile picture.
 * When the thumbnail name is empty, the picture is a fixed default drawable. Otherwise Glide loads
 * the stored profile base path joined to that name, and falls back to the same default if loading
 * fails. The list passed to the constructor is kept by reference and backs both the row count and
 * binding.
 */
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

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.database.sharedpreference.SpfManager;
import pro.lorvetra.bom.dto.ui.search.TotalSearchUserDTO;
import pro.lorvetra.bom.util.LogUtil;

public class TotalSearchUserAdapter extends RecyclerView.Adapter<TotalSearchUserAdapter.ViewHolder> {

    private static final String TAG = "TotalSearchUserAdapter";

    private ArrayList<TotalSearchUserDTO> mUserList;
    private Context mContext;

    public TotalSearchUserAdapter(Context context, ArrayList<TotalSearchUserDTO> userList) {
        mContext = context;
        mUserList = userList;
    }

    @Override
    public TotalSearchUserAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int type) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View listViewItem = inflater.inflate(R.layout.listview_total_search_user, parent, false);

        TotalSearchUserAdapter.ViewHolder vh = new TotalSearchUserAdapter.ViewHolder(listViewItem);
        return vh;

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        // Exceptions in binding are logged and swallowed, so a bad entry affects only its own row.
        try {

            TotalSearchUserDTO dto = mUserList.get(position);

            SpfManager mSpfManager = SpfManager.getInstance();
            String profilePath = mSpfManager.getString("PATH_PROFILE", "");

            String thum_enc_fname = dto.getThum_enc_fname();
            String usr_name = dto.getUsr_name();

            // Only an exactly empty thumbnail name takes the default branch; every other value is
            // handed to Glide.
            if ("".equals(thum_enc_fname)) {

                // 이 줄의 이전 유저 이미지 로드가 남아 있으면 취소 (기본 이미지를 덮지 않게)
                Glide.with(mContext).clear(viewHolder.ivProfileImage);
                viewHolder.ivProfileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_profile));

            } else {

                Glide.with(mContext).load(profilePath+thum_enc_fname).listener(new RequestListener<Drawable>()
                {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                    {
                        LogUtil.e(TAG, "Glide 통합검색 유저 프로필 이미지 오류 : " + e.toString());
                        // Setting the default by hand and returning true marks the failure as
                        // handled, so Glide skips its own error handling and the default stays in
                        // the view.
                        viewHolder.ivProfileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_profile));
                        return true;

                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                    {
                        // Returning false lets Glide put the loaded drawable into the view as
                        // usual.
                        return false;
                    }
                })
                        .into(viewHolder.ivProfileImage);

            }

            // The name is set after either image branch, so it is filled even when the image falls
            // back to the default.
            viewHolder.tvName.setText(usr_name);

        } catch (Exception e) {

            LogUtil.e(TAG, "통합검색 유저 리스트 정보 셋팅 adapter 오류 : " + e.toString());

        }

    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list's current size; a caller that changes the list must
        // notify the adapter for the rows to match.
        return mUserList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivProfileImage) CircleImageView ivProfileImage;
        @BindView(R.id.tvName) TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
