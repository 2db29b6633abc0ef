package com.mivorio.dev244056.app230823;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * One feed item's page: its title over a WebView that shows the stored content, or loads the
 * item's link when the item was opened as a link.
 */
public final class FeedItemFragment extends Fragment {
    /**
     * The values are copied into the arguments, so the system can recreate the page without the
     * cursor.
     */
    static FeedItemFragment newInstance(String title, String content, String link,
            boolean openLink) {
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreateView.
        args.putString("title", title);
        args.putString("content", content);
        args.putString("link", link);
        args.putBoolean("openLink", openLink);
        FeedItemFragment fragment = new FeedItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feed_item_page, container, false);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.feed_page_title)).setText(args.getString("title"));
        WebView web = (WebView) view.findViewById(R.id.feed_page_web);
        // Pages the link leads to stay in this WebView instead of opening a browser.
        web.setWebViewClient(new WebViewClient());
        String link = args.getString("link");
        // The link is loaded only when asked for and present; otherwise the stored content is
        // shown.
        if (args.getBoolean("openLink") && link != null && link.length() > 0) {
            web.loadUrl(link);
        } else {
            // The link is the base for the content's relative addresses.
            web.loadDataWithBaseURL(link, args.getString("content"), "text/html", "utf-8", null);
        }
        return view;
    }
}
