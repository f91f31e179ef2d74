/*
 * Supplies the rows of the bird picker list: one row per unlock score, drawn either as a
 * selectable bird icon or as a locked placeholder showing the score needed. The constructor reads
 * the saved selection and computes the unlock flags from a top score. updateUnlocked recomputes
 * them only when a higher score arrives, and callers refresh the list when it returns true. The
 * flags live in a static array, so isUnlocked and getView both read whatever state was last
 * computed by any instance.
 */
package com.obvitor.studio.back.nest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvitor.studio.back.nest.core.Settings;

public final class BirdSelectAdapter extends BaseAdapter {
	/**
	 * 所有bird icon
	 */
	private int[] birdIcons = new int[] { R.drawable.bird_shape1,
			R.drawable.bird_shape2, R.drawable.bird_shape3,
			R.drawable.bird_shape4, R.drawable.bird_shape5,
			R.drawable.bird_shape6, };
	/**
	 * 各图标解锁所需的分数
	 */
	public static int[] unlockScores = new int[] { 0, 5, 40, 60, 80, 100 };
	/**
	 * Shared by every adapter and read by the dialog through isUnlocked; index i matches
	 * unlockScores[i] and birdIcons[i].
	 */
	public static boolean[] unlockedFlags = new boolean[unlockScores.length];
	/**
	 * Last score the flags were computed from; a lower or equal score leaves the flags untouched.
	 */
	private int highestScore = -1;
	
	private String selectLabel;
	private Context context;
	private int itemSize;
	/**
	 * 选中的bird index
	 */
	private int selectedIndex;

	/**
	 * 构造函数
	 */
	public BirdSelectAdapter(Context context, int newHighestScore) {
		this.context = context;
		// Icon edge is a sixth of the screen's short side, e.g. 720 px gives 120 px, so
		// MainActivity must have set screenShortSide first.
		itemSize = MainActivity.screenShortSide / 6;
		selectLabel = context.getString(R.string.select);
		selectedIndex = Settings.getBirdSelectIndex();
		// highestScore starts below any top score, so the flags are always worked out here: a top
		// score of 0 unlocks the first bird.
		updateUnlocked(newHighestScore);
	}
	
	public static boolean isUnlocked(int index) {
		return unlockedFlags[index];
	}
	
	public final void setSelectedIndex(int index) {
		selectedIndex = index;
		this.notifyDataSetChanged();
	}
	
	/**
	 * 根据最高分数解锁小图标
	 */
	public final boolean updateUnlocked(int newHighestScore) {
		// Each flag is rewritten, not only set, so the flags match exactly this score. Example: 45
		// unlocks indices 0, 1 and 2 (which need 0, 5 and 40) and locks 3 to 5.
		if (newHighestScore > this.highestScore) {
			this.highestScore = newHighestScore;
			for (int i = 0; i < unlockScores.length; i++) {
				if (newHighestScore >= unlockScores[i]) {
					unlockedFlags[i] = true;
				}
				else {
					unlockedFlags[i] = false;
				}
			}
			return true;
		}
		return false;
	}
	
	@Override
	public final int getCount() {
		// One row per unlock score, matching birdIcons.
		return unlockScores.length;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView iconImage, selectImage;
		// Sizes are applied only when a row is inflated; a recycled row keeps the sizes it got
		// then.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item, null);
			iconImage = (ImageView) convertView.findViewById(R.id.image);
			RelativeLayout.LayoutParams imageLayout = (RelativeLayout.LayoutParams) iconImage
					.getLayoutParams();
			imageLayout.width = itemSize;
			imageLayout.height = itemSize;
			iconImage.setLayoutParams(imageLayout);

			selectImage = (ImageView) convertView.findViewById(R.id.candy_image);
			RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) selectImage.getLayoutParams();
			layout.width = itemSize;
			layout.height = itemSize;
			selectImage.setLayoutParams(layout);
		} else {
			iconImage = (ImageView) convertView.findViewById(R.id.image);
			selectImage = (ImageView) convertView.findViewById(R.id.candy_image);
		}

		TextView titleView = (TextView) convertView.findViewById(R.id.candy);

		if (unlockedFlags[position]) {
			convertView.setBackgroundResource(R.drawable.mbutton_white);
			iconImage.setImageResource(birdIcons[position]);
			titleView.setText(selectLabel);

			if (position == selectedIndex) {
				selectImage.setVisibility(View.VISIBLE);
				selectImage.setImageResource(R.drawable.select);
			} else {
				selectImage.setVisibility(View.GONE);
			}
		} else {
			// Locked rows show a placeholder icon, a lock overlay and the score needed, and never
			// the selection mark.
			convertView.setBackgroundResource(R.drawable.mbutton_red);
			iconImage.setImageResource(R.drawable.question_btn);

			selectImage.setVisibility(View.VISIBLE);
			selectImage.setImageResource(R.drawable.lock);
			
			titleView.setText("纪录:" + unlockScores[position]);
		}

		return convertView;
	}
}
