/*
 * Picks an entry's link out of link-element attributes. It keeps rel and type from earlier calls
 * and writes href to link only when type is text/html or null and rel is self, alternate or null.
 */
package com.mivorio.dev244056.app230823;

final class AtomLinkHandler extends com.a.a.a.a {
  private String href = "";
  private String type = "";
  private String rel = "";

  AtomLinkHandler(final ChannelRules channelRules,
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
      rel = value;
      break;
    case 1:
      type = value;
      break;
    case 2:
      href = value;
      // This check reads rel and type stored by earlier calls, so indexes 0 and 1 must arrive
      // before 2. For example, rel alternate with type text/html sets link, but rel enclosure does
      // not.
      if ((type == null || type.equals("text/html")) && (rel == null || rel.equals("self") || rel.equals("alternate")))
      feedEntry.setField("link", value);
      break;
    default:
      break;
  }
}

final ChannelRules owner;

}
