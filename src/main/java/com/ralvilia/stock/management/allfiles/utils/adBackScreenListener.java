package com.ralvilia.stock.management.allfiles.utils;

/**
 * Continues a navigation once the interstitial shown before it is closed (or right away when none
 * is shown).
 */
public interface adBackScreenListener {
    void BackScreen();
}
