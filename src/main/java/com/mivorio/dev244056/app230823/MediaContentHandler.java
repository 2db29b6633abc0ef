/*
 * Writes each attribute value it receives into the entry's media_link, which setField joins to the
 * xml base when relative; RssItemRules registers it for the url attribute.
 */
package com.mivorio.dev244056.app230823;

final class MediaContentHandler extends com.a.a.a.a {

  MediaContentHandler(final RssItemRules rssItemRules,
      com.a.a.a.c type, String path, String... attributeNames) {
    super(type, path, attributeNames);
    owner = rssItemRules;
  }

@Override
public final void a(final int attributeIndex, final String value,
    final Object data) {
  ((FeedEntry)data).setField("media_link", value);
}

final RssItemRules owner;

}
