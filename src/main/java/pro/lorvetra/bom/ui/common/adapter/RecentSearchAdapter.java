/*
 * Shows recent searches in a RecyclerView, with an index number, the search text and a delete icon
 * on each row. onCreateViewHolder inflates the row layout and the ViewHolder binds its views.
 * onBindViewHolder then fills them from the list entry at the given position and sends clicks on
 * the text and on the icon to one OnItemClickListener. The list is kept by reference rather than
 * copied, so getItemCount follows the caller's list size.
 */
package pro.lorvetra.bom.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.database.realm.RecentSearchRealmDTO;

//최근검색어
public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder>{

    private Context mContext;
    private ArrayList<RecentSearchRealmDTO> mSearchList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        /**
         * Called for taps on both the search text and the delete icon; v is the view that was
         * tapped, so the implementer tells the two apart through it.
         */
        void onItemClick(View v, int pos);
    }

    public RecentSearchAdapter(Context context, ArrayList<RecentSearchRealmDTO> list,
                               OnItemClickListener onItemClickListener){
        mContext = context;
        mSearchList = list;
        this.onItemClickListener = onItemClickListener;
    }

    public RecentSearchAdapter(Context context, ArrayList<RecentSearchRealmDTO> list){
        mContext = context;
        mSearchList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listview_recent_search, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // String.valueOf turns the index into text before it is shown.
        holder.tvIndex.setText(String.valueOf(mSearchList.get(position).getIndex()));
        holder.tvRecentSearch.setText(mSearchList.get(position).getSearch());
        // setOnClickListener replaces any earlier listener, so a recycled holder carries only the
        // listener for its current row. The pos reported is the position captured at this bind.
        holder.tvRecentSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSearchList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvIndex) TextView tvIndex;
        @BindView(R.id.tvRecentSearch) TextView tvRecentSearch;
        @BindView(R.id.ivDelete) ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
