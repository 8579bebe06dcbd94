/*
 * Service that holds two MediaPlayers built from raw resources: ring, which loops, and btnclick,
 * which plays once. onCreate creates and configures both players. onStartCommand starts whichever
 * player still exists. onError and onDestroy stop or release a player and null its field so later
 * calls skip it. The returned binder has no methods, so binding gives clients no access to the
 * players.
 */
package com.syvino.mathspuzzly;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

public class MusicService extends Service implements MediaPlayer.OnErrorListener {

	MediaPlayer ringPlayer;
	MediaPlayer clickPlayer;
	// binder
	private final IBinder binder = new MusicBinder();

	/**
	 * Empty Binder subclass; onBind returns one instance of it.
	 */
	public class MusicBinder extends Binder {

	}

	@Override
	public IBinder onBind(Intent arg0) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		ringPlayer = MediaPlayer.create(this, R.raw.ring);
		// Replaced by the anonymous listener set at the end of onCreate.
		ringPlayer.setOnErrorListener(this);
		
		clickPlayer = MediaPlayer.create(this, R.raw.btnclick);
		clickPlayer.setOnErrorListener(this);


		if (ringPlayer != null) {
			ringPlayer.setLooping(true);
			
			ringPlayer.setVolume(100, 100);

		}
		if (clickPlayer != null) {
			clickPlayer.setLooping(false);
			
			clickPlayer.setVolume(100, 100);

		}
		
		// Passes the field rather than mp, so onError's identity check matches this player.
		// Returning true marks the error handled, so MediaPlayer does not also call a completion
		// listener.
		ringPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				MusicService.this.onError(ringPlayer, what, extra);
				return true;
			}
		});
		clickPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				MusicService.this.onError(clickPlayer, what, extra);
				return true;
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The finally clears the field even if stop throws, so onStartCommand and onError skip the
		// released player.
		if (ringPlayer != null) {
			try {
				ringPlayer.stop();
				ringPlayer.release();
			} finally {
				ringPlayer = null;
			}
		}
		if (clickPlayer != null) {
			try {
				clickPlayer.stop();
				clickPlayer.release();
			} finally {
				clickPlayer = null;
			}
		}

	

	}

	/**
	 * Shows a toast and releases the player that failed. Its false result is dropped by the
	 * listeners installed in onCreate.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Toast.makeText(this, "music player failed", Toast.LENGTH_SHORT).show();
		if (ringPlayer != null && mp == ringPlayer) {
			try {
				ringPlayer.stop();
				ringPlayer.release();
			} finally {
				ringPlayer = null;
			}
		}
		if (clickPlayer != null && mp == clickPlayer) {
			try {
				// The click player is released without stop, unlike the ring player.
				clickPlayer.release();
			} finally {
				clickPlayer = null;
			}
		}
		return false;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Every start command starts both players again, each while it has not failed.
		// START_STICKY asks the system to recreate the service after it is killed.
		if (ringPlayer != null)
			ringPlayer.start();
		if (clickPlayer != null)
			clickPlayer.start();

		return START_STICKY;
	}
}
