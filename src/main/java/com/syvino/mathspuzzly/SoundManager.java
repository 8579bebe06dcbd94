/*
 * Plays one short sound at a time through a static MediaPlayer. Each play releases the previous
 * player, creates a new one for the resource and starts it at the given volume from a VolumeTask
 * on a background thread. Completion and error listeners release the player, so the static field
 * returns to null after each sound. playClick plays the click only while MainActivity's sound
 * toggle is checked.
 */
package com.syvino.mathspuzzly;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;

public class SoundManager {

	/**
	 * Holds the latest task so the next configurePlayer can cancel it.
	 */
	public static VolumeTask volumeTask;
	public static String LOG_TAG = "f";

	static class SoundErrorHandler implements MediaPlayer.OnErrorListener {
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			// Only MEDIA_ERROR_SERVER_DIED and error code -19 release the player here. Returning
			// false lets MediaPlayer call the completion listener, which also releases.
			if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED || what == -19) {
				Log.e(LOG_TAG, "Error   >   " + what);
				releasePlayer();
			}
			return false;
		}
	}

	static class SoundCompletionHandler implements
			MediaPlayer.OnCompletionListener {
		@Override
		public void onCompletion(MediaPlayer mp) {
			releasePlayer();
		}
	}

	/**
	 * Shared by every caller; it is null when no sound is loaded.
	 */
	public static MediaPlayer player;

	public static void playClick(Context context) {
		if (MainActivity.soundToggle.isChecked()) {
			playSound(context, R.raw.btnclick);
		}
	}

	public static class VolumeTask extends AsyncTask<Void, Void, Void> {
		private MediaPlayer player;
		private int volume;

		public VolumeTask(MediaPlayer player, int volume) {
			this.player = player;
			this.volume = volume;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Any exception is printed and swallowed; a player released in the meantime throws
			// IllegalStateException here.
			try {
				player.setVolume(volume, volume);
				player.start();
			} catch (Exception e) {

				e.printStackTrace();
			}
			return null;
		}

	}

	public static void releasePlayer() {
		if (player != null) {
			// reset runs only after stopping a playing player; release runs in every case.
			if (player.isPlaying()) {
				player.stop();
				player.reset();
			}
			player.release();
			player = null;

		}
	}

	private static void configurePlayer(final int volume) {
		if (player != null) {
			// MediaPlayer.create hands back a prepared player, so it is started here. Only the
			// newest VolumeTask is kept, and a pending one is cancelled first.
			if (volumeTask != null)
				volumeTask.cancel(true);
			volumeTask = new VolumeTask(player, volume);
			volumeTask.execute();
			player.setOnCompletionListener(new SoundCompletionHandler());
			player.setOnErrorListener(new SoundErrorHandler());
		}
	}

	public static void playSound(Context activity, int resID) {
		// Uses 50 as the volume.
		playSoundWithVolume(activity, resID, 50);
	}

	public static void playSoundWithVolume(Context context, int resID,
			int volume) {
		try {
			releasePlayer();
			// MediaPlayer.create returns null when creation fails, and configurePlayer then does
			// nothing.
			player = MediaPlayer.create(context, resID);
			configurePlayer(volume);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

}
