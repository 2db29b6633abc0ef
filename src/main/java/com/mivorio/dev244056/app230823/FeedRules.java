package com.mivorio.dev244056.app230823;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Builds the rule list for one feed, RSS 2.0 items and Atom entries alike; each kind of item is
 * stored by its ItemSaver at the item's end tag.
 */
final class FeedRules {
  final ArrayList rules = new ArrayList();

  FeedRules(String feedUrl) {
    // Decided once from the URL; it applies to both the RSS and the Atom rules.
    boolean youtube = isFeedYoutube(feedUrl);
    addItemRules(new RssItemRules(true), youtube);
    addItemRules(new ChannelRules(), youtube);
  }

  private void addItemRules(ItemRules itemRules, boolean isFeedYoutube) {
    Map paths = itemRules.getPaths();
    // One ItemSaver per item kind, on the item element's path, stores the entry at its end tag.
    rules.add(new ItemSaver(this, com.a.a.a.c.TAG, (String) paths.get("ITEM")));
    // The map's own keys are passed on: setField compares them with == to its literals.
    for (Object field : paths.keySet()) {
      // "ITEM" is the item path, not a field, so it gets no text rule.
      if (!field.equals("ITEM")) {
        addRule(rules, (String) field, (String) paths.get(field));
      }
    }
    itemRules.addRules(rules);
    // Media rules are added for every feed; the YouTube argument only changes how they are read.
    itemRules.addMediaRules(rules, isFeedYoutube, true);
    if (isFeedYoutube) {
      itemRules.addYoutubeRules(rules);
    }
  }

  /**
   * Adds a rule that hands the text of the elements at path to the FeedEntry field named field.
   */
  static void addRule(ArrayList rules, String field, String path) {
    rules.add(new TextHandler(com.a.a.a.c.CHARACTERS, path, new String[0], field));
  }

  /** YouTube's feeds keep their thumbnails and videos in media:group. */
  static boolean isFeedYoutube(String feedUrl) {
    String host = Uri.parse(feedUrl).getHost();
    // Matches the host itself or any subdomain. "m.youtube.com" matches; "notyoutube.com" does
    // not, since the suffix needs the dot.
    return host != null && (host.equals("youtube.com") || host.endsWith(".youtube.com"));
  }

  /** Parses a feed document into entry; the ItemSavers store each item as it ends. */
  void parse(InputStream in, FeedEntry entry) throws XmlPullParserException, IOException {
    new com.a.a.a.b(rules).a(in, entry);
  }
}
