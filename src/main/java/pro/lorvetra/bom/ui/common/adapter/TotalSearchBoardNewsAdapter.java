/*
 * Feeds a RecyclerView with news search results. Each row shows a title, media and date, an
 * optional image loaded with Glide from a stored base path plus the item's file name, and a
 * divider that is hidden on the final row. onCreateViewHolder inflates the row and the ViewHolder
 * binds its views; onBindViewHolder fills them from the entry at the given position. The list is
 * kept by reference, so getItemCount reads its current size.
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
import pro.lorvetra.bom.dto.ui.search.TotalSearchBoardNewsDTO;
import pro.lorvetra.bom.util.LogUtil;

public class TotalSearchBoardNewsAdapter extends RecyclerView.Adapter<TotalSearchBoardNewsAdapter.ViewHolder>{

    private static final String TAG = TotalSearchBoardNewsAdapter.class.getSimpleName();
    private Context mContext;
    private ArrayList<TotalSearchBoardNewsDTO> mList;

    public TotalSearchBoardNewsAdapter(Context context, ArrayList<TotalSearchBoardNewsDTO> list){
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_total_search_board_news, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try{
            TotalSearchBoardNewsDTO dto = mList.get(position);
            // 이미지 경로
            String path = SpfManager.getInstance().getString("PATH_NEWS_AND_ISSUE", "");

            // The base path above is read again on every bind; when no value is stored it is
            // empty, and the file name alone is loaded.
            String fileName = dto.getEnc_fname();
            String title = dto.getTitle();
            String media = dto.getMedia();
            String newsDate = dto.getNews_date();

            holder.tvTitle.setText(title);
            holder.tvMedia.setText(media);
            holder.tvNewsDate.setText(newsDate);

            // Null and empty names both take the else branch. For null, "".equals gives false, the
            // negation gives true, and the null check then fails.
            if(!"".equals(dto.getEnc_fname()) && dto.getEnc_fname() != null){
                // 첨부파일이 있을 경우

                holder.ivTitleImage.setVisibility(View.VISIBLE);
                // The URL is plain concatenation, so the path must carry its own trailing
                // separator: "dir/" plus "a.jpg" gives "dir/a.jpg". Visibility is set in both
                // branches because a recycled holder may still show the previous row's state.
                Glide.with(mContext).load(path + fileName)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                LogUtil.e(TAG, "Glide 통합검색 게시글-뉴스앤이슈 이미지 오류 : " + e.toString());
                                // Returning false lets Glide carry on with its default failure
                                // handling on the target; the listener only adds logging.
                                return false;
                            }
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(holder.ivTitleImage);
            }else{
                // 첨부파일이 없을 경우
                holder.ivTitleImage.setVisibility(View.GONE);
            }

            // 하단선 처리
            if(getItemCount()-1 == position){
                // The divider is hidden only on the last row. With 3 items, position 2 hides it
                // and positions 0 and 1 show it.
                holder.viewBottom.setVisibility(View.GONE);
            }else{
                holder.viewBottom.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            // Any exception while binding is logged, and the row keeps whatever was set before the
            // failure, so one bad item does not stop the list.
            LogUtil.e(TAG, "통합검색 게시글-뉴스앤이슈 리스트 정보 셋팅 adapter 오류 : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivTitleImage) ImageView ivTitleImage;
        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.tvMedia) TextView tvMedia;
        @BindView(R.id.tvNewsDate) TextView tvNewsDate;
        @BindView(R.id.viewBottom) View viewBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
