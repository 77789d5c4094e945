/*
 * Renders agreement items in a RecyclerView; each row shows a title, a check icon for its agreed
 * state and a view link. The adapter only draws rows. Taps on the icon or the link go to the
 * OnItemClickListener given at construction, which must change the item and notify the adapter
 * before the icon updates.
 */
package pro.lorvetra.bom.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.dto.ui.login.AgreementInformationDTO;

public class AgreementContentAdapter extends RecyclerView.Adapter<AgreementContentAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear once the
     * adapter is notified.
     */
    private  ArrayList<AgreementInformationDTO> mList;
    private OnItemClickListener onItemClickListener;

    public AgreementContentAdapter(Context mContext, ArrayList<AgreementInformationDTO> mList, OnItemClickListener onItemClickListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.onItemClickListener = onItemClickListener;
    }

    //아이템뷰를 위한 뷰홀더 객체 생성하여 리턴
    @NonNull
    @Override
    public AgreementContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing false for attachToRoot lets RecyclerView add the row itself while the row still
        // gets the parent's layout params.
        View itemView = inflater.inflate(R.layout.listview_agreement_content, viewGroup, false);

        return new AgreementContentAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AgreementContentAdapter.ViewHolder viewholder, int position) {

        AgreementInformationDTO dto = mList.get(position);

        viewholder.tvTitle.setText(dto.getItemTitle());

        if(dto.isAgreeCheck()) {
            viewholder.ivCheck.setImageResource(R.drawable.btn_check_circle_on);
        } else {
            viewholder.ivCheck.setImageResource(R.drawable.btn_check_circle_off);
        }

        // Both listeners report the same position, so the receiver tells the check icon from the
        // view link by v, for example by its id; position is the value captured at this bind.
        viewholder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });

        viewholder.tvWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A single callback shared by both clickable views of every row.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCheck)             ImageView ivCheck;
        @BindView(R.id.tvTitle)             TextView tvTitle;
        @BindView(R.id.tvWatch)             TextView tvWatch;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding once per created holder, not on every onBindViewHolder
            // call.
            ButterKnife.bind(this, itemView);
        }
    }
}
