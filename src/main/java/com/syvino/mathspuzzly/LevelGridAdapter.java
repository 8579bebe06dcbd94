/*
 * Binds a list of Level records to grid cells inflated from activity_levels, reusing recycled
 * cells through a holder stored in each view's tag. Each cell shows the level number and text. It
 * then picks an image: level_bg when the status is "1" and levellock otherwise. A one-, two- or
 * three-star image replaces that choice when the parsed score is 20 or more. Count and contents
 * are read from the caller's list on every call, so they follow later changes to that list.
 */
package com.syvino.mathspuzzly;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class LevelGridAdapter extends BaseAdapter {
	/**
	 * Kept by reference; getCount and getView read it on every call.
	 */
	private List<Level> levels;
	private Context context;

	private final ArrayList<Level> items;

	public LevelGridAdapter(Context context, List<Level> levels) {
		this.context = context;
		this.levels = levels;
		items = new ArrayList<Level>();
		items.addAll(levels);
	}


	@Override
	public int getCount() {
		return levels.size();

	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the Level, so callers index their own
		// list.
		return position;

	}

	@Override
	public long getItemId(int position) {

		return position;

	

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LevelViewHolder holder;
		Log.w("my", "count:-" + getCount());
		// A null view means nothing can be recycled: inflate a new cell and attach its holder.
		// Recycled cells reuse the holder from their tag.
		if (view == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = mInflater.inflate(R.layout.activity_levels, parent,
					false);
			// Loaded from assets each time a new cell is inflated, not each time a cell is bound.
			Typeface tf = Typeface.createFromAsset(view.getContext()
					.getAssets(), "Cartwheel.otf");
			Log.w("my", "position:-" + position);
			holder = new LevelViewHolder();
			holder.levelNumberView = (TextView) view.findViewById(R.id.levelno);
			holder.levelNumberView.setTypeface(tf);

			holder.levelTextView = (TextView) view.findViewById(R.id.levelText);
			holder.lockIcon = (ImageView) view.findViewById(R.id.lock);
			view.setTag(holder);

		} else

			holder = (LevelViewHolder) view.getTag();

		holder.levelNumberView.setText(levels.get(position).getLevelNo() + "");
		holder.levelTextView.setText(levels.get(position).getLevelText() + "");
		// Compared case-insensitively with "1"; any other status, including "0", shows the lock
		// and hides the level number.
		if (levels.get(position).getStatus().equalsIgnoreCase("1")) {
			holder.lockIcon.setImageResource(R.drawable.level_bg);
			holder.lockIcon.setVisibility(View.VISIBLE);
			holder.levelNumberView.setVisibility(View.VISIBLE);

		} else {
			holder.lockIcon.setImageResource(R.drawable.levellock);
			holder.levelNumberView.setVisibility(View.GONE);
			holder.lockIcon.setVisibility(View.VISIBLE);
		}
		Log.d("SCORE >>>> ", levels.get(position).getScore() + "");

		// Score tiers: above 23 gives three stars, 22–23 gives two, and 20–21 gives one; below 20
		// keeps the status image. For example, score "22" sets the two-star image and shows the
		// number even when the status branch chose the lock.
		if (Integer.parseInt(levels.get(position).getScore()) > 23) {
			

			holder.lockIcon.setVisibility(View.VISIBLE);
			holder.levelNumberView.setVisibility(View.VISIBLE);
			holder.lockIcon.setImageResource(R.drawable.levels_bg_3_star);
			

		} else if (Integer.parseInt(levels.get(position).getScore()) >= 22
				&& Integer.parseInt(levels.get(position).getScore()) <= 23) {
			holder.lockIcon.setVisibility(View.VISIBLE);
			holder.levelNumberView.setVisibility(View.VISIBLE);
			holder.lockIcon.setImageResource(R.drawable.levels_bg_2_star);
			
		} else if (Integer.parseInt(levels.get(position).getScore()) >= 20
				&& Integer.parseInt(levels.get(position).getScore()) <= 21) {
			holder.lockIcon.setVisibility(View.VISIBLE);
			holder.levelNumberView.setVisibility(View.VISIBLE);
			holder.lockIcon.setImageResource(R.drawable.levels_bg_1_star);
		

		}

		return view;

	}
	 /**
	  * Static nested holder that LevelItemAdapter and LevelListAdapter also use; its fields are
	  * package-private so those classes can fill them.
	  */
	 public static class LevelViewHolder {
		TextView levelNumberView;
		TextView levelTextView;
		ImageView lockIcon;

	}
	


}
