/*
 * Sets the entry's media_link from a media content url only when the format attribute equals 5.
 * The url from index 0 is held until the format arrives at index 1, so url must come first.
 */
package com.mivorio.dev244056.app230823;

final class YoutubeMediaHandler extends com.a.a.a.a {
		  YoutubeMediaHandler(final ItemRules itemRules,
				      com.a.a.a.c type, String path, String... attributeNames) {
				    super(type, path, attributeNames);
				    owner = itemRules;
				  }

			@Override
			public final void a(final int attributeIndex, final String value,
			      final Object data) {
				FeedEntry entry = (FeedEntry)data;
			  switch (attributeIndex) {
			    case 0:
			      url = value;
			      break;
			    case 1:
			      format = value;
			      if (format != null && format.equals("5"))
			      entry.setField("media_link", url);
			      break;
			    default:
			      break;
			  }
			}

			private String url = "";
			private String format = "";

			final ItemRules owner;
			}
