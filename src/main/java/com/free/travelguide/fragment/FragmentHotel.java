/*
 * Shows a hotel search results page inside an embedded web view and lets the back key step back
 * through the pages visited there. When the fragment builds its view, it inflates the layout and
 * configures the web view. It then loads one fixed search address and attaches a key listener that
 * takes back presses only while the web view has history.
 */
package com.free.travelguide.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.free.travelguide.R;

public class FragmentHotel extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_hotel, container,false);
        WebView webViewHotel = rootView.findViewById(R.id.webViewHotel);
        WebSettings webSettings = webViewHotel.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets the page's viewport meta tag set the layout width instead of the web view's own
        // width.
        webSettings.setUseWideViewPort(true);
        // A plain WebViewClient keeps link navigation inside this web view rather than handing the
        // address to another app.
        webViewHotel.setWebViewClient(new WebViewClient());
        webViewHotel.getSettings().setJavaScriptEnabled(true);
        // The address is a constant, so every recreation of this view reloads the same search from
        // the start.
        webViewHotel.loadUrl("https://www.booking.com/searchresults.en-us.html?aid=YOUR_AFFILIATE_ID&label=YOUR_LABEL&sid=YOUR_SESSION_ID&sb=1&src=searchresults&src_elem=sb&error_url=https%3A%2F%2Fwww.booking.com%2Fsearchresults.en-us.html%3Faid%3DYOUR_AFFILIATE_ID%3Blabel%3DYOUR_LABEL%3Bsid%3DYOUR_SESSION_ID%3Btmpl%3Dsearchresults%3Bac_click_type%3Db%3Bac_position%3D2%3Bcheckin_month%3D1%3Bcheckin_monthday%3D11%3Bcheckin_year%3D2020%3Bcheckout_month%3D1%3Bcheckout_monthday%3D16%3Bcheckout_year%3D2020%3Bcity%3D-1333246%3Bclass_interval%3D1%3Bdest_id%3D-1332987%3Bdest_type%3Dcity%3Bdtdisc%3D0%3Bfrom_sf%3D1%3Bgroup_adults%3D1%3Bgroup_children%3D0%3Biata%3DCOO%3Binac%3D0%3Bindex_postcard%3D0%3Blabel_click%3Dundef%3Bno_rooms%3D1%3Boffset%3D0%3Bpostcard%3D0%3Braw_dest_type%3Dcity%3Broom1%3DA%3Bsb_price_type%3Dtotal%3Bsearch_selected%3D1%3Bshw_aparth%3D1%3Bslp_r_match%3D0%3Bsrc%3Dsearchresults%3Bsrc_elem%3Dsb%3Bsrpvid%3D91632f53185b024d%3Bss%3DCotonou%252C%2520Benin%3Bss_all%3D0%3Bss_raw%3Dbenin%3Bssb%3Dempty%3Bsshis%3D0%3Bssne%3DDjougou%3Bssne_untouched%3DDjougou%3Btop_ufis%3D1%26%3B&ss=Domoni%2C+Comoros&is_ski_area=&ssne=Cotonou&ssne_untouched=Cotonou&city=-1332987&checkin_month=1&checkin_monthday=11&checkin_year=2020&checkout_month=1&checkout_monthday=16&checkout_year=2020&group_adults=1&group_children=0&no_rooms=1&from_sf=1&ss_raw=domoni&ac_position=0&ac_langcode=en&ac_click_type=b&dest_id=-2087802&dest_type=city&place_id_lat=-11.4869003295898&place_id_lon=43.2691993713379&search_pageview_id=91632f53185b024d&search_selected=true&search_pageview_id=91632f53185b024d&ac_suggestion_list_length=5&ac_suggestion_theme_list_length=0");
        webViewHotel.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN keeps the matching key-up event from going back a
                // second page.
                if(keyCode==KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN && webViewHotel.canGoBack()){
                    webViewHotel.goBack();
                    return true;
                }
                // With no history left, returning false lets the activity handle the back press as
                // usual.
                return false;
            }
        });
        return rootView;
    }
}
