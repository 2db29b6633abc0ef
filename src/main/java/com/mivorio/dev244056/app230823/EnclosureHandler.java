/*
 * Turns an enclosure into the entry's thumbnail when its type contains image. The type from index
 * 0 is kept for the url at index 1. ItemRules registers it with type, url and length, so length at
 * index 2 is ignored.
 */
package com.mivorio.dev244056.app230823;

final class EnclosureHandler extends com.a.a.a.a {

	  EnclosureHandler(final ItemRules itemRules,
	      com.a.a.a.c type, String path, String... attributeNames) {
	    super(type, path, attributeNames);
	    owner = itemRules;
	  }
	  private String imageUrl = "";
	  private String linkType = "";
	  
	@Override
	public final void a(final int attributeIndex, final String value,
	    final Object data) {
		FeedEntry feedEntry = (FeedEntry) data;
	  switch (attributeIndex) { 
	    case 0:
	      linkType = value;
	      break;
	    case 1:
	      imageUrl = value;
	      if (linkType != null && linkType.indexOf("image") != -1) feedEntry.setField("thumb", imageUrl);
	      break;
	    default:
	      break;
	  }
	}

	final ItemRules owner;

	}
