/*
 * Feeds a RecyclerView with general board posts from search. Each row shows a category, title,
 * content, writer, a formatted write date, an optional image loaded with Glide, and a divider that
 * is hidden on the final row. onCreateViewHolder inflates the row and ButterKnife fills the
 * holder's view fields. onBindViewHolder reads the entry at the position, sets the texts, and then
 * decides the image and the divider. The list is kept by reference, so getItemCount follows its
 * current size.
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
import pro.lorvetra.bom.dto.ui.search.TotalSearchBoardTotalDTO;
import pro.lorvetra.bom.util.DateTimeUtil;
import pro.lorvetra.bom.util.LogUtil;

public class TotalSearchBoardTotalAdapter extends RecyclerView.Adapter<TotalSearchBoardTotalAdapter.ViewHolder>{

    private static final String TAG = TotalSearchBoardTotalAdapter.class.getSimpleName();
    private Context mContext;
    private ArrayList<TotalSearchBoardTotalDTO> mList;

    public TotalSearchBoardTotalAdapter(Context context, ArrayList<TotalSearchBoardTotalDTO> list){
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_total_search_board_total, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try{
            TotalSearchBoardTotalDTO dto = mList.get(position);
            String catName = dto.getCat_title();
            String title = dto.getTitle();
            String content = dto.getContent();
            String writer = dto.getName();

            // 이미지 경로
            String path = SpfManager.getInstance().getString("PATH_BOARD", "");
            // The base path above is the stored value under "PATH_BOARD", empty when nothing is
            // stored, and it is read again on every bind.
            String fileName = dto.getEnc_fname();
            // The date is formatted before any view is set, so if formatting throws, the catch
            // leaves the row with its previous texts.
            String writeDate = DateTimeUtil.totalSearchDateFormat(dto.getRegi_date());

            holder.tvCatName.setText(catName);
            holder.tvTitle.setText(title);
            holder.tvContent.setText(content);
            holder.tvWriter.setText(writer);
            holder.tvWriteDate.setText(writeDate);

            // Null and empty file names both hide the image. With null, "".equals returns false,
            // its negation is true, and the null check then fails.
            if(!"".equals(dto.getEnc_fname()) && dto.getEnc_fname() != null){
                // 첨부파일이 있을 경우

                holder.ivTitleImage.setVisibility(View.VISIBLE);
                // Loads path + fileName as one string with no separator added, so "dir/" plus
                // "a.jpg" gives "dir/a.jpg". Passing the recycled ImageView to into() lets Glide
                // replace whatever request that view had before.
                Glide.with(mContext).load(path + fileName)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                LogUtil.e(TAG, "Glide 통합검색 게시글-전체게시글 이미지 오류 : " + e.toString());
                                // Returning false hands the failure back to Glide's default
                                // handling; the listener only logs.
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
                // The divider is hidden only when position equals getItemCount()-1, for example
                // position 4 of 5 items. It is set both ways because holders are recycled.
                holder.viewBottom.setVisibility(View.GONE);
            }else{
                holder.viewBottom.setVisibility(View.VISIBLE);
            }


        }catch (Exception e){
            // Catching every exception keeps a bad entry from stopping the list; the row keeps
            // whatever was set before the throw.
            LogUtil.e(TAG, "통합검색 게시글-전체게시글 리스트 정보 셋팅 adapter 오류 : " + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCatName) TextView tvCatName;
        @BindView(R.id.tvTitle) TextView tvTitle;
        @BindView(R.id.ivTitleImage) ImageView ivTitleImage;
        @BindView(R.id.tvContent) TextView tvContent;
        @BindView(R.id.tvWriter) TextView tvWriter;
        @BindView(R.id.tvWriteDate) TextView tvWriteDate;
        @BindView(R.id.viewBottom) View viewBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
