/*
 * Feeds a view pager one photo page per PhotoImageDTO, in list order, with the page count equal to
 * the list size.
 */
package pro.lorvetra.bom.ui.image;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class PhotoImageAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = "PhotoImageAdapter";

    private ArrayList<PhotoImageDTO> mImageList = new ArrayList<PhotoImageDTO>();

    public PhotoImageAdapter(FragmentManager fm, ArrayList<PhotoImageDTO> imageList) {
        super(fm);
        // Keeps the caller's list itself, so the initial empty list is replaced.
        mImageList = imageList;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoImageFragment.getInstance(mImageList.get(position));
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }
}
