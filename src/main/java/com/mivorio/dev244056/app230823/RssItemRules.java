package com.mivorio.dev244056.app230823;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps RSS 2.0 item paths to the field tokens FeedEntry.setField accepts.
 */
public final class RssItemRules extends ItemRules {

	/**
	 * @param includeContent
	 *            <code>true</code> if the url of the item's media content
	 *            should be read as its media link, <code>false</code> if not.
	 */

	public RssItemRules(boolean includeContent) {
		super();
		this.includeContent = includeContent;
	}

    private boolean includeContent = false;

  /**
   * Returns the map of path tokens to paths.
   */
  @Override
public Map getPaths() {
    Map map = new HashMap();
    map.put("title", "/rss/channel/item/title");
    map.put("link", "/rss/channel/item/link");
    map.put("description", "/rss/channel/item/description");
    map.put("pubdate", "/rss/channel/item/pubDate");
    map.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
    map.put("ITEM", "/rss/channel/item");
    return map;
  }

@Override
public void addRules(ArrayList rules) {

    // The channel image is kept as a fallback thumbnail for items with none.
    FeedRules.addRule(rules, "channel_image", "/rss/channel/image/url");
    
    // The media:content url is read as the media link only when includeContent is true.
    if(includeContent)
    	rules.add(new MediaContentHandler(this,
    	        com.a.a.a.c.ATTRIBUTE,
    	        "/rss/channel/item/[http://search.yahoo.com/mrss/]content",
    	        "url"));
  }


@Override
public String getItemPath() {
	return "/rss/channel/item";
}


}
