/*
 * Drives the app under Robolectric the way a person would: each test starts from the launcher
 * activity, clicks through to the list or the player, and checks the intents, dialogs, media
 * player, files and content-resolver records that result. Helpers chain in order: openList
 * launches the menu and follows its ringtone click, and openPlayer registers sound lengths, then
 * follows a list row. Started intents are popped from Robolectric's queue, so each nextStarted
 * call returns the one started since the previous call.
 */
package com.garmetia.windowsmusic.ringtones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The app's jobs, each reached from the launcher entry as a person would reach it. */
@RunWith(RobolectricTestRunner.class)
public class RingtonesAppTest {

	/**
	 * Prefix of the store page URLs; the menu, rate button and exit dialog are all expected to
	 * open it followed by a package name.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=";
	/**
	 * Length in milliseconds given to every raw sound, so the seek bar's maximum can be checked
	 * against it.
	 */
	private static final int LENGTH = 5000;

	/**
	 * Pops rather than peeks, so a second call without a new start returns null.
	 */
	private static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	private static SongsListActivity openList() throws Exception {
		Activity menu = AppStart.launch();
		menu.findViewById(R.id.ringtone).performClick();
		// The list is built from the very intent the menu started, so any extras it carries reach
		// the list.
		return Robolectric.buildActivity(SongsListActivity.class, nextStarted(menu)).setup().get();
	}

	/** Opens the player from row n of the list, with the host told the length of every sound. */
	private static ActivityController<SongPlayActivity> openPlayer(int row) throws Exception {
		// Robolectric's player knows no duration for a source until told, so every field of R.raw
		// is registered under its android.resource URI before any player is created.
		for (java.lang.reflect.Field sound : R.raw.class.getFields()) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ BuildConfig.class.getPackage().getName() + "/" + sound.getInt(null)),
					new ShadowMediaPlayer.MediaInfo(LENGTH, 0));
		}
		SongsListActivity list = openList();
		// Rows are looked up by name, so row 3 resolves the view id named list3.
		list.findViewById(list.getResources().getIdentifier("list" + row, "id", list.getPackageName()))
				.performClick();
		// Returns the controller, not the activity, so a test can drive later lifecycle steps such
		// as pause.
		return Robolectric.buildActivity(SongPlayActivity.class, nextStarted(list)).setup();
	}

	private static MediaPlayer player(SongPlayActivity activity) throws Exception {
		// Reads the private field by reflection; renaming that field in SongPlayActivity breaks
		// every test that calls this.
		java.lang.reflect.Field field = SongPlayActivity.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		return (MediaPlayer) field.get(activity);
	}

	@Test
	public void launcherOpensTheMenuWithItsFourButtons() throws Exception {
		Activity menu = AppStart.launch();
		assertTrue(menu instanceof MainScreenActivity);
		assertEquals("Ringtones", ((Button) menu.findViewById(R.id.ringtone)).getText().toString());
		assertEquals("Other Apps", ((Button) menu.findViewById(R.id.other_apps)).getText().toString());
		assertEquals("Rate App", ((Button) menu.findViewById(R.id.rate_app)).getText().toString());
		assertEquals("Exit", ((Button) menu.findViewById(R.id.exit_app)).getText().toString());
	}

	@Test
	public void ringtonesOpensTheList() throws Exception {
		Activity menu = AppStart.launch();
		menu.findViewById(R.id.ringtone).performClick();
		assertEquals(SongsListActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
	}

	@Test
	public void otherAppsAndRateAppOpenTheirStorePages() throws Exception {
		Activity menu = AppStart.launch();
		menu.findViewById(R.id.other_apps).performClick();
		Intent other = nextStarted(menu);
		menu.findViewById(R.id.rate_app).performClick();
		Intent rate = nextStarted(menu);
		assertEquals(Intent.ACTION_VIEW, other.getAction());
		assertEquals(Uri.parse(STORE + "com.babytutor.kidsapp"), other.getData());
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse(STORE + "com.garmetia.windowsmusic.ringtones"), rate.getData());
	}

	/**
	 * Both paths, the Exit button and the back key, must raise the same rating dialog; the
	 * assertions here check it is showing and has the expected message.
	 */
	private static AlertDialog exitDialog(Activity menu, boolean byButton) {
		if (byButton) {
			menu.findViewById(R.id.exit_app).performClick();
		} else {
			menu.onBackPressed();
		}
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Please Rate This App...", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void exitAndBackAskForARatingBeforeLeaving() throws Exception {
		Activity menu = AppStart.launch();
		exitDialog(menu, true).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the dialog click left on the main looper before the started intent is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Uri.parse(STORE + "com.garmetia.windowsmusic.ringtones"), nextStarted(menu).getData());
		assertFalse(menu.isFinishing());

		// Cancelling, as with the back key on the dialog, must leave the menu open.
		exitDialog(menu, false).cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(menu.isFinishing());

		// Only the negative button finishes the menu.
		exitDialog(menu, false).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void listRowsOpenThePlayerWithTheirIndexAndLabel() throws Exception {
		SongsListActivity list = openList();
		String[] expected = { "Windows 1", "Windows 20" };
		int[] rows = { R.id.list1, R.id.list20 };
		for (int n = 0; n < 2; n++) {
			list.findViewById(rows[n]).performClick();
			Intent play = nextStarted(list);
			assertEquals(SongPlayActivity.class.getName(), play.getComponent().getClassName());
			// The id extra is the row number minus one: list1 gives 0 and list20 gives 19.
			assertEquals(n * 19, play.getIntExtra("id", -1));
			assertEquals(expected[n], play.getStringExtra("songname"));
		}
		// Every one of the 20 labels must carry the italic serif typeface.
		for (int n = 1; n <= 20; n++) {
			TextView label = list.findViewById(list.getResources().getIdentifier("song" + n, "id", list.getPackageName()));
			assertEquals("DroidSerif-Italic.ttf",
					shadowOf(label.getTypeface()).getFontDescription().getFamilyName());
		}
	}

	@Test
	public void playerPlaysPausesAndSeeks() throws Exception {
		SongPlayActivity activity = openPlayer(20).get();
		MediaPlayer mediaPlayer = player(activity);
		Button button = activity.findViewById(R.id.btnPlayStop);
		SeekBar seekBar = activity.findViewById(R.id.SeekBar01);
		assertEquals("Windows 20", ((TextView) activity.findViewById(R.id.songname)).getText().toString());
		assertEquals(LENGTH, seekBar.getMax());
		assertTrue(mediaPlayer.isPlaying());
		assertEquals(activity.getString(R.string.pause_str), button.getText().toString());

		// Advancing main-looper time by one second must move the bar to 1000, which shows the
		// activity updates the bar from the player's position on a timer.
		ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(1000, seekBar.getProgress());

		// The bar is moved and then touched; the test expects the player to seek to the bar's
		// progress, 3000 here.
		seekBar.setProgress(3000);
		seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3000, mediaPlayer.getCurrentPosition());

		// The same button toggles: one click pauses and shows the play label, the next resumes and
		// shows pause.
		button.performClick();
		assertFalse(mediaPlayer.isPlaying());
		assertEquals(activity.getString(R.string.play_str), button.getText().toString());
		button.performClick();
		assertTrue(mediaPlayer.isPlaying());
		assertEquals(activity.getString(R.string.pause_str), button.getText().toString());
	}

	@Test
	public void setRingtoneCopiesRegistersAndSelectsTheSound() throws Exception {
		// Row 3 is expected to save as Windows3 under the ringtones folder with the bytes of raw
		// win2.
		SongPlayActivity activity = openPlayer(3).get();
		ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
		activity.findViewById(R.id.set_ring).performClick();

		File file = new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones/Windows3/Windows3.mp3");
		InputStream sound = activity.getResources().openRawResource(R.raw.win2);
		assertArrayEquals(sound.readAllBytes(), Files.readAllBytes(file.toPath()));
		// A media-scan broadcast for the copied file must precede the record checks.
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(file), scan.getData());
		ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
		assertEquals("Windows3", insert.getContentValues().getAsString(MediaStore.MediaColumns.TITLE));
		assertTrue(insert.getContentValues().getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
		String ringtone = Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE);
		// The ringtone setting must point at a row under the inserted URI, so it starts with that
		// URI plus a slash.
		assertTrue(ringtone, ringtone.startsWith(insert.getUri() + "/"));
		assertEquals("Song Has Been Set as Ringtone", ShadowToast.getTextOfLatestToast());
		assertTrue(resolver.getDeleteStatements().isEmpty());

		// Setting the same sound again first deletes the earlier record, matched on its file path,
		// then inserts anew, giving two inserts in all.
		activity.findViewById(R.id.set_ring).performClick();
		assertEquals("_data=\"" + file.getAbsolutePath() + "\"", resolver.getDeleteStatements().get(0).getWhere());
		assertEquals(2, resolver.getInsertStatements().size());
	}

	@Test
	public void setRingtoneShowsNothingWhenTheFileCannotBeWritten() throws Exception {
		SongPlayActivity activity = openPlayer(3).get();
		File folder = new File(Environment.getExternalStorageDirectory(), "media/audio/ringtones/Windows3");
		// A plain file is created where the Windows3 folder should go, so the copy cannot be
		// written beneath it.
		folder.getParentFile().mkdirs();
		assertTrue(folder.createNewFile());
		activity.findViewById(R.id.set_ring).performClick();
		// Called directly with index 2 to check the failure result, which must leave no toast, no
		// record and the activity still open.
		assertFalse(activity.saveas(R.raw.win2, 2));
		assertNull(ShadowToast.getLatestToast());
		assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backPausesAndReleasesThePlayerAndClosesTheList() throws Exception {
		ActivityController<SongPlayActivity> controller = openPlayer(1);
		MediaPlayer mediaPlayer = player(controller.get());
		// Back must pause playback and finish the player in one step.
		controller.get().onBackPressed();
		assertFalse(mediaPlayer.isPlaying());
		assertTrue(controller.get().isFinishing());
		// Only after onPause runs is the player expected to be released, which the shadow reports
		// as the END state.
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());

		SongsListActivity list = openList();
		// Back on the list finishes it without starting anything.
		list.onBackPressed();
		assertTrue(list.isFinishing());
	}
}
