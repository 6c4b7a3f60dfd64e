/*
 * Shows a fixed list of ten languages, each with a flag drawable, a display name and a language
 * code, in a vertical RecyclerView driven by LanguageAdapter. inflateBinding uses the same lookup
 * chain as the other screens: it records each id before looking it up and throws with the name of
 * the first missing view. initViews rebuilds the list, hands it to the adapter together with a
 * LanguageClickListener bound to this activity, wires the back button, and loads a native ad into
 * adFrame only when one is cached for the Language placement.
 */
package com.lorvotro.flashalerts.ui.activity.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lorvotro.flashalerts.R;

import ads.AdCache;

import ads.AdPlacement;

import java.util.ArrayList;

import ads.NativeAdLoader;

import base.BaseActivity;

import app.binding.AdDialogBinding;
import app.binding.RecyclerLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import util.AppPreferences;

import views.ViewFinder;

public final class LanguageActivity extends BaseActivity<RecyclerLayoutBinding> {

    public static final int MODE_DEFAULT = 0;

    public LanguageAdapter languageAdapter;
    /**
     * Filled in initViews in display order and passed to the adapter.
     */
    public ArrayList<LanguageItem> languages;
    public AppPreferences preferences;

    @Override
    public ViewBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // actionBar and imgDone must be present, but they are not stored in the binding.
        int missingId = R.id.actionBar;
        if (((RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.actionBar)) != null) {
            missingId = R.id.ad_frame;
            RelativeLayout adFrame = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.ad_frame);
            if (adFrame != null) {
                missingId = R.id.imgBack;
                ImageView imgBack = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imgBack);
                if (imgBack != null) {
                    missingId = R.id.imgDone;
                    if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.imgDone)) != null) {
                        missingId = R.id.recyclerLanguage;
                        RecyclerView recyclerLanguage = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recyclerLanguage);
                        if (recyclerLanguage != null) {
                            // The layout root must be a RelativeLayout; any other root type throws
                            // ClassCastException here.
                            return new RecyclerLayoutBinding((RelativeLayout) inflate, adFrame, imgBack, recyclerLanguage);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // A fresh list is created on each initViews call, so calling it again replaces the entries
        // rather than appending duplicates.
        languages = new ArrayList<>();
        preferences = new AppPreferences(this, 0);

        ArrayList<LanguageItem> arrayList = languages;
        if (arrayList != null) {
            // The insertion order below is the on-screen order. Each code is a two-letter ISO
            // 639-1 language code, such as "en" for English.
            arrayList.add(new LanguageItem(R.drawable.flags_english, "English", "en"));
        }
        ArrayList<LanguageItem> arrayList2 = languages;
        if (arrayList2 != null) {
            arrayList2.add(new LanguageItem(R.drawable.flags_french, "French", "fr"));
        }
        ArrayList<LanguageItem> arrayList3 = languages;
        if (arrayList3 != null) {
            arrayList3.add(new LanguageItem(R.drawable.flags_german, "German", "de"));
        }
        ArrayList<LanguageItem> arrayList4 = languages;
        if (arrayList4 != null) {
            arrayList4.add(new LanguageItem(R.drawable.flags_spain, "Spanish", "es"));
        }
        ArrayList<LanguageItem> arrayList5 = languages;
        if (arrayList5 != null) {
            arrayList5.add(new LanguageItem(R.drawable.flags_portuge, "Portuguese", "pt"));
        }
        ArrayList<LanguageItem> arrayList6 = languages;
        if (arrayList6 != null) {
            arrayList6.add(new LanguageItem(R.drawable.flags_japan, "Japanese", "ja"));
        }
        ArrayList<LanguageItem> arrayList7 = languages;
        if (arrayList7 != null) {
            arrayList7.add(new LanguageItem(R.drawable.flags_korea, "Korean", "ko"));
        }
        ArrayList<LanguageItem> arrayList8 = languages;
        if (arrayList8 != null) {
            arrayList8.add(new LanguageItem(R.drawable.flags_italian, "Italian", "it"));
        }
        ArrayList<LanguageItem> arrayList9 = languages;
        if (arrayList9 != null) {
            arrayList9.add(new LanguageItem(R.drawable.flags_hindi, "Hindi", "hi"));
        }
        ArrayList<LanguageItem> arrayList10 = languages;
        if (arrayList10 != null) {
            arrayList10.add(new LanguageItem(R.drawable.flags_vn, "Vietnamese", "vi"));
        }
        ArrayList<LanguageItem> arrayList11 = languages;
        // The adapter receives this same list instance and a click listener that holds this
        // activity.
        languageAdapter = arrayList11 != null ? new LanguageAdapter(this, arrayList11, new LanguageClickListener(this)) : null;

        RecyclerLayoutBinding listBinding = getBinding();
        // A single vertical column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Because reverseLayout is false, the first entry (English) sits at the top of the list.
        listBinding.recyclerLanguage.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView = getBinding().recyclerLanguage;
        recyclerView.setAdapter(languageAdapter);
        RecyclerLayoutBinding backBinding = getBinding();
        // The back button uses ToolbarClickListener with mode 1; note its integer argument comes
        // before the activity.
        ToolbarClickListener backListener = new ToolbarClickListener(1, this);
        backBinding.imgBack.setOnClickListener(backListener);
        // If there is no cached ad for the Language placement, adFrame is left as inflated.
        if (AdCache.nativeAds.get(AdPlacement.Language) != null) {
            AdDialogBinding inflateAdNative = AdDialogBinding.inflateAdNative(getLayoutInflater());
            RelativeLayout relativeLayout = getBinding().adFrame;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "adFrame");
            NativeAdLoader.load(relativeLayout, inflateAdNative, AdPlacement.Language);
        }
    }

}
