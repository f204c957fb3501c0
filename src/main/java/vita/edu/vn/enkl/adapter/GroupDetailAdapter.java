/*
 * Supplies ViewPager pages from a list of GroupDetailDTO items, each page inflating one layout
 * that shows the item's name and the drawable named by its srcName. The pager calls getCount for
 * the page total, instantiateItem to build and attach a page, isViewFromObject to match it and
 * destroyItem to detach it. The list is held by reference and can be replaced through
 * setFlashCards.
 */
package vita.edu.vn.enkl.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import vita.edu.vn.enkl.activity.R;
import vita.edu.vn.enkl.model.GroupDetailDTO;

public class GroupDetailAdapter extends PagerAdapter {

	private final static String TAG = "GroupDetailAdapter";

	List<GroupDetailDTO> lstGroupDetail;
	LayoutInflater inflater;
	Context context;
	Activity activity;

	public GroupDetailAdapter(Context contextIn) {
		this.context = contextIn;
		// The context is cast to Activity, so passing any other Context type throws
		// ClassCastException here.
		this.activity = (Activity) context;
	}

	public GroupDetailAdapter(Context contextIn, List<GroupDetailDTO> lstGroupDetailIn) {
		this.context = contextIn;
		this.activity = (Activity) context;
		this.lstGroupDetail = lstGroupDetailIn;
	}

	@Override
	public int getCount() {
		return this.lstGroupDetail.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		// The page key is the inflated item view itself, cast to LinearLayout, so the item
		// layout's root view must be a LinearLayout.
		return v == ((LinearLayout) obj);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.group_detail_viewpager_item, container,
				false);
		// Locate the TextView in the item layout
		TextView txtView = (TextView) itemView.findViewById(R.id.tvGroupDetailItem);
		// Capture position and set to the TextView
		txtView.setText(this.lstGroupDetail.get(position).getName());

		ImageView imageView = (ImageView) itemView.findViewById(R.id.imgGroupDetailItem);
		// getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then throws
		// Resources.NotFoundException, so each srcName must equal a drawable file name, e.g. "abc"
		// for R.drawable.abc.
		Drawable drawable = context.getResources().getDrawable(
				context.getResources().getIdentifier(this.lstGroupDetail.get(position).getSrcName(),
						"drawable", context.getPackageName()));
		imageView.setImageDrawable(drawable);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// Add the item layout to ViewPager
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Remove the item layout from ViewPager
		container.removeView((LinearLayout) object);
	}

	public List<GroupDetailDTO> getFlashCards() {
		return this.lstGroupDetail;
	}

	public void setFlashCards(List<GroupDetailDTO> lstGroupDetailInput) {
		// Replacing the list does not rebuild pages by itself; the pager only sees the change
		// after notifyDataSetChanged is called.
		this.lstGroupDetail = lstGroupDetailInput;
	}
}
