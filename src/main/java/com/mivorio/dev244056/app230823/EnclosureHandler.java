package com.mivorio.dev244056.app230823;

/**
 * Attributes come in the order type, url, length; the url sets thumb only when the type already
 * read contains image.
 */
final class EnclosureHandler extends com.a.a.a.a {

	  EnclosureHandler(final ItemRules rssItemRules,
	      com.a.a.a.c endEventType, String path, String... parameters) {
	    super(endEventType, path, parameters);
	    owner = rssItemRules;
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
