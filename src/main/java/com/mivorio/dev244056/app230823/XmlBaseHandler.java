/*
 * Hands the first attribute value, when not null, to the entry as an entry-level xml base, which
 * setField nests under the feed base or the previous entry base; other indexes are ignored.
 */
package com.mivorio.dev244056.app230823;

final class XmlBaseHandler extends com.a.a.a.a {

  XmlBaseHandler(final ChannelRules channelRules,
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
        feedEntry.setField("xmlbase", value);
      }
    default:
      break;
  }
}

final ChannelRules owner;

}
