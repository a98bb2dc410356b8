/*
 * Runs the game's start screen: on first launch it sends the player to Tutorial_Mode, and
 * otherwise it wires up buttons for a new game, continuing a game, Power_Play, a name-and-flag
 * dialog and a ranking dialog. The player's name, key and flag are kept in default shared
 * preferences. They are also passed as one comma-joined string to the reference for "Users/<key>",
 * and the ranking dialog reads every "Users" child back by splitting on commas. onCreate builds
 * views and listeners once, while onResume reloads scores, saved boards and the theme each time
 * the screen returns, so click handlers read fields that onResume keeps current. Dialogs copy the
 * activity's system-UI flags so the bar hiding done by hideSystemUI survives them.
 */
package com.melvobex.sudokublock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import c.b.b.b.a.h_2;
import c.b.b.b.c.k;
import c.b.b.b.f.a.bb;
import c.b.b.b.f.a.bm2;
import c.b.b.b.f.a.d0;
import c.b.b.b.f.a.dm2;
import c.b.b.b.f.a.em2;
import c.b.b.b.f.a.gm2;
import c.b.b.b.f.a.hb;
import c.b.b.b.f.a.ok;
import c.b.b.b.f.a.tj2;
import c.b.b.b.i.f_2;
import c.b.b.c.a.e.c_2;
import c.b.b.c.a.e.d_2;
import c.b.b.c.a.g.e_2;
import c.b.b.c.a.g.s;
import c.b.d.j.r;
import c.b.d.j.v.l;
import c.b.d.j.v.r0;
import c.b.d.j.v.v0;
import c.b.d.j.x.m;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

@SuppressLint("SetTextI18n")
public class Start extends AppCompatActivity
{
    /**
     * Key of this player under "Users"; loaded from preferences in onCreate, built in
     * setNameChange when still null, and saved only when the name dialog's OK is accepted.
     * RankAdapter compares each row's key against it.
     */
    private String userKey;
    /**
     * Saved display name, or null before the first accepted name dialog; null also makes the name
     * dialog non-cancelable.
     */
    private String userName;
    /**
     * Shows the name-and-flag dialog, creates a user key on first use, and on OK saves name, key
     * and flag to preferences and hands the comma-joined record to the "Users/<key>" reference.
     * Called from onCreate when any of key, name or flag is missing, and again whenever the flag
     * image or name text is tapped.
     */
    @SuppressLint("NonConstantResourceId")
    private void setNameChange()
    {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_name,null);
        TextView informationTxt = view.findViewById(R.id.informationTxt);
        TextView privacyPolicy = view.findViewById(R.id.privacyPolicy);
        EditText editText = view.findViewById(R.id.editText);
        CheckBox checkbox = view.findViewById(R.id.checkbox);
        TextView okTxt = view.findViewById(R.id.okTxt);
        // Kept in a field rather than a local so FlagAdapter can update this image after a flag is
        // picked in the nested flag dialog.
        flagImageDialog = view.findViewById(R.id.flagImage);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        // A first-time player (userName still null) cannot dismiss the dialog and must enter a
        // name; later edits can be cancelled.
        builder.setCancelable(userName != null);
        final AlertDialog dialog = builder.create();
        // The window starts non-focusable so showing it does not take focus before its decor view
        // receives the activity's system-UI flags two lines below; focus is restored right after
        // so the text field can still be typed into.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only later edits slide in and leave the background undimmed; the first-run dialog keeps
        // the default dim.
        if (userName != null)
        {
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
        // Copies the activity's current system-UI visibility so the hidden bars stay hidden while
        // the dialog is up.
        dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // Builds the prompt from two string resources joined by a newline and ending with "...".
        informationTxt.setText(getString(R.string.app_s14) + "\n" + getString(R.string.app_s15) + "...");
        privacyPolicy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // The URL is checked before an intent is built; an invalid URL, or no app able
                    // to open it (the catch below), both end in the same app_s20 toast.
                    if (URLUtil.isValidUrl("https://privacy.example/policy") == false)
                    {
                        Toast.makeText(context, getString(R.string.app_s20), Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
                        openUrlIntent.setData(Uri.parse("https://privacy.example/policy"));
                        context.startActivity(openUrlIntent);
                    }
                }
                catch (ActivityNotFoundException e)
                {
                    Toast.makeText(context, getString(R.string.app_s20), Toast.LENGTH_LONG).show();
                }
            }
        });
        // Clicking always leaves the box checked, so once ticked it cannot be cleared from the UI.
        checkbox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                checkbox.setChecked(true);
            }
        });

        // A key is made only when none was loaded from preferences, so a returning player keeps
        // the same child under "Users".
        if (userKey == null)
        {
            c.b.d.j.p usersReference = c.b.d.j.i.a().b("Users");
            // Build a push-style child key from the server time and random characters
            long serverTime = usersReference.a.b.a();
            String pushKey;
            // The block locks on the class that holds the shared last-time field b and counter
            // array c, so two keys built at once cannot read the same counter state.
            synchronized (c.b.d.j.v.y0.i.class)
            {
                // sameTime records whether this timestamp equals the one from the previous key; in
                // that case the 12 trailing characters are stepped instead of redrawn, which keeps
                // keys for the same time distinct.
                boolean sameTime = serverTime == c.b.d.j.v.y0.i.b;
                c.b.d.j.v.y0.i.b = serverTime;
                char[] timeChars = new char[8];
                StringBuilder keyBuilder = new StringBuilder(20);
                // Writes serverTime as 8 base-64 digits, most significant first, using the
                // 64-character alphabet. Example: serverTime 100 gives 100 % 64 = 36, which is 'Z'
                // (index 36), then 100 / 64 = 1, which is '0', then zeros as '-', so the prefix is
                // "------0Z".
                for (int index = 7; index >= 0; index--)
                {
                    timeChars[index] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz".charAt((int) (serverTime % 64L));
                    serverTime /= 64L;
                }
                c.b.d.j.v.y0.n.b(serverTime == 0L, "");
                keyBuilder.append(timeChars);
                // Same timestamp: treat the 12 values in c as one base-64 number and add one,
                // rightmost first. A digit of 63 wraps to 0 and carries left, so [..., 5, 63]
                // becomes [..., 6, 0].
                if (sameTime)
                {
                    for (int index = 11; index >= 0; index--)
                    {
                        int[] randomChars = c.b.d.j.v.y0.i.c;
                        if (randomChars[index] != 63)
                        {
                            randomChars[index]++;
                            break;
                        }
                        randomChars[index] = 0;
                    }
                }
                else
                {
                    // New timestamp: each of the 12 values is redrawn from a.nextInt(64), giving
                    // indexes 0 to 63 into the alphabet.
                    for (int index = 0; index < 12; index++)
                    {
                        c.b.d.j.v.y0.i.c[index] = c.b.d.j.v.y0.i.a.nextInt(64);
                    }
                }
                // Appends the 12 counter characters after the 8 time characters, giving the
                // 20-character key.
                for (int index = 0; index < 12; index++)
                {
                    keyBuilder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                            .charAt(c.b.d.j.v.y0.i.c[index]));
                }
                c.b.d.j.v.y0.n.b(keyBuilder.length() == 20, "");
                pushKey = keyBuilder.toString();
            }
            // The key becomes a child of the "Users" path; when the resulting path is empty
            // userKey stays null, otherwise it takes the value read from that path.
            c.b.d.j.x.b_2 childKey = c.b.d.j.x.b_2.i(pushKey);
            l childPath = usersReference.b.Q(childKey);
            userKey = childPath.isEmpty() ? null : childPath.T().c_4;
        }
        // An existing player sees the current name with the OK button already active, and the
        // policy link and checkbox are hidden since they only matter on first use.
        if (userName != null)
        {
            editText.setText(userName);
            okTxt.setBackgroundResource(R.drawable.btn_xx_blue);
            privacyPolicy.setVisibility(View.GONE);
            checkbox.setVisibility(View.GONE);
        }

        // Gives 1 to 255, the same range as the f1 to f255 names offered by the flag picker; it is
        // only used when no flag is saved yet.
        int randomFlagId = new Random().nextInt(255) + 1;
        if (flagId == null) flagId = "f" + randomFlagId;
        // Resolves a drawable resource by its name (such as "f42"), so flagId must match an
        // existing drawable name.
        flagImageDialog.setImageResource(getResources().getIdentifier(flagId, "drawable", context.getPackageName()));

        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Commas are refused because the stored record is
                // "name,flag,highScore,pHighScore", and the ranking reader splits it on commas
                // into exactly those four parts.
                if (editText.getText().toString().contains(",")){
                    Toast.makeText(context, "( , ) " + getString(R.string.app_s18), Toast.LENGTH_SHORT).show();
                } else if (!editText.getText().toString().equals("")){
                    // Preferences are written before the record is sent, so the local name, key
                    // and flag are kept even if the send below never finishes.
                    userName = editText.getText().toString();
                    editor.putString("userName", userName);
                    editor.putString("userKey", userKey);
                    editor.putString("flagId", flagId);
                    editor.apply();

                    // Updates the start screen's own flag and name views; these are the activity's
                    // views, not the dialog's.
                    flagImage.setImageResource(getResources().getIdentifier(flagId, "drawable", context.getPackageName()));
                    nameTxt.setText(userName);

                    c.b.d.j.f_2 usersFirebase = c.b.d.j.i.a().b("Users/" + userKey);
                    // highScore and pHighScore are the values onResume last loaded. Example
                    // record: "Ann,f12,3400,150". The success listener then stores "onSuccess" as
                    // true in preferences.
                    usersFirebase.c(userName + "," + flagId + "," + highScore + "," + pHighScore).e(new f_2<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            editor.putBoolean("onSuccess", true);
                            editor.apply();
                        }
                    });

                    dialog.dismiss();
                }
            }
        });


        // Clears input made only of spaces, from 1 to 21 of them, so a blank name cannot be saved;
        // then recolours OK blue or grey. Calling setText("") here fires this watcher again, but
        // the empty text matches no branch, so the second pass only sets the button to grey.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String nicName = editText.getText().toString();

                if (nicName.equals(" ")){
                    editText.setText("");
                }
                if (nicName.equals("  ")){
                    editText.setText("");
                }
                if (nicName.equals("   ")){
                    editText.setText("");
                }
                if (nicName.equals("    ")){
                    editText.setText("");
                }
                if (nicName.equals("     ")){
                    editText.setText("");
                }
                if (nicName.equals("      ")){
                    editText.setText("");
                }
                if (nicName.equals("       ")){
                    editText.setText("");
                }
                if (nicName.equals("        ")){
                    editText.setText("");
                }
                if (nicName.equals("         ")){
                    editText.setText("");
                }
                if (nicName.equals("          ")){
                    editText.setText("");
                }
                if (nicName.equals("           ")){
                    editText.setText("");
                }
                if (nicName.equals("            ")){
                    editText.setText("");
                }
                if (nicName.equals("             ")){
                    editText.setText("");
                }
                if (nicName.equals("              ")){
                    editText.setText("");
                }
                if (nicName.equals("               ")){
                    editText.setText("");
                }
                if (nicName.equals("                ")){
                    editText.setText("");
                }
                if (nicName.equals("                 ")){
                    editText.setText("");
                }
                if (nicName.equals("                  ")){
                    editText.setText("");
                }
                if (nicName.equals("                   ")){
                    editText.setText("");
                }
                if (nicName.equals("                    ")){
                    editText.setText("");
                }
                if (nicName.equals("                     ")){
                    editText.setText("");
                }

                //check if EditText is not empty
                if (!editText.getText().toString().equals("") && !editText.getText().toString().contains(",")){
                    // Blue marks text that OK would accept (not empty and no comma); grey
                    // otherwise, matching the checks in the OK handler.
                    okTxt.setBackgroundResource(R.drawable.btn_xx_blue);
                }
                else{
                    okTxt.setBackgroundResource(R.drawable.btn_xx_gray);
                }
            }
        });
        // Opens a second dialog listing all 255 flags; choosing one updates flagId and the
        // dialog's flag image through FlagAdapter, but nothing is saved until OK is pressed in the
        // name dialog.
        flagImageDialog.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {

                ArrayList<String> getArrayList = new ArrayList<>();

                // Builds "f1" to "f255"; the upper bound 256 is exclusive.
                for (int i = 1; i < 256; i++){
                    getArrayList.add("f" + i);
                }

                // Start Flag Dialog

                View view = LayoutInflater.from(context).inflate(R.layout.dialog_flag,null);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                ImageView exitImageView = view.findViewById(R.id.exitImageView);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(view);
                builder.setCancelable(true);
                // Stored in the field fDialog so FlagAdapter's click handler can dismiss this
                // dialog after a flag is chosen.
                fDialog = builder.create();
                fDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                fDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                fDialog.show();
                fDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                fDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                    // flags

                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(new FlagAdapter(context, getArrayList));
                c.b.d.s.h_2.f(recyclerView, 0);
                exitImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fDialog.dismiss();
                    }
                });

                // End Flag Dialog
            }
        });

    }
    /**
     * Adapter for the flag grid: each row shows the drawable named by its string and, when tapped,
     * makes that name the pending flag choice.
     */
    public class FlagAdapter extends RecyclerView.Adapter<FlagAdapter.FlagViewHolder>
    {
        private final Context context;
        private final ArrayList<String> arrayList;
        public FlagAdapter(Context context, ArrayList<String> arrayList)
        {
            this.arrayList = arrayList;
            this.context = context;
        }
        @Override
        public int getItemCount()
        {
            return arrayList.size();
        }
        @Override
        public void onBindViewHolder(FlagViewHolder holder, int position)
        {
            // Looks the drawable up by its name at bind time; a name with no matching drawable
            // gives resource id 0.
            holder.imageView.setImageResource(getResources().getIdentifier(arrayList.get(position), "drawable", context.getPackageName()));

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value at bind time; the list never changes while the dialog
                    // is open, so it still points at the tapped flag.
                    flagId = arrayList.get(position);
                    flagImageDialog.setImageResource(getResources().getIdentifier(flagId, "drawable", context.getPackageName()));
                    fDialog.dismiss();
                }
            });

        }
        @NonNull
        @Override
        public FlagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.model_flag, parent, false);
            return new FlagViewHolder(view);
        }
        public class FlagViewHolder extends RecyclerView.ViewHolder
        {
            private final ImageView imageView;
            public FlagViewHolder(View view)
            {
                super(view);
                imageView = view.findViewById(R.id.imageView);
            }
        }
    }
    /**
     * Adapter for one ranking list (classic or power scores), already sorted in descending order;
     * it highlights the player's own row and marks the first three places with tier icons.
     */
    @SuppressLint("NonConstantResourceId")
    public class RankAdapter extends RecyclerView.Adapter<RankAdapter.RankViewHolder>
    {
        private final Context context;
        private final ArrayList<ScoreEntry> arrayList;
        public RankAdapter(Context context, ArrayList<ScoreEntry> arrayList)
        {
            this.arrayList = arrayList;
            this.context = context;
        }
        @Override
        public int getItemCount()
        {
            return arrayList.size();
        }
        @Override
        public void onBindViewHolder(RankViewHolder holder, int position)
        {
            // Rows whose key equals this player's userKey get the "my" background; the else branch
            // is needed because recycled holders keep their old background.
            if (arrayList.get(position).getKey().equals(userKey))
            {
                holder.constraintLayout.setBackgroundResource(R.drawable.ranked_my_bg);
            }
            else
            {
                holder.constraintLayout.setBackgroundResource(R.drawable.ranked_bg);
            }

            // The single | evaluates all three comparisons, which gives the same result as ||
            // here: the top three show no number because they get tier icons below.
            if (position == 0 | position == 1 | position == 2)
            {
                holder.numberTxt.setText("");
            }
            else
            {
                // Positions are zero-based, so position 3 is shown as "4.".
                holder.numberTxt.setText((position + 1) + ".");
            }
            holder.flagImage.setImageResource(getResources().getIdentifier(arrayList.get(position).getFlag(), "drawable", context.getPackageName()));
            // The score string must parse as an int. English grouping commas are swapped for
            // spaces, so 1234567 becomes "1,234,567" and then "1 234 567".
            holder.pointTxt.setText(getFormat(Integer.parseInt(arrayList.get(position).getScore())).replaceAll(",", " "));
            holder.nameTxt.setText(arrayList.get(position).getName());

            // Reset first so a recycled holder that showed a tier icon does not keep it at
            // positions 3 and above.
            holder.numberTxt.setBackgroundColor(Color.TRANSPARENT);
            if (position == 0) holder.numberTxt.setBackgroundResource(R.drawable.icon_tier_1);
            if (position == 1) holder.numberTxt.setBackgroundResource(R.drawable.icon_tier_2);
            if (position == 2) holder.numberTxt.setBackgroundResource(R.drawable.icon_tier_3);


        }
        @NonNull
        @Override
        public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.model_ranked, parent, false);
            return new RankViewHolder(view);
        }
        public class RankViewHolder extends RecyclerView.ViewHolder
        {
            private final ConstraintLayout constraintLayout;
            private final TextView numberTxt, pointTxt, nameTxt;
            private final ImageView flagImage;
            public RankViewHolder(View view)
            {
                super(view);
                constraintLayout = view.findViewById(R.id.constraintLayout);
                numberTxt = view.findViewById(R.id.numberTxt);
                flagImage = view.findViewById(R.id.flagImage);
                pointTxt = view.findViewById(R.id.pointTxt);
                nameTxt = view.findViewById(R.id.nameTxt);
            }
        }
    }
    /**
     * The activity itself, used as the Context for inflaters, dialogs, toasts and intents
     * throughout, including from inner classes.
     */
    private final Context context = this;


    private TextView nameTxt;
    private ImageView flagImage, flagImageDialog;
    private AlertDialog fDialog;
    /**
     * Which ranking tab is selected, "cTxt" or "pTxt"; set before data arrives so the first load
     * can show the right list.
     */
    private String click;
    /**
     * Drawable name of the chosen flag; shared by the name dialog, the flag picker and
     * FlagAdapter, and saved to preferences only on OK.
     */
    private String flagId;
    private ConstraintLayout mainConstraintLayout;
    private ImageView powerCup, pImageView;
    private TextView powerPlayTxt, goOnTxt;
    private Animation selectAnim;
    private TextView newGameTxt;
    private TextView powerPointTxt;
    private TextView highScoreTxt;
    private ImageView highScoreIcon;
    private ConstraintLayout pConstraintLayout;
    private SharedPreferences preferences;
    /**
     * Single editor kept for the activity's lifetime; each write path ends with apply().
     */
    private SharedPreferences.Editor editor;
    private h_2 adView;

    /**
     * Scores and theme loaded in onResume; highScore and pHighScore go into the record sent on OK,
     * and theme 1 restyles the new-game dialog.
     */
    private int highScore, pHighScore, theme;
    /**
     * Read once in onCreate from preferences; false means the tutorial has not finished, the start
     * layout is never set, and onResume skips all view work.
     */
    private boolean tutorialMode;
    /**
     * Saved board list from the "myList" preference, reloaded in onResume; a non-empty set makes
     * New Game ask for confirmation first.
     */
    private Set<String> getMyList;

    /**
     * Immutable ranking row holding key, name, flag drawable name and one score, all as strings;
     * the score is parsed only when sorting or showing it.
     */
    public static class ScoreEntry
    {
        private final String key, name, flag, score;
        public ScoreEntry(String _key,String _name,String _flag,String _score)
        {
            this.key = _key;
            this.name = _name;
            this.flag = _flag;
            this.score = _score;
        }
        public String getKey()
        {
            return key;
        }
        public String getName()
        {
            return name;
        }
        public String getFlag()
        {
            return flag;
        }
        public String getScore()
        {
            return score;
        }
    }


    /**
     * Reads the saved identity, then either sets up the start screen or goes straight to the
     * tutorial.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectAnim = AnimationUtils.loadAnimation(context, R.anim.select_anim);

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();

        // Default false, so a fresh install goes to Tutorial_Mode.
        tutorialMode = preferences.getBoolean("tutorialMode", false);
        userName = preferences.getString("userName", null);
        userKey = preferences.getString("userKey", null);
        flagId = preferences.getString("flagId", null);

        // The whole start-screen setup runs only in this branch; onResume checks the same flag
        // because these view fields stay null otherwise.
        if (tutorialMode) {

            setContentView(R.layout.start);

            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            mainConstraintLayout = findViewById(R.id.mainConstraintLayout);
            pConstraintLayout = findViewById(R.id.pConstraintLayout);
            ImageView cupImageView = findViewById(R.id.cupImageView);
            powerPointTxt = findViewById(R.id.powerPointTxt);
            highScoreIcon = findViewById(R.id.highScoreIcon);
            highScoreTxt = findViewById(R.id.highScoreTxt);
            powerPlayTxt = findViewById(R.id.powerPlayTxt);
            newGameTxt = findViewById(R.id.newGameTxt);
            pImageView = findViewById(R.id.pImageView);
            flagImage = findViewById(R.id.flagImage);
            powerCup = findViewById(R.id.powerCup);
            goOnTxt = findViewById(R.id.goOnTxt);
            nameTxt = findViewById(R.id.nameTxt);

            flagImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNameChange();
                }
            });
            nameTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNameChange();
                }
            });
            // Counts launches made while online; it is only incremented here, so the review
            // request below, which needs exactly 3, fires on the third online launch and not
            // after.
            int loginScore = preferences.getInt("login", 0);


            if (isOnline())
            {
                loginScore++;
                editor.putInt("login",loginScore).apply();
            }


            // isOnline is checked again here, so connectivity is read twice on this path.
            if (isOnline() && loginScore == 3) {

                k.G(this.context.getPackageManager(), new ComponentName(this.context.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

                // Uses the application context when one exists, falling back to the activity.
                Context context = this.context;
                Context appContext = context.getApplicationContext();
                if (appContext != null) {
                    context = appContext;
                }
                // Request review info, then launch the in-app review flow when it arrives
                final d_2 manager = new d_2(new c.b.b.c.a.e.h_2(context));
                c.b.b.c.a.e.h_2 reviewService = manager.a;
                c.b.b.c.a.e.h_2.c_4.b(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.b});
                c.b.b.c.a.g.o requestSource = new c.b.b.c.a.g.o<>();
                reviewService.a.a(new c.b.b.c.a.e.f_2(reviewService, requestSource, requestSource));
                s managerInfoTask = requestSource.a;
                c.b.b.c.a.g.a_2 reviewInfoListener = new c.b.b.c.a.g.a_2<ReviewInfo>() {
                    @Override
                    public void onComplete(e_2<ReviewInfo> task) {
                        // The review screen is only launched when the request task's b() reports
                        // true; otherwise nothing happens and no error is shown.
                        if (task.b()) {
                            ReviewInfo reviewInfo = task.a();
                            Activity activity = Start.this;
                            // The intent carries the confirmation data from ReviewInfo, the
                            // activity's current system-UI flags, and a receiver tied to
                            // flowSource, so the result of the flow completes that task.
                            Intent reviewIntent = new Intent(Start.this, PlayCoreDialogWrapperActivity.class);
                            reviewIntent.putExtra("confirmation_intent", reviewInfo.a());
                            reviewIntent.putExtra("window_flags",
                                    activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                            c.b.b.c.a.g.o flowSource = new c.b.b.c.a.g.o<>();
                            reviewIntent.putExtra("result_receiver", new c_2(manager.b, flowSource));
                            activity.startActivity(reviewIntent);
                            s flow = flowSource.a;
                            // The flow's completion is listened for, but the listener does nothing
                            // with the result.
                            c.b.b.c.a.g.a_2 flowListener = new c.b.b.c.a.g.a_2<Void>() {
                                @Override
                                public void onComplete(e_2<Void> result) {

                                }
                            };
                            flow.b.a(new c.b.b.c.a.g.h_2<>(c.b.b.c.a.g.f_2.a, flowListener));
                            flow.e();
                        }
                    }
                };
                managerInfoTask.b.a(new c.b.b.c.a.g.h_2<>(c.b.b.c.a.g.f_2.a, reviewInfoListener));
                managerInfoTask.e();}

            // Ads are on by default; only a stored false for "showAd" skips them, and then the ad
            // container is removed from the layout.
            if (preferences.getBoolean("showAd", true))
            {

                c.b.b.b.a.x.c_2 initializationCompleteCallback =
                        new c.b.b.b.a.x.c_2() {
                            @Override
                            public void onInitializationComplete(c.b.b.b.a.x.b_2 initializationStatus) {}
                        };
                // Initialize the ads SDK once; later callers are queued or notified directly
                bm2 adsSettings = bm2.e();
                // The lock on adsSettings.b keeps two callers from both starting setup. The flag d
                // marks setup in progress (the callback is queued) and e marks it done (the
                // callback runs at once); otherwise d is set and setup runs here.
                synchronized (adsSettings.b) {
                    if (adsSettings.d) {
                        bm2.e().a.add(initializationCompleteCallback);
                    } else if (adsSettings.e) {
                        initializationCompleteCallback.onInitializationComplete(adsSettings.a());
                    } else {
                        adsSettings.d = true;
                        bm2.e().a.add(initializationCompleteCallback);
                        if (context == null) {
                            throw new IllegalArgumentException("Context cannot be null.");
                        }
                        try {
                            if (bb.b == null) {
                                bb.b = new bb();
                            }
                            bb.b.a(context, null);
                            adsSettings.d(context);
                            adsSettings.c_4.p1(adsSettings.new a_2(null));
                            adsSettings.c_4.x4(new hb());
                            adsSettings.c_4.v0();
                            adsSettings.c_4.t6(null, new c.b.b.b.d.b_2<>(new em2(adsSettings, context)));
                            d0.a(context);
                            // When the check on d0.G2 fails and b() does not end in "0", a message
                            // is logged and the callback is posted through ok.b via dm2.
                            if (!tj2.j.f.a(d0.G2) && !adsSettings.b().endsWith("0")) {
                                k.v3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                                adsSettings.h = new gm2(adsSettings);
                                ok.b.post(new dm2(adsSettings, initializationCompleteCallback));
                            }
                        } catch (RemoteException e) {
                            // A RemoteException only logs; execution continues and the banner
                            // below is still created and loaded.
                            k.l3("MobileAdsSettingManager initialization failed", e);
                        }
                    }
                }

                // The banner is added to the container before loadBanner sets its size from the
                // screen width and sends the request.
                adView = new h_2(context);
                adView.setAdUnitId(getString(R.string.banner_ads));
                adContainerView.addView(adView);
                loadBanner();

            }
            else
            {
                mainConstraintLayout.removeView(adContainerView);
            }

            // Opens Power_Play with a fade transition; this activity stays on the back stack.
            pConstraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent myIntent = new Intent(context, Power_Play.class);
                    startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
            newGameTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A non-empty saved board means a game is in progress, so the player must
                    // confirm before it is wiped.
                    if (getMyList != null && getMyList.size() != 0){

                        // Start Dialog
                        View view = LayoutInflater.from(context).inflate(R.layout.new_game_question,null);
                        ConstraintLayout dialogConstraintLayout = view.findViewById(R.id.dialogConstraintLayout);
                        TextView dialogNewGameTxt = view.findViewById(R.id.dialogNewGameTxt);
                        TextView dialogCancelTxt = view.findViewById(R.id.dialogCancelTxt);
                        ImageView bgImageView = view.findViewById(R.id.bgImageView);

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setView(view);
                        builder.setCancelable(true);
                        final AlertDialog dialog = builder.create();
                        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        dialog.show();
                        dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                        // Theme 1 swaps in the board-style background and buttons; other themes
                        // keep the layout's defaults.
                        if (theme == 1){
                            bgImageView.setBackgroundResource(R.drawable.board_static);
                            dialogNewGameTxt.setBackgroundResource(R.drawable.btn_bg);
                            dialogCancelTxt.setBackgroundResource(R.drawable.btn_bg);
                            bgImageView.setImageResource(R.drawable.board);
                            dialogNewGameTxt.setTextColor(Color.WHITE);
                            dialogCancelTxt.setTextColor(Color.WHITE);
                        }

                        dialogConstraintLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // An empty listener so taps on the board image are handled by it and do
                        // not reach the outer layout, which dismisses the dialog.
                        bgImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        dialogNewGameTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Clears the three figure sets, the board list and the score
                                // before MainActivity starts, so it begins a fresh game.
                                editor.putStringSet("xFigureList", null);
                                editor.putStringSet("yFigureList", null);
                                editor.putStringSet("zFigureList", null);
                                editor.putStringSet("myList", null);
                                editor.putInt("score", 0);
                                editor.apply();

                                // Go to main screen
                                Intent myIntent = new Intent(context, MainActivity.class);
                                startActivity(myIntent);
                                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                dialog.dismiss();
                            }
                        });
                        dialogCancelTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // End Dialog

                    }else{
                        // No saved board, so only the score is reset; the figure sets are left as
                        // they are.
                        editor.putInt("score", 0);
                        editor.apply();

                        Intent myIntent = new Intent(context, MainActivity.class);
                        startActivity(myIntent);
                        ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }

                }
            });
            // Continues without resetting anything; the button is only visible when onResume found
            // a saved board or a score.
            goOnTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent myIntent = new Intent(context, MainActivity.class);
                    startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                }
            });
            // Opens the ranking dialog and attaches a listener to "Users"; each data change
            // rebuilds both ranked lists and shows the tab recorded in click.
            cupImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Start Dialog
                    View view = LayoutInflater.from(context).inflate(R.layout.dialog_ranked,null);
                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                    ProgressBar progressBar = view.findViewById(R.id.progressBar);
                    ImageView exitImageView = view.findViewById(R.id.exitImageView);
                    TextView cTxt = view.findViewById(R.id.cTxt);
                    TextView pTxt = view.findViewById(R.id.pTxt);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(view);
                    builder.setCancelable(true);
                    final AlertDialog dialog = builder.create();
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    dialog.show();
                    dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                    // Starts on the classic tab. Until data arrives these handlers only change the
                    // selection and its look; onDataChange then replaces them with handlers that
                    // also swap adapters.
                    click = "cTxt";
                    cTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            click = "cTxt";
                            cTxt.setBackgroundResource(R.drawable.titles_pressed_bg);
                            pTxt.setBackgroundResource(R.drawable.titles_bg);
                            cTxt.startAnimation(selectAnim);
                        }
                    });
                    pTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            click = "pTxt";
                            pTxt.setBackgroundResource(R.drawable.titles_pressed_bg);
                            cTxt.setBackgroundResource(R.drawable.titles_bg);
                            pTxt.startAnimation(selectAnim);
                        }
                    });

                    c.b.d.j.p usersFirebase = c.b.d.j.i.a().b("Users");
                    final ArrayList<ScoreEntry> arrayListScore_1 = new ArrayList<>();
                    final ArrayList<ScoreEntry> arrayListScore_2 = new ArrayList<>();
                    final ArrayList<String> keyList = new ArrayList<>();
                    recyclerView.setHasFixedSize(true);
                    c.b.d.s.h_2.f(recyclerView, 0);

                    r rankedListener = new r() {
                            @Override
                            public void onDataChange(c.b.d.j.b_2 snapshot) {
                                // Each change brings all the entries again, so the lists start empty.
                                arrayListScore_1.clear();
                                arrayListScore_2.clear();
                                keyList.clear();
                                Iterator<m> childIterator = snapshot.a.iterator();
                                c.b.d.j.a_2 children = new c.b.d.j.a_2(snapshot, childIterator);
                                c.b.d.j.a_2.a childrenIterator = new c.b.d.j.a_2.a(children);
                                while (childrenIterator.hasNext())
                                {
                                    c.b.d.j.b_2 ds = childrenIterator.next();
                                    // Each child value must be a string of at least four
                                    // comma-separated parts, name, flag, score and power score;
                                    // children with a null value or key are skipped, and fewer
                                    // than four parts makes items.get throw.
                                    String value = (String) ds.a.c_4.getValue();
                                    String key = ds.b.b();
                                    if (value != null && key != null)
                                    {
                                        List<String> items = Arrays.asList(value.split(","));
                                        String name = items.get(0);
                                        String flag = items.get(1);
                                        String score = items.get(2);
                                        String pScore = items.get(3);
                                        // The same player goes into both lists with the same key,
                                        // name and flag, once with the classic score and once with
                                        // the power score.
                                        arrayListScore_1.add(new ScoreEntry(key,name,flag,score));
                                        arrayListScore_2.add(new ScoreEntry(key,name,flag,pScore));
                                        keyList.add(key);
                                    }
                                }

                                // Sorts ascending by difference and then reverses, giving highest
                                // score first; both score strings must parse as ints.
                                Collections.sort(arrayListScore_1, new Comparator<ScoreEntry>() {
                                    @Override
                                    public int compare(ScoreEntry n1, ScoreEntry n2) {
                                        return Integer.parseInt(n1.getScore()) - Integer.parseInt(n2.getScore());
                                    }
                                });
                                Collections.sort(arrayListScore_2, new Comparator<ScoreEntry>() {
                                    @Override
                                    public int compare(ScoreEntry n1, ScoreEntry n2) {
                                        return Integer.parseInt(n1.getScore()) - Integer.parseInt(n2.getScore());
                                    }
                                });

                                Collections.reverse(arrayListScore_1);
                                Collections.reverse(arrayListScore_2);

                                // Keeps at most the top 200 of each list; example: with 250
                                // entries, indexes 200 to 249 are cleared.
                                if (arrayListScore_1.size() > 200) {
                                    arrayListScore_1.subList(200, arrayListScore_1.size()).clear();
                                }
                                if (arrayListScore_2.size() > 200) {
                                    arrayListScore_2.subList(200, arrayListScore_2.size()).clear();
                                }

                                c.b.d.j.f_2 usersFirebase = c.b.d.j.i.a().b("Users");
                                // After these loops keyList holds only keys ranked below 200 in
                                // both lists; c(null) is then called on the "Users" child for each
                                // of those keys.
                                for (int i = 0; i < arrayListScore_1.size(); i++)
                                {
                                    keyList.remove(arrayListScore_1.get(i).getKey());
                                }
                                for (int i = 0; i < arrayListScore_2.size(); i++)
                                {
                                    keyList.remove(arrayListScore_2.get(i).getKey());
                                }
                                for (int i = 0; i < keyList.size(); i++)
                                {
                                    usersFirebase.a(keyList.get(i)).c(null);
                                }

                                // Replaced on each change so the tabs switch between the freshly
                                // built lists instead of the earlier ones.
                                cTxt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        recyclerView.setAdapter(new RankAdapter(context, arrayListScore_1));
                                        cTxt.setBackgroundResource(R.drawable.titles_pressed_bg);
                                        pTxt.setBackgroundResource(R.drawable.titles_bg);
                                        cTxt.startAnimation(selectAnim);
                                    }
                                });
                                pTxt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        recyclerView.setAdapter(new RankAdapter(context, arrayListScore_2));
                                        pTxt.setBackgroundResource(R.drawable.titles_pressed_bg);
                                        cTxt.setBackgroundResource(R.drawable.titles_bg);
                                        pTxt.startAnimation(selectAnim);
                                    }
                                });

                                // Shows whichever tab the player picked while loading, so a tap on
                                // the power tab before the data arrived is kept.
                                if (click.equals("cTxt")){
                                    recyclerView.setAdapter(new RankAdapter(context, arrayListScore_1));
                                }else{
                                    recyclerView.setAdapter(new RankAdapter(context, arrayListScore_2));
                                }

                                progressBar.setVisibility(View.GONE);
                            }
                            // A cancelled read hides the spinner and shows a toast; the list stays
                            // empty.
                            @Override
                            public void onCancelled(c.b.d.j.c_2 databaseError) {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(context, getString(R.string.ranks_not_loaded), Toast.LENGTH_LONG).show();
                            }
                        };

                    // Register the listener for the "Users" query and start listening
                    r0 registration = new r0(usersFirebase.a, new c.b.d.j.m(usersFirebase, rankedListener),
                            new c.b.d.j.v.z0.k(usersFirebase.b, usersFirebase.c_4));
                    // registrar.a maps each registration to a list. When the registration's spec f
                    // fails b(), it is also filed under a key built from the default spec of f.a,
                    // so either lookup finds it.
                    v0 registrar = v0.b;
                    synchronized (registrar.a) {
                        List<c.b.d.j.v.j> registrations = registrar.a.get(registration);
                        if (registrations == null) {
                            registrations = new ArrayList<>();
                            registrar.a.put(registration, registrations);
                        }
                        registrations.add(registration);
                        if (!registration.f.b()) {
                            c.b.d.j.v.z0.k defaultSpec = c.b.d.j.v.z0.k.a(registration.f.a);
                            r0 defaultRegistration = new r0(registration.d, registration.e, defaultSpec);
                            List<c.b.d.j.v.j> defaultRegistrations = registrar.a.get(defaultRegistration);
                            if (defaultRegistrations == null) {
                                defaultRegistrations = new ArrayList<>();
                                registrar.a.put(defaultRegistration, defaultRegistrations);
                            }
                            defaultRegistrations.add(registration);
                        }
                        // The b field must still be null here, so one registration is attached to
                        // the registrar only once.
                        registration.c_4 = true;
                        c.b.d.j.v.y0.n.b(!registration.g(), "");
                        c.b.d.j.v.y0.n.b(registration.b == null, "");
                        registration.b = registrar;
                    }
                    usersFirebase.a.o(new c.b.d.j.o(usersFirebase, registration));

                    exitImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // End Dialog

                }
            });

            // Any missing piece of identity opens the name dialog; the single | evaluates all
            // three checks.
            if (userKey == null | userName == null | flagId == null) {

                // Start Name Change Dialog
                setNameChange();
                // End Name Change Dialog

            }else{
                // A complete saved identity is shown directly without opening the dialog.
                flagImage.setImageResource(getResources().getIdentifier(flagId, "drawable", context.getPackageName()));
                nameTxt.setText(userName);
            }

        }else{
            // Tutorial not done: this activity starts Tutorial_Mode and sets up none of its own
            // views.
            Intent myIntent = new Intent(context, Tutorial_Mode.class);
            startActivity(myIntent);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

    }

    /**
     * Computes the banner width in density-independent pixels and passes it with the context to
     * f_2.a.
     */
    private c.b.b.b.a.f_2 getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Example: 1080 px at density 3.0 gives 360; the cast truncates fractions.
        int adWidth = (int) (widthPixels / density);

        return c.b.b.b.a.f_2.a(context, adWidth);
    }
    /**
     * Formats with English grouping, such as 12345 as "12,345"; RankAdapter then swaps the commas
     * for spaces.
     */
    private String getFormat(int num)
    {
        return NumberFormat.getNumberInstance(Locale.ENGLISH).format(num);
    }



    /**
     * Sends the user to the home screen instead of calling super, so back never finishes this
     * activity.
     */
    @Override
    public void onBackPressed() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startActivity(startMain);
    }
    /**
     * True only when there is an active network and it reports connected; no network gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
    /**
     * Refreshes everything that other screens may have changed while this one was hidden: scores,
     * saved boards, the theme, and the "lastPage" marker.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Guarded because the views below are only found when onCreate took the tutorialMode
        // branch.
        if (tutorialMode) {
            Set<String> pMyList = preferences.getStringSet("pMyList", null);
            getMyList = preferences.getStringSet("myList", null);
            pHighScore = preferences.getInt("pHighScore", 0);
            highScore = preferences.getInt("highScore", 0);
            int pScore = preferences.getInt("pScore", 0);
            int score = preferences.getInt("score", 0);

            // Switches the power-play label to app_s2 when a power game was saved or scored; no
            // branch here sets it back.
            if ((pMyList != null && pMyList.size() != 0) | pScore > 0){
                powerPlayTxt.setText(getString(R.string.app_s2));
            }
            // Continue is visible only when there is a saved board or a non-zero score; INVISIBLE
            // keeps its space in the layout.
            if ((getMyList != null && getMyList.size() != 0) | score > 0){
                goOnTxt.setVisibility(View.VISIBLE);
            }else{
                goOnTxt.setVisibility(View.INVISIBLE);
            }

            powerPointTxt.setText(String.valueOf(pHighScore));
            highScoreTxt.setText(String.valueOf(highScore));
            // Records this screen as the last one shown; the value is stored as the plain string
            // "Start".
            editor.putString("lastPage", "Start");
            editor.apply();

            theme = preferences.getInt("theme", 0);

            // Theme 1 and every other value each set the full group of backgrounds, icons and
            // colours, so switching themes at runtime leaves nothing from the previous one.
            if (theme == 1){
                mainConstraintLayout.setBackgroundResource(R.drawable.main_bg_1);
                pConstraintLayout.setBackgroundColor(Color.TRANSPARENT);
                highScoreIcon.setImageResource(R.drawable.cup_1_high);
                newGameTxt.setBackgroundResource(R.drawable.btn_bg);
                goOnTxt.setBackgroundResource(R.drawable.btn_bg);
                powerCup.setImageResource(R.drawable.cup_1_low);
                powerPlayTxt.setTextColor(Color.BLACK);
                pImageView.setVisibility(View.VISIBLE);
                newGameTxt.setTextColor(Color.WHITE);
                goOnTxt.setTextColor(Color.WHITE);
            }else{
                pConstraintLayout.setBackgroundResource(R.drawable.common_google_signin_btn_icon_light_normal_background);
                newGameTxt.setBackgroundResource(R.drawable.common_google_signin_btn_icon_light_normal_background);
                goOnTxt.setBackgroundResource(R.drawable.common_google_signin_btn_icon_light_normal_background);
                powerPlayTxt.setTextColor(getResources().getColor(R.color.blue));
                highScoreIcon.setImageResource(R.drawable.ic_challenge_complete);
                powerCup.setImageResource(R.drawable.rp_pic_exercise_complete);
                newGameTxt.setTextColor(getResources().getColor(R.color.blue));
                goOnTxt.setTextColor(getResources().getColor(R.color.blue));
                mainConstraintLayout.setBackgroundColor(Color.TRANSPARENT);
                pImageView.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Needs adView to exist; the size must be set before the request is passed to adView.a.
     */
    private void loadBanner() {
        c.b.b.b.a.e_2 adRequest = new c.b.b.b.a.e_2.a_2().a();
        c.b.b.b.a.f_2 adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.a(adRequest);
    }
    /**
     * Hides the system bars with flags chosen by API level: light status bar on 23 and above,
     * immersive sticky from 19, and fullscreen only below that.
     */
    private void hideSystemUI()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
    /**
     * Reapplies the hidden bars whenever the window gets focus back, such as after a dialog
     * closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }

}
