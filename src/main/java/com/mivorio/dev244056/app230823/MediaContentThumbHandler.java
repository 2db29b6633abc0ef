/*
 * Uses a media content element as the entry's thumbnail when its type contains image. The url at
 * index 0 is kept, then written when a matching type arrives at index 1, so url must come first.
 */
package com.mivorio.dev244056.app230823;

final class MediaContentThumbHandler extends com.a.a.a.a {

	  MediaContentThumbHandler(final ItemRules itemRules,
	      com.a.a.a.c type, String path, String... attributeNames) {
	    super(type, path, attributeNames);
	    owner = itemRules;
	  }
	  private String mediaUrl = "";
	  private String mediaType = "";
	  
	@Override
	public final void a(final int attributeIndex, final String value,
	    final Object data) {
		FeedEntry feedEntry = (FeedEntry) data;
	  switch (attributeIndex) {
	    case 0:
	      mediaUrl = value;
	      break;
	    case 1:
	      mediaType = value;
	      if (mediaType != null && mediaType.indexOf("image") != -1)
	      feedEntry.setField("thumb", mediaUrl);
	      break;
	    default:
	      break;
	  }
	}

	final ItemRules owner;

	}
