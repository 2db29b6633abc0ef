/*
 * Base for item rule sets: a subclass supplies the item path and the path map. These methods
 * append parse handlers rooted at that path to a caller's list, and each handler writes into
 * FeedEntry. addRules does nothing here, so subclasses add their own. The media and YouTube rules
 * are built from getItemPath and getGroupPath.
 */
package com.mivorio.dev244056.app230823;

import java.util.ArrayList;
import java.util.Map;

abstract class ItemRules {

	public abstract Map getPaths();

	public void addRules(ArrayList rules) {
	}

	public void addMediaRules(ArrayList rules, boolean isFeedYoutube,
			boolean addMediaContentRule) {

		// The media RSS thumbnail url is matched both with and without a trailing slash in the
		// namespace. Each of these handlers overwrites thumb, so the last one to fire wins.
		rules.add(new ThumbnailUrlHandler(this, com.a.a.a.c.ATTRIBUTE,
				getItemPath() + "/[http://search.yahoo.com/mrss/]thumbnail",
				"url"));
		rules.add(new MrssThumbnailHandler(this, com.a.a.a.c.ATTRIBUTE,
				getItemPath() + "/[http://search.yahoo.com/mrss]thumbnail",
				"url"));
		rules.add(new EnclosureHandler(this, com.a.a.a.c.ATTRIBUTE,
				getItemPath() + "/enclosure", "type", "url", "length"));
		if (addMediaContentRule) {
			// The url, type order here matches MediaContentThumbHandler's index 0 and 1 cases.
			rules.add(new MediaContentThumbHandler(
					this,
					com.a.a.a.c.ATTRIBUTE,
					getItemPath()
							+ "/[http://search.yahoo.com/mrss/]content",
					"url", "type"));
		}
		FeedRules.addRule(rules, "thumb", getItemPath() + "/image/url");
		FeedRules.addRule(rules, "thumb", getItemPath() + "/image");

		if (isFeedYoutube) {
			rules.add(new GroupThumbnailHandler(this, com.a.a.a.c.ATTRIBUTE,
					getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail",
					"url"));
		}
	}

	public abstract String getItemPath();

	public void addYoutubeRules(ArrayList rules) {

		rules.add(new YoutubeThumbnailHandler(this, com.a.a.a.c.ATTRIBUTE,
				getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail",
				"url"));
		rules.add(new YoutubeMediaHandler(this, com.a.a.a.c.ATTRIBUTE,
				getGroupPath() + "/[http://search.yahoo.com/mrss/]content",
				"url", "[http://gdata.youtube.com/schemas/2007]format"));
		FeedRules.addRule(rules, "updated",
				getGroupPath()
						+ "/[http://gdata.youtube.com/schemas/2007]uploaded");
		FeedRules.addRule(rules, "description", getGroupPath()
				+ "/[http://search.yahoo.com/mrss/]description");

	}

	public String getGroupPath() {
		return getItemPath() + "/[http://search.yahoo.com/mrss/]group";
	}

}
