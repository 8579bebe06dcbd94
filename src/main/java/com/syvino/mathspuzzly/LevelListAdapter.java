/*
 * Binds Level records to list cells from activity_levels, using LevelGridAdapter's holder and the
 * same rules as the other level adapters. A recycled cell gets its holder from the tag, and a new
 * cell is inflated with the Cartwheel typeface on its number. Status "1" shows level_bg, and any
 * other status shows levellock and hides the number. A parsed score from 20 upward then switches
 * to a star image. All reads go through the list passed in, so its size is the row count.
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

public class LevelListAdapter extends BaseAdapter {
	/**
	 * The caller's list, read directly by getCount and getView.
	 */
	private List<Level> levels;
	private Context context;

	private final ArrayList<Level> items;

	public LevelListAdapter(Context context, List<Level> levels) {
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
		// Gives back the position rather than a Level.
		return position;

	}

	@Override
	public long getItemId(int position) {

		return position;

	

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LevelGridAdapter.LevelViewHolder holder;
		Log.w("my", "count:-" + getCount());
		// New cells are inflated without attaching to the parent, since the list adds them itself;
		// their holder is stored in the tag for reuse.
		if (view == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = mInflater.inflate(R.layout.activity_levels, parent,
					false);
			Typeface tf = Typeface.createFromAsset(view.getContext()
					.getAssets(), "Cartwheel.otf");
			Log.w("my", "position:-" + position);
			holder = new LevelGridAdapter.LevelViewHolder();
			holder.levelNumberView = (TextView) view.findViewById(R.id.levelno);
			holder.levelNumberView.setTypeface(tf);

			holder.levelTextView = (TextView) view.findViewById(R.id.levelText);
			holder.lockIcon = (ImageView) view.findViewById(R.id.lock);
			view.setTag(holder);

		} else

			holder = (LevelGridAdapter.LevelViewHolder) view.getTag();

		holder.levelNumberView.setText(levels.get(position).getLevelNo() + "");
		holder.levelTextView.setText(levels.get(position).getLevelText() + "");
		// Case-insensitive match on "1" unlocks; every other status locks and hides the number
		// with GONE.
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

		// Thresholds: more than 23 is three stars, 22–23 two, and 20–21 one. A score of 19 or less
		// changes nothing, so the lock or level_bg image stays. Example: "23" takes the second
		// branch and shows two stars.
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

}
