/*
 * Shows a fixed list of twenty song rows and hands the chosen one to SongPlayActivity. onCreate
 * inflates the songlist layout, looks up each row's TextView and clickable LinearLayout by id,
 * gives every TextView the same italic serif typeface, and attaches one click listener per row. A
 * tap builds an explicit Intent that carries the row's zero-based position as "id" and the row's
 * current label text as "songname". The label comes from the TextView, not from the fname array. A
 * StartAppAd object created in onCreate receives the resume and back-press callbacks, and the
 * MediaPlayer field is released when the activity is destroyed.
 */
package com.garmetia.windowsmusic.ringtones;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;

public class SongsListActivity extends Activity {
    /**
     * Row labels, filled by findViewById in onCreate. The click handlers pair songTextN with listN
     * and send its text at click time as the songname extra for position N-1.
     */
    TextView songText1,songText2,songText3,songText4,songText5,songText6,songText7,songText8,songText9,songText10,songText11,songText12,songText13,songText14,songText15,songText16,songText17,songText18,songText19,songText20;
    /**
     * Clickable row containers, each given its own listener in onCreate. listN always sends id
     * N-1, so list1 sends 0 and list20 sends 19.
     */
    LinearLayout list1,list2,list3,list4, list5, list6, list7, list8, list9, list10, list11, list12, list13, list14, list15, list16, list17, list18, list19, list20;
    /**
     * Ad helper bound to this activity. It stays null until onCreate assigns it, and onResume and
     * onBackPressed both dereference it.
     */
    private StartAppAd startAppAd;
    /**
     * Twenty raw resource ids at positions 0 to 19: position 0 is R.raw.win and position k is
     * R.raw.wink for k from 1 to 19. These positions span the same 0 to 19 range as the id extras
     * the row listeners send.
     */
    int[] song_listitem = new int[]{
                                     R.raw.win, R.raw.win1, R.raw.win2, R.raw.win3, R.raw.win4,
                                     R.raw.win5, R.raw.win6, R.raw.win7, R.raw.win8, R.raw.win9,
                                     R.raw.win10, R.raw.win11, R.raw.win12, R.raw.win13, R.raw.win14,
                                     R.raw.win15, R.raw.win16, R.raw.win17, R.raw.win18, R.raw.win19
                                 };

    /**
     * Twenty display names at positions 0 to 19. The click handlers take the songname extra from
     * the TextViews rather than from this array, so editing these strings does not change what
     * SongPlayActivity receives from this screen.
     */
    String[] fname = {"Windows1", "Windows2", "Windows3", "Windows4", "Windows5", "Windows6", "Windows7", "Windows8", "Windows9", "Windows10", "Windows11", "Windows12", "Windows13", "Windows14", "Windows15", "Windows16", "Windows17", "Windows18", "Windows19", "Windows20"};
    /**
     * Created when the activity is built, before onCreate runs, and never prepared or started in
     * this class; onDestroy releases it.
     */
    MediaPlayer mp = new MediaPlayer();

    /**
     * Builds the screen in a fixed order: layout, then ad helper and search box, then view
     * lookups, fonts and listeners. setContentView must come before any findViewById, because
     * findViewById returns null before a layout is set. Every later setTypeface or
     * setOnClickListener call would then throw NullPointerException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songlist);
        // onResume and onBackPressed call methods on this field without a null check. This works
        // because the framework calls onCreate before either of them.
        startAppAd = new StartAppAd(this);
        // Runs on every onCreate. An activity that is recreated, for example after a configuration
        // change, calls it again for the new instance.
        StartAppSearch.showSearchBox(this);
        // Each lookup relies on the songlist layout defining song1 to song20 and list1 to list20.
        // If an id is missing, its field stays null and the matching setTypeface or
        // setOnClickListener call below throws.
        songText1 = findViewById(R.id.song1);
        songText2 = findViewById(R.id.song2);
        songText3 = findViewById(R.id.song3);
        songText4 = findViewById(R.id.song4);
        songText5 = findViewById(R.id.song5);
        songText6 = findViewById(R.id.song6);
        songText7 = findViewById(R.id.song7);
        songText8 = findViewById(R.id.song8);
        songText9 = findViewById(R.id.song9);
        songText10 = findViewById(R.id.song10);
        songText11 = findViewById(R.id.song11);
        songText12 = findViewById(R.id.song12);
        songText13 = findViewById(R.id.song13);
        songText14 = findViewById(R.id.song14);
        songText15 = findViewById(R.id.song15);
        songText16 = findViewById(R.id.song16);
        songText17 = findViewById(R.id.song17);
        songText18 = findViewById(R.id.song18);
        songText19 = findViewById(R.id.song19);
        songText20 = findViewById(R.id.song20);

        list1 = findViewById(R.id.list1);
        list2 = findViewById(R.id.list2);
        list3 = findViewById(R.id.list3);
        list4 = findViewById(R.id.list4);
        list5 = findViewById(R.id.list5);
        list6 = findViewById(R.id.list6);
        list7 = findViewById(R.id.list7);
        list8 = findViewById(R.id.list8);
        list9 = findViewById(R.id.list9);
        list10 = findViewById(R.id.list10);
        list11 = findViewById(R.id.list11);
        list12 = findViewById(R.id.list12);
        list13 = findViewById(R.id.list13);
        list14 = findViewById(R.id.list14);
        list15 = findViewById(R.id.list15);
        list16 = findViewById(R.id.list16);
        list17 = findViewById(R.id.list17);
        list18 = findViewById(R.id.list18);
        list19 = findViewById(R.id.list19);
        list20 = findViewById(R.id.list20);


        // The typeface is loaded once and shared by all twenty labels. createFromAsset reads
        // DroidSerif-Italic.ttf from the app's assets, so that file must be present there for
        // onCreate to get past this line.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "DroidSerif-Italic.ttf");
        songText1.setTypeface(myFont);
        songText2.setTypeface(myFont);
        songText3.setTypeface(myFont);
        songText4.setTypeface(myFont);
        songText5.setTypeface(myFont);
        songText6.setTypeface(myFont);
        songText7.setTypeface(myFont);
        songText8.setTypeface(myFont);
        songText9.setTypeface(myFont);
        songText10.setTypeface(myFont);
        songText11.setTypeface(myFont);
        songText12.setTypeface(myFont);
        songText13.setTypeface(myFont);
        songText14.setTypeface(myFont);
        songText15.setTypeface(myFont);
        songText16.setTypeface(myFont);
        songText17.setTypeface(myFont);
        songText18.setTypeface(myFont);
        songText19.setTypeface(myFont);
        songText20.setTypeface(myFont);

        // This handler pattern repeats for all twenty rows. It builds an explicit Intent for
        // SongPlayActivity, puts the zero-based position under "id" and the label text under
        // "songname", and starts it. The text is read when the row is tapped, so a label changed
        // after onCreate is the one that gets sent.
        list1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The catch covers any exception from building or starting the intent, such as
                // ActivityNotFoundException when SongPlayActivity is not declared in the manifest.
                // It only prints the stack trace, so the tap does nothing visible instead of
                // crashing the app.
                try {
                    Intent play1 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    // Stored as an int extra. The receiver must read it as an int, because a
                    // lookup under the same key as a long or a string returns the default instead
                    // of this value.
                    play1.putExtra("id",0);
                    // getText returns a CharSequence that may carry styling spans. toString
                    // flattens it to the plain label string before it goes into the Intent.
                    play1.putExtra("songname",songText1.getText().toString());
                    startActivity(play1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play2 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play2.putExtra("id",1);
                    play2.putExtra("songname",songText2.getText().toString());
                    startActivity(play2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play3 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play3.putExtra("id",2);
                    play3.putExtra("songname",songText3.getText().toString());
                    startActivity(play3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play4 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play4.putExtra("id",3);
                    play4.putExtra("songname",songText4.getText().toString());
                    startActivity(play4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play5 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play5.putExtra("id",4);
                    play5.putExtra("songname",songText5.getText().toString());
                    startActivity(play5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list6.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play6 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play6.putExtra("id",5);
                    play6.putExtra("songname",songText6.getText().toString());
                    startActivity(play6);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play7 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play7.putExtra("id",6);
                    play7.putExtra("songname",songText7.getText().toString());
                    startActivity(play7);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list8.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play8 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play8.putExtra("id",7);
                    play8.putExtra("songname",songText8.getText().toString());
                    startActivity(play8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play9 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play9.putExtra("id",8);
                    play9.putExtra("songname",songText9.getText().toString());
                    startActivity(play9);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list10.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play10 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play10.putExtra("id",9);
                    play10.putExtra("songname",songText10.getText().toString());
                    startActivity(play10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // From here on every handler names its local play1. Each Intent is still a separate local
        // in its own listener, so only the id value and the songText field differ between rows.
        // For example, list11 sends 10 together with songText11's text.
        list11.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play1 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play1.putExtra("id",10);
                    play1.putExtra("songname",songText11.getText().toString());
                    startActivity(play1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list12.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play1 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play1.putExtra("id",11);
                    play1.putExtra("songname",songText12.getText().toString());
                    startActivity(play1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list13.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play1 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play1.putExtra("id",12);
                    play1.putExtra("songname",songText13.getText().toString());
                    startActivity(play1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list14.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play1 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play1.putExtra("id",13);
                    play1.putExtra("songname",songText14.getText().toString());
                    startActivity(play1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list15.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play1 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play1.putExtra("id",14);
                    play1.putExtra("songname",songText15.getText().toString());
                    startActivity(play1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list16.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play1 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play1.putExtra("id",15);
                    play1.putExtra("songname",songText16.getText().toString());
                    startActivity(play1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list17.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play1 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play1.putExtra("id",16);
                    play1.putExtra("songname",songText17.getText().toString());
                    startActivity(play1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list18.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play1 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play1.putExtra("id",17);
                    play1.putExtra("songname",songText18.getText().toString());
                    startActivity(play1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        list19.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play1 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play1.putExtra("id",18);
                    play1.putExtra("songname",songText19.getText().toString());
                    startActivity(play1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Last row: list20 sends id 19, the highest index. That matches the final position of both
        // song_listitem and fname.
        list20.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent play1 = new Intent(getApplicationContext(),SongPlayActivity.class);
                    play1.putExtra("id",19);
                    play1.putExtra("songname",songText20.getText().toString());
                    startActivity(play1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Forwards the resume to the ad helper after the framework's own onResume has run. An
     * exception thrown by the ad call is printed and swallowed, so it does not stop the activity
     * from resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            startAppAd.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The ad helper sees the back press first, then super.onBackPressed finishes the activity.
     * Because the super call sits outside the try/catch, an exception from the ad call is printed
     * and the user can still leave the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            startAppAd.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * super.onDestroy runs first, then the player is released. After release this MediaPlayer
     * object cannot be used again. A new instance of the activity gets a fresh player from the
     * field initializer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }
}
