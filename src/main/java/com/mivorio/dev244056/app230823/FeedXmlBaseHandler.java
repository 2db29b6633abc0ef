/*
 * Passes the first attribute value, when not null, to the entry as the feed-wide xml base, which
 * every later entry xml base is joined to; other indexes do nothing.
 */
package com.mivorio.dev244056.app230823;

final class FeedXmlBaseHandler extends com.a.a.a.a {

  FeedXmlBaseHandler(final ChannelRules channelRules,
      com.a.a.a.c type, String path, String... attributeNames) {
    super(type, path, attributeNames);
    owner = channelRules;
  }

@Override
public final void a(final int attributeIndex, final String value,
    final Object data) {
	FeedEntry feedEntry = (FeedEntry) data;
  switch (attributeIndex) {
    case 0:
      if (value != null) {
        feedEntry.setField("feed_xmlbase", value);
      }
    default:
      break;
  }
}

final ChannelRules owner;

}
