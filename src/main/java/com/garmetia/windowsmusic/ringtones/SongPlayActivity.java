/*
 * Plays one bundled ringtone chosen by the caller and can install it as the phone's default
 * ringtone. onCreate reads the index "id" and the title "songname" from the launching intent. The
 * index picks both the raw resource in song_listitem and the file name in fname, so the two arrays
 * must stay in the same order and length. initViews builds the MediaPlayer, and
 * startPlayProgressUpdater keeps the player, the play/pause button and the seek bar in step by
 * reposting itself each second while playing. saveas copies the resource to external storage,
 * registers it with MediaStore and sets it as the default ringtone.
 */
package com.garmetia.windowsmusic.ringtones;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SongPlayActivity extends Activity {

	private Button btnPlayStop ,ring_set;
			
	private SeekBar seekBar;
	private MediaPlayer mediaPlayer;
	private StartAppAd startAppAd;
	MediaPlayer mp = new MediaPlayer();
	TextView songname;
	Intent getvalue;
	/**
	 * Index taken from the intent's "id" extra. It must be within 0..19 to index both
	 * song_listitem and fname.
	 */
	int i = 0;
	String song;
	
	/**
	 * Parallel to fname: entry k is the sound saved as fname[k]. For example, index 3 plays win3
	 * and is saved as Windows4.
	 */
	int[] song_listitem = { R.raw.win, R.raw.win1, R.raw.win2, R.raw.win3,R.raw.win4,R.raw.win5,R.raw.win6,R.raw.win7,R.raw.win8,R.raw.win9,R.raw.win10,R.raw.win11,R.raw.win12
			,R.raw.win13,R.raw.win14,R.raw.win15,R.raw.win16,R.raw.win17,R.raw.win18,R.raw.win19};	
	
	String[] fname = { "Windows1", "Windows2", "Windows3", "Windows4", "Windows5",
			"Windows6", "Windows7", "Windows8", "Windows9", "Windows10", "Windows11",
			"Windows12", "Windows13", "Windows14", "Windows15", "Windows16", "Windows17",
			"Windows18", "Windows19", "Windows20" };
	
	/**
	 * The handler is created with the activity on the main thread, so posted progress updates run
	 * on the UI thread and may touch the seek bar.
	 */
	private final Handler handler = new Handler();
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.palysong);

		startAppAd=new StartAppAd(this);
		StartAppSearch.showSearchBox(this);
		songname=findViewById(R.id.songname);
		ring_set=findViewById(R.id.set_ring);
		
		getvalue=getIntent();
		
		// A missing extra falls back to 0, the first sound.
		i=getvalue.getIntExtra("id", 0);
		song=getvalue.getStringExtra("songname");
//Seting Font style..................
		//this is SongPlay_acivity.........
Typeface myFont = Typeface.createFromAsset(getAssets(), "DroidSerif-Italic.ttf");
		
		songname.setTypeface(myFont);
//setting The Song Name.......
		songname.setText(song);
//initilize button and Seekbar.....		
		initViews();
		// Writes the current sound to storage and makes it the default ringtone. Exceptions from
		// storage or MediaStore are printed instead of shown to the user.
		ring_set.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (saveas(song_listitem[i], i))
					{

						Toast.makeText(SongPlayActivity.this,
								"Song Has Been Set as Ringtone", Toast.LENGTH_LONG).show();
						
					}
					else {
						Log.e("value", String.valueOf(saveas(song_listitem[i], i)));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	//For SeekBar And other.................
	private void initViews() {
		btnPlayStop = findViewById(R.id.btnPlayStop);
			btnPlayStop.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					buttonClick();
				}
			});
		// MediaPlayer.create returns a prepared player, so getDuration is valid for setting the
		// seek bar range in milliseconds.
		mediaPlayer = MediaPlayer.create(this, song_listitem[i]);		
		seekBar = findViewById(R.id.SeekBar01);
		seekBar.setMax(mediaPlayer.getDuration());
		// Returning false lets the SeekBar still handle the touch and move its thumb.
		seekBar.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				seekChange(v);
				return false;
			}
		});
	}
	/**
	 * Copies the player position to the seek bar. While playing, it reposts itself after 1000 ms,
	 * forming a one-second loop. The loop ends the first time it finds playback stopped, and at
	 * that point it pauses and restores the play label.
	 */
	public void startPlayProgressUpdater() {
		try {
			seekBar.setProgress(mediaPlayer.getCurrentPosition());
			if (mediaPlayer.isPlaying()) {
				Runnable notification = new Runnable() {
					public void run() {
						startPlayProgressUpdater();
					}
				};
				handler.postDelayed(notification, 1000);
			} else {
				mediaPlayer.pause();
				btnPlayStop.setText(getString(R.string.play_str));
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}	
	private void seekChange(View v) {
		// Seeking is ignored while paused, so the bar moves the player only during playback.
		if (mediaPlayer.isPlaying()) {
			SeekBar sb = (SeekBar) v;
			mediaPlayer.seekTo(sb.getProgress());
		}
	}

	private void buttonClick() {
		// When pausing, the updater call sees playback stopped and ends its loop. When starting,
		// it begins a new loop.
		if (mediaPlayer.isPlaying()) {
			btnPlayStop.setText(getString(R.string.play_str));
			mediaPlayer.pause();
			startPlayProgressUpdater();
		} else {
			btnPlayStop.setText(getString(R.string.pause_str));
			mediaPlayer.start();
			startPlayProgressUpdater();
		}
	}

	/**
	 * ressound is the raw resource and f is its index in fname. For f=3, the file is <external
	 * storage>/media/audio/ringtones/Windows4/Windows4.mp3. Returns false if reading the resource
	 * or writing the file fails, otherwise true.
	 */
	public boolean saveas(int ressound, int f) {
		String p = Environment.getExternalStorageDirectory().getAbsolutePath();
		String pathh = p + "/" + "media" + "/" + "audio" + "/" + "ringtones"
				+ "/" + fname[f] + "/";
		String filename = fname[f] + ".mp3";

		boolean exists = (new File(pathh + filename)).exists();

		// When the file already exists, its old MediaStore row is removed first, matched by the
		// _data path, so the insert below adds a fresh row for the same file.
		if (exists) {
			Log.e("value exist", "ok");

			File ringtoneFile = new File(pathh, filename);

			Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile
					.getAbsolutePath());
			getContentResolver().delete(uri,
					"_data=\"" + ringtoneFile.getAbsolutePath() + "\"", null);

			// Creates the per-sound folder, which must exist before FileOutputStream can create
			// the file.
			new File(pathh).mkdirs();
			InputStream fIn = getBaseContext().getResources().openRawResource(
					ressound);
			int size = 0;
			byte[] buffer;
			try {
				size = fIn.available();
				// The buffer is sized from available(), so the resource is held in a single array.
				buffer = new byte[size];
				fIn.read(buffer);
				fIn.close();
			} catch (IOException e1) {
				return false;
			}

			// Try-with-resources closes the output file on both success and failure.
			try (FileOutputStream save = new FileOutputStream(pathh + filename)) {
				save.write(buffer);
				save.flush();

			} catch (FileNotFoundException e1) {
				return false;
			} catch (IOException e1) {
				return false;
			}

			// Asks the media scanner to index the written file.
			this.sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
							+ pathh + filename)));

			ContentValues values = new ContentValues();

			values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, fname[f]);
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");

			values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");

			// These flags mark the entry as a ringtone only, so it is not listed as music, an
			// alarm or a notification.
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);

			Uri newUri = this.getContentResolver().insert(
					MediaStore.Audio.Media.getContentUriForPath(ringtoneFile
							.getAbsolutePath()), values);
			// Points the system default ringtone at the newly inserted row.
			RingtoneManager.setActualDefaultRingtoneUri(this,
					RingtoneManager.TYPE_RINGTONE, newUri);

		}
		// Same copy, scan, insert and set steps as above, without the prior MediaStore delete.
		if (!exists) {
			Log.e("value exist", "notok");

			new File(pathh).mkdirs();
			InputStream fIn = getBaseContext().getResources().openRawResource(
					ressound);
			int size = 0;
			byte[] buffer;
			try {
				size = fIn.available();
				buffer = new byte[size];
				fIn.read(buffer);
				fIn.close();
			} catch (IOException e1) {
				return false;
			}

			try (FileOutputStream save = new FileOutputStream(pathh + filename)) {
				save.write(buffer);
				save.flush();

			} catch (FileNotFoundException e1) {
				return false;
			} catch (IOException e1) {
				return false;
			}

			this.sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
							+ pathh + filename)));

			File ringtoneFile = new File(pathh, filename);

			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
			values.put(MediaStore.MediaColumns.TITLE, fname[f]);
			values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
			values.put(MediaStore.Audio.Media.ARTIST, "cssounds ");
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
			values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
			values.put(MediaStore.Audio.Media.IS_ALARM, false);
			values.put(MediaStore.Audio.Media.IS_MUSIC, false);
			Uri newUri = this.getContentResolver().insert(
					MediaStore.Audio.Media.getContentUriForPath(ringtoneFile
							.getAbsolutePath()), values);
			RingtoneManager.setActualDefaultRingtoneUri(this,
					RingtoneManager.TYPE_RINGTONE, newUri);

		}
		return true;
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			// The player is released here when the activity is closing, and in onDestroy when it is
			// rebuilt; a temporary pause keeps it for onResume.
			if (isFinishing()) {
				mediaPlayer.release();
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mediaPlayer.release();
		mp.release();
	}
	 /**
	  * Playback starts whenever the screen resumes, including the first time after onCreate, and
	  * the label switches to pause to match.
	  */
	 public void onResume() {
		super.onResume();
		try {
			mediaPlayer.start();
			btnPlayStop.setText(getString(R.string.pause_str));
			startPlayProgressUpdater();
			startAppAd.onResume();
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }
	 public void onBackPressed() {
			try {
				mediaPlayer.pause();
				// Pauses playback before leaving so the sound stops as the screen closes, and
				// passes the back press to the ad SDK.
				startAppAd.onBackPressed();
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onBackPressed();
		}	
}
