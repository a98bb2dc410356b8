package com.melvobex.sudokublock;

/**
 * Power Play: the game of MainActivity, saved apart under the names that Start reads (pMyList,
 * pXFigureList, pScore, pHighScore, ...).
 */
public class Power_Play extends MainActivity {
    @Override
    String key(String name) {
        // For example, "xFigureList" becomes "pXFigureList" and "score" becomes "pScore".
        return "p" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
