/*
 * Shows the end-of-game screen. It reads the theme setting, restyles the board for theme 1,
 * records "Finish" as the last page, then highlights cells and figures named in string lists
 * carried by the launching intent. The row drawable chosen by the theme is reused for every
 * highlight. Two buttons lead to Start or MainActivity with a fade, back presses are ignored, and
 * the system bars are hidden again whenever the window regains focus.
 */
package com.melvobex.sudokublock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Finish extends AppCompatActivity {
    /**
     * The activity itself, held so that the click listeners can use it as a Context and cast it to
     * Activity for the transition call.
     */
    private final Context context = this;

    /**
     * Flags are chosen by API level. From API 23, dark status-bar icons on a transparent bar are
     * combined with sticky immersive mode and hidden navigation. API 19 to 22 get full screen with
     * sticky immersive mode. Older versions only get full screen, since the immersive flags need
     * API 19.
     */
    private void hideSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * The empty body swallows the back button, so the user can leave only through one of the two
     * buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.finish);
        TextView mainPageText = findViewById(R.id.mainPageTxt);
        TextView titleText = findViewById(R.id.titleTxt);
        TextView scoreText = findViewById(R.id.scoreTxt);
        TextView goOnText = findViewById(R.id.goOnTxt);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = preferences.edit();
        // Default highlight drawable. Theme 1 replaces it with row_bg_1, so every highlight below
        // follows the current theme.
        int rowBackground = R.drawable.row_bg;
        // A missing key reads as 0. Only the value 1 applies the alternate styling, and any other
        // value leaves the inflated layout as it is.
        if (preferences.getInt("theme", 0) == 1) {
            ConstraintLayout mainLayout = findViewById(R.id.mainConstraintLayout);
            ConstraintLayout innerLayout = findViewById(R.id.constraintLayout);
            ImageView squareImage = findViewById(R.id.squareImageView);
            ImageView frameImage = findViewById(R.id.frameImageView);
            ImageView xImage = findViewById(R.id.xImageView);
            ImageView yImage = findViewById(R.id.yImageView);
            ImageView zImage = findViewById(R.id.zImageView);
            ImageView vLine10 = findViewById(R.id.vLine10);
            ImageView hLine10 = findViewById(R.id.hLine10);
            ImageView hLine1 = findViewById(R.id.hLine1);
            ImageView hLine2 = findViewById(R.id.hLine2);
            ImageView hLine3 = findViewById(R.id.hLine3);
            ImageView hLine4 = findViewById(R.id.hLine4);
            ImageView hLine5 = findViewById(R.id.hLine5);
            ImageView hLine6 = findViewById(R.id.hLine6);
            ImageView hLine7 = findViewById(R.id.hLine7);
            ImageView hLine8 = findViewById(R.id.hLine8);
            ImageView hLine9 = findViewById(R.id.hLine9);
            ImageView vLine1 = findViewById(R.id.vLine1);
            ImageView vLine2 = findViewById(R.id.vLine2);
            ImageView vLine3 = findViewById(R.id.vLine3);
            ImageView vLine4 = findViewById(R.id.vLine4);
            ImageView vLine5 = findViewById(R.id.vLine5);
            ImageView vLine6 = findViewById(R.id.vLine6);
            ImageView vLine7 = findViewById(R.id.vLine7);
            ImageView vLine8 = findViewById(R.id.vLine8);
            ImageView vLine9 = findViewById(R.id.vLine9);
            ImageView bg1 = findViewById(R.id.bg_1);
            ImageView bg2 = findViewById(R.id.bg_2);
            ImageView bg3 = findViewById(R.id.bg_3);
            ImageView bg4 = findViewById(R.id.bg_4);
            mainLayout.setBackgroundResource(R.drawable.main_bg_1);
            innerLayout.setBackgroundColor(Color.TRANSPARENT);
            mainPageText.setBackgroundResource(R.drawable.btn_bg);
            goOnText.setBackgroundResource(R.drawable.btn_bg);
            mainPageText.setTextColor(Color.WHITE);
            titleText.setTextColor(Color.BLACK);
            scoreText.setTextColor(Color.BLACK);
            goOnText.setTextColor(Color.WHITE);
            rowBackground = R.drawable.row_bg_1;
            bg1.setBackgroundColor(getResources().getColor(R.color.colorSquare_1));
            bg2.setBackgroundColor(getResources().getColor(R.color.colorSquare_1));
            bg3.setBackgroundColor(getResources().getColor(R.color.colorSquare_1));
            bg4.setBackgroundColor(getResources().getColor(R.color.colorSquare_1));
            // Thick lines at positions 4 and 7 divide the nine-cell grid into 3x3 blocks, and thin
            // lines mark the other inner positions.
            hLine4.setBackgroundResource(R.drawable.line_thick_h);
            hLine7.setBackgroundResource(R.drawable.line_thick_h);
            vLine4.setBackgroundResource(R.drawable.line_thick_v);
            vLine7.setBackgroundResource(R.drawable.line_thick_v);
            vLine2.setBackgroundResource(R.drawable.line_thin_v);
            vLine3.setBackgroundResource(R.drawable.line_thin_v);
            vLine5.setBackgroundResource(R.drawable.line_thin_v);
            vLine6.setBackgroundResource(R.drawable.line_thin_v);
            vLine8.setBackgroundResource(R.drawable.line_thin_v);
            vLine9.setBackgroundResource(R.drawable.line_thin_v);
            hLine2.setBackgroundResource(R.drawable.line_thin_h);
            hLine3.setBackgroundResource(R.drawable.line_thin_h);
            hLine5.setBackgroundResource(R.drawable.line_thin_h);
            hLine6.setBackgroundResource(R.drawable.line_thin_h);
            hLine8.setBackgroundResource(R.drawable.line_thin_h);
            hLine9.setBackgroundResource(R.drawable.line_thin_h);
            hLine10.setVisibility(View.INVISIBLE);
            vLine10.setVisibility(View.INVISIBLE);
            hLine1.setVisibility(View.INVISIBLE);
            vLine1.setVisibility(View.INVISIBLE);
            frameImage.setVisibility(View.VISIBLE);
            squareImage.setVisibility(View.VISIBLE);
            xImage.setVisibility(View.VISIBLE);
            yImage.setVisibility(View.VISIBLE);
            zImage.setVisibility(View.VISIBLE);
        }
        // apply writes asynchronously, so onCreate does not wait for the disk write.
        editor.putString("lastPage", "Finish");
        editor.apply();
        // A missing "scoreTxt" extra passes null, which TextView shows as empty text.
        scoreText.setText(getIntent().getStringExtra("scoreTxt"));
        // Each entry is a view id name that getIdentifier resolves at runtime. A name absent from
        // the resources resolves to 0, findViewById then returns null, and setBackgroundResource
        // throws. A null list skips the loop.
        ArrayList<String> finishList = getIntent().getStringArrayListExtra("myFinishList");
        if (finishList != null) {
            for (int i = 0; i < finishList.size(); i++) {
                findViewById(getResources().getIdentifier(finishList.get(i), "id", this.context.getPackageName())).setBackgroundResource(rowBackground);
            }
        }
        ArrayList<String> xFigureList = getIntent().getStringArrayListExtra("myXFigureList");
        // The prefix choice depends on the whole list, so it is the same on every pass. If any of
        // x0, x9 or x18 is present and none of x2, x11 or x20, each entry gets "xx"; otherwise
        // each gets "x". For example, ["x0","x1"] resolves ids "xxx0" and "xxx1", while
        // ["x0","x2"] resolves "xx0" and "xx2".
        if (xFigureList != null && xFigureList.size() != 0) {
            for (int i = 0; i < xFigureList.size(); i++) {
                if ((xFigureList.contains("x0") | xFigureList.contains("x9") | xFigureList.contains("x18")) && !xFigureList.contains("x2") && !xFigureList.contains("x11") && !xFigureList.contains("x20")) {
                    findViewById(getResources().getIdentifier("xx" + xFigureList.get(i), "id", this.context.getPackageName())).setBackgroundResource(rowBackground);
                } else {
                    findViewById(getResources().getIdentifier("x" + xFigureList.get(i), "id", this.context.getPackageName())).setBackgroundResource(rowBackground);
                }
            }
        }
        ArrayList<String> yFigureList = getIntent().getStringArrayListExtra("myYFigureList");
        // The same selection applies to the y figure. For example, ["y9"] resolves "yyy9", and
        // ["y9","y11"] resolves "yy9" and "yy11".
        if (yFigureList != null && yFigureList.size() != 0) {
            for (int i = 0; i < yFigureList.size(); i++) {
                if ((yFigureList.contains("y0") | yFigureList.contains("y9") | yFigureList.contains("y18")) && !yFigureList.contains("y2") && !yFigureList.contains("y11") && !yFigureList.contains("y20")) {
                    findViewById(getResources().getIdentifier("yy" + yFigureList.get(i), "id", this.context.getPackageName())).setBackgroundResource(rowBackground);
                } else {
                    findViewById(getResources().getIdentifier("y" + yFigureList.get(i), "id", this.context.getPackageName())).setBackgroundResource(rowBackground);
                }
            }
        }
        ArrayList<String> zFigureList = getIntent().getStringArrayListExtra("myZFigureList");
        // The same selection applies to the z figure, with z0, z9 and z18 against z2, z11 and z20
        // choosing between the "zz" and "z" prefixes.
        if (zFigureList != null && zFigureList.size() != 0) {
            for (int i = 0; i < zFigureList.size(); i++) {
                if ((zFigureList.contains("z0") | zFigureList.contains("z9") | zFigureList.contains("z18")) && !zFigureList.contains("z2") && !zFigureList.contains("z11") && !zFigureList.contains("z20")) {
                    findViewById(getResources().getIdentifier("zz" + zFigureList.get(i), "id", this.context.getPackageName())).setBackgroundResource(rowBackground);
                } else {
                    findViewById(getResources().getIdentifier("z" + zFigureList.get(i), "id", this.context.getPackageName())).setBackgroundResource(rowBackground);
                }
            }
        }
        // Opens Start without finishing this activity, and the fade animations replace the default
        // transition.
        mainPageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Finish.this.context, Start.class);
                Finish.this.startActivity(intent);
                ((Activity) Finish.this.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // Opens MainActivity with the same fade, again leaving this activity in the back stack.
        goOnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Finish.this.context, MainActivity.class);
                Finish.this.startActivity(intent);
                ((Activity) Finish.this.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }

    /**
     * Hidden bars are reapplied each time focus returns, because focus changes such as a
     * pulled-down notification shade can bring the system bars back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUI();
        }
    }
}
