/*
 * Robolectric tests that start MainActivity, take the hotel WebView from its layout, and check its
 * settings, WebViewClient, first loaded URL and back-key handling.
 */
package com.free.travelguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own freshly set-up
     * activity and WebView.
     */
    private final WebView webView = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.webViewHotel);

    @Test
    public void startShowsHotelSearch() throws Exception {
        String source = Files.readString(Path.of("src/main/java/com/free/travelguide/fragment/FragmentHotel.java"));
        // Adding 9 skips the characters of loadUrl(" so start lands on the URL's first character;
        // the expected URL ends at the next quote.
        int start = source.indexOf("loadUrl(\"") + 9;
        assertTrue(webView.isShown());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getUseWideViewPort());
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://a/"));
        assertEquals(source.substring(start, source.indexOf('"', start)), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backKeyStepsBack() {
        // View has no getter for its key listener, so it is read from the private listener holder.
        View.OnKeyListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With empty history the back key is not consumed.
        assertFalse(listener.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        shadowOf(webView).pushEntryToHistory("a");
        shadowOf(webView).pushEntryToHistory("b");
        assertFalse(listener.onKey(webView, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        // Only a back key-down with history goes back; key-up and other keys return false.
        assertFalse(listener.onKey(webView, KeyEvent.KEYCODE_BACK, KeyEvent.changeAction(back, KeyEvent.ACTION_UP)));
        assertTrue(listener.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals("a", webView.getUrl());
    }
}
