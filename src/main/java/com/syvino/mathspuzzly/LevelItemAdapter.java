/*
 * Binds a list of Level records to cells inflated from activity_levels, with the same binding
 * rules as LevelGridAdapter and its shared LevelViewHolder. Each cell shows the level number and
 * text. Status "1" chooses level_bg, and any other status chooses levellock and hides the number.
 * A parsed score of 20 or more replaces that image with one, two or three stars. Count and
 * contents are read live from the list given to the constructor.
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

public class LevelItemAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied, so additions to the caller's list show up after the view
	 * refreshes.
	 */
	private List<Level> levels;
	private Context context;

	private final ArrayList<Level> items;

	public LevelItemAdapter(Context context, List<Level> levels) {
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
		// The position itself is returned as the item, not the Level at that position.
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
		// Inflates and tags a holder only for new cells; recycled cells take the holder back from
		// their tag.
		if (view == null) {
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = mInflater.inflate(R.layout.activity_levels, parent,
					false);
			// The typeface is created from the asset once per inflated cell and applied only to
			// the number view.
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
		// Unlocked only for status "1", ignoring case; otherwise the lock icon is shown and the
		// number is removed from layout with GONE.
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

		// Score 24 or more gives three stars, 22–23 two, and 20–21 one; for example, "21" gives
		// one star. These branches set the number visible again, so a locked level with such a
		// score loses its lock image.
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
