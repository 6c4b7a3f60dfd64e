/*
 * Checks the language picker: it lists ten languages, and a tap stores the tapped language's code,
 * applies it as the activity's locale and moves the check mark. It also checks that a native ad
 * loaded before the screen opens is placed in the ad frame. The list is measured and laid out by
 * hand, because view holders exist only for laid-out positions.
 */
package com.lorvotro.flashalerts.ui.activity.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import ads.AdCache;
import ads.AdPlacement;
import ads.NativeAdLoader;
import base.BaseActivity;
import util.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    @After
    public void tearDown() {
        // AdCache.nativeAds is static and outlives each test, so an ad loaded in one test would
        // otherwise show in the next.
        AdCache.nativeAds.clear();
    }

    @Test
    public void listsTenLanguagesAndStoresAndAppliesTheTappedOne() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.getBinding().recyclerLanguage;
        // Without a size and a layout pass, findViewHolderForAdapterPosition returns null for
        // every position.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);

        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("English", activity.languages.get(0).name);
        View french = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("French", ((TextView) french.findViewById(com.lorvotro.flashalerts.R.id.txtName)).getText().toString());

        // Position 1 is French. After the click runs through the looper, the list is laid out
        // again so that the rebound holders show the new check state.
        french.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);

        assertEquals("fr", new AppPreferences(activity).sharedPreferences.getString(BaseActivity.LANGUAGE_KEY, null));
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(com.lorvotro.flashalerts.R.id.imgChecked).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.lorvotro.flashalerts.R.id.imgChecked).getVisibility());

        activity.getBinding().imgBack.performClick();
        assertTrue(activity.isFinishing());
        // Resets the process-wide default locale to English so that later tests in the same JVM do
        // not start in French.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void showsALoadedNativeAdInTheAdFrame() {
        // The ad is loaded into the cache for the Language placement before the activity exists.
        // Idling runs the load, and the activity then shows exactly one child in its frame.
        NativeAdLoader.loadNativeAd(RuntimeEnvironment.getApplication(), AdPlacement.Language, "Native Language");
        shadowOf(Looper.getMainLooper()).idle();

        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();

        assertEquals(1, activity.getBinding().adFrame.getChildCount());
    }
}
