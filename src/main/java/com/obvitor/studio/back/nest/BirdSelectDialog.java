/*
 * Shows the bird picker as a centered dialog holding the list from BirdSelectAdapter and a back
 * button that closes it. The adapter is built in onCreate from the saved top score, and onCreate
 * runs on the first show. unlockAndShow updates the unlock state when an adapter already exists,
 * then shows the dialog. Tapping an unlocked row marks it selected, sets the game's theme index
 * and saves the choice; tapping a locked row only plays the click sound.
 */
package com.obvitor.studio.back.nest;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.obvitor.studio.back.nest.core.Assets;
import com.obvitor.studio.back.nest.core.Settings;
import com.obvitor.studio.back.nest.screen.BirdGame;

public final class BirdSelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView birdList;
	private ImageView backButton;
	private BirdSelectAdapter adapter;

	/**
	 * 图标展示尺寸
	 */
	private int itemSize = MainActivity.screenShortSide / 6;

	/**
	 * 构造函数
	 */
	public BirdSelectDialog(Context context) {
		super(context, R.style.new_dialog);
	}

	public final void unlockAndShow(int newHighestScore) {
		// Before the first show the adapter is still null, so the new score is not applied here;
		// onCreate then builds the adapter from Settings.getTopScore() instead.
		if (adapter != null && adapter.updateUnlocked(newHighestScore)) {
			adapter.notifyDataSetChanged();
		}

		super.show();
	}

	@Override
	public final void onClick(View v) {
		Assets.playButtonSound();

		dismiss();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.m_alert_list);
		backButton = (ImageView) findViewById(R.id.back);
		// back
		RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
		layout.width = itemSize;
		layout.height = itemSize;
		backButton.setLayoutParams(layout);
		backButton.setOnClickListener(this);
		
		birdList = (ListView) findViewById(R.id.list);
		adapter = new BirdSelectAdapter(getContext(), Settings.getTopScore());
		birdList.setAdapter(adapter);
		birdList.setOnItemClickListener(this);
		
		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		w.setGravity(Gravity.CENTER);
		// E.g. a 720 x 1280 screen gives a 648 x 960 window.
		lp.width = MainActivity.screenShortSide * 9 / 10;
		lp.height = MainActivity.screenLongSide * 3 / 4;
		w.setAttributes(lp);
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Assets.playButtonSound();
		if (BirdSelectAdapter.isUnlocked(position)) {
			adapter.setSelectedIndex(position);
			BirdGame.themeIndex = position;
			// Written to libGDX preferences and flushed so the choice is stored at once.
			Preferences pre = Gdx.app.getPreferences("candy_bird_preference");
			pre.putInteger("bird_SELECT_INDEX", position);
			pre.flush();
		}
	}
}
