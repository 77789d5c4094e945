/*
 * Shows one photo in a PhotoView, loaded by Glide from the image URL of a PhotoImageDTO.
 * getInstance stores the DTO in the arguments bundle under "info", onCreate reads it back into
 * infoDTO, and onViewCreated binds the view and starts the load. The DTO must therefore be
 * supplied through getInstance before the fragment is created. Load failures are only logged.
 */
package pro.lorvetra.bom.ui.image;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.github.chrisbanes.photoview.PhotoView;

import pro.lorvetra.bom.R;
import pro.lorvetra.bom.util.LogUtil;

public class PhotoImageFragment extends Fragment {

    private static final String TAG = "PhotoImageFragment";

    PhotoImageDTO infoDTO = null;

    PhotoView photoView;

    /**
     * Passing the DTO through arguments rather than a field lets it survive the system recreating
     * the fragment, since the arguments bundle is saved and restored with it; PhotoImageDTO must
     * therefore be Serializable.
     */
    public static PhotoImageFragment getInstance(PhotoImageDTO infoDTO) {
        PhotoImageFragment photoImageFragment = new PhotoImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", infoDTO);
        photoImageFragment.setArguments(bundle);
        return photoImageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // A missing arguments bundle or a value of another type is logged here and leaves
            // infoDTO null; the catch in onViewCreated then handles the failed load.
            infoDTO = (PhotoImageDTO) getArguments().getSerializable("info");
        } catch (Exception e) {
            LogUtil.e(TAG, "직렬화값 오류 : " + e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_image, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoView = view.findViewById(R.id.photoView);
        try{

            String imgurl = infoDTO.getImageUrl();
            Glide.with(getActivity())
                    .load(imgurl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                            LogUtil.e(TAG, "Glide 이미지 불러오기 실패 : " + e.toString());
                            // Returning true marks the failure as handled, so Glide does not pass
                            // it on to the target; returning false in onResourceReady lets Glide
                            // put the image into photoView as usual.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(photoView);
        } catch (Exception e) {
            LogUtil.e(TAG, "뷰 초기화 오류 : " + e.toString());
        }
    }
}
