/*
 * Supplies the Atom half of the feed rules: getPaths maps each field token to its element path
 * under entry, and addRules adds handlers for the entry's links and the xml:base on entry and
 * feed. FeedRules stores an entry at the "ITEM" path and adds one text rule for each other key.
 */
package com.mivorio.dev244056.app230823;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps Atom entry paths to the field tokens FeedEntry.setField accepts, and reads the entry's
 * links and the xml:base values they are joined to.
 */
final class ChannelRules extends ItemRules {
  /**
   * Each path step is the namespace in brackets followed by the local name.
   */
  private static final String ATOM = "[http://www.w3.org/2005/Atom]";
  private static final String FEED = "/" + ATOM + "feed";
  private static final String ENTRY = FEED + "/" + ATOM + "entry";
  private static final String XML_BASE = "[http://www.w3.org/XML/1998/namespace]base";

  @Override
  public Map getPaths() {
    Map map = new HashMap();
    map.put("title", ENTRY + "/" + ATOM + "title");
    map.put("description", ENTRY + "/" + ATOM + "summary");
    map.put("content", ENTRY + "/" + ATOM + "content");
    map.put("pubdate", ENTRY + "/" + ATOM + "published");
    map.put("updated", ENTRY + "/" + ATOM + "updated");
    // "ITEM" is not a field; FeedRules skips it when adding text rules.
    map.put("ITEM", ENTRY);
    return map;
  }

  @Override
  public void addRules(ArrayList rules) {
    rules.add(new AtomLinkHandler(this, com.a.a.a.c.ATTRIBUTE, ENTRY + "/" + ATOM + "link",
        "rel", "type", "href"));
    rules.add(new XmlBaseHandler(this, com.a.a.a.c.ATTRIBUTE, ENTRY, XML_BASE));
    rules.add(new FeedXmlBaseHandler(this, com.a.a.a.c.ATTRIBUTE, FEED, XML_BASE));
  }

  @Override
  public String getItemPath() {
    return ENTRY;
  }
}
