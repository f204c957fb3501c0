/*
 * Builds rows for GroupIntroDTO items, each showing the drawable whose resource name equals the
 * item's name. Count, item lookup and add all read the adapter's own reference to the list passed
 * in, and add triggers a refresh. Each row is tagged with a holder carrying its image view and
 * item.
 */
package vita.edu.vn.enkl.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import vita.edu.vn.enkl.activity.R;
import vita.edu.vn.enkl.model.GroupIntroDTO;

public class GroupIntroAdapter extends ArrayAdapter<GroupIntroDTO> {

	private final static String TAG = "GroupIntroAdapter";

	// group intro list
	public List<GroupIntroDTO> lstGroupIntro = new ArrayList<GroupIntroDTO>();
	private int layoutResourceId;
	private Context context;

	public static class GroupIntroHolder {
		ImageView itemImage;
		GroupIntroDTO groupIntro;
	}

	public GroupIntroAdapter(Context context, int layoutResourceId, List<GroupIntroDTO> items) {
		super(context, layoutResourceId, items);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.lstGroupIntro = items;
	}

	@Override
	public void add(GroupIntroDTO inGroupIntro) {
		this.lstGroupIntro.add(inGroupIntro);
		// Makes attached views query getCount and getView again so the added item appears.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.lstGroupIntro.size();
	}

	@Override
	public GroupIntroDTO getItem(int position) {
		return this.lstGroupIntro.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so an item's id changes when items are inserted before it.
		return position;
	}

	@Override
	public View getView(int positionIn, View convertView, ViewGroup parent) {
		View row = convertView;
		GroupIntroHolder holder = null;

		try {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// A new row is inflated on every call, so convertView is returned only when inflation
			// throws.
			row = inflater.inflate(this.layoutResourceId, parent, false);

			holder = new GroupIntroHolder();
			holder.groupIntro = this.lstGroupIntro.get(positionIn);
			holder.itemImage = (ImageView) row.findViewById(R.id.imgGroupIntroItem);
			
			Drawable drawable = context.getResources().getDrawable(
					context.getResources().getIdentifier(this.lstGroupIntro.get(positionIn).getName(), "drawable",
							context.getPackageName()));
			holder.itemImage.setImageDrawable(drawable);
			
			holder.itemImage.setTag(holder.groupIntro);
			row.setTag(holder);
		} catch (Exception e) {
			Log.i(TAG, "error getView");
		}
		return row;
	}
}
